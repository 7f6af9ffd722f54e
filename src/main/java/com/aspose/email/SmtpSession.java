/*
 * Opens an SMTP session: connects, greets the server, reads its capabilities and authenticates,
 * retrying across security options. start calls connectWithFallback, which for each option resets
 * the connection, lets connectTo open, wrap and greet, then authenticates when requested.
 * parseCapabilities turns greeting replies into the options bit mask and startTlsRequested, which
 * isSupported and connectTo read later.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.net.CredentialCache;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

class SmtpSession extends AsyncOperationContext {
	/**
	 * Bit mask of advertised mechanisms; isSupported checks bits 1, 2 and 128.
	 */
	private int options = 0;
	private SmtpConnection connection;
	private SmtpSettings protocol;
	private boolean startTlsRequested;

	public SmtpSession(ConnectionBase connection) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection.getSession().getClient());
		SmtpConnection smtpConn = (SmtpConnection) connection;
		this.connection = smtpConn;
		attach(smtpConn);
		protocol = (SmtpSettings) this.connection.getSession();
	}

	public SmtpSession(AsyncOperationContext context) {
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		connection = (SmtpConnection) context.getConnection();
		protocol = (SmtpSettings) connection.getSession();
	}

	@Override
	void start() {
		connectWithFallback(protocol.getHost(), protocol.getPort());
	}

	protected final void parseCapabilities(String[] capabilities) {
		if (capabilities == null) {
			return;
		}
		// Reset on each parse so a later greeting replaces earlier results; startTlsRequested is
		// only ever set, never cleared.
		options = 0;
		protocol.setCapabilitySupported(false);
		for (String s : capabilities) {
			if (s == null) {
				s = "";
			}
			String capability = s;
			switch (capabilityMap.indexOf(StringHelper.normalize(capability))) {
			case 0:
				protocol.setCapabilitySupported(true);
				break;
			default:
				break;
			}

			// Case-insensitive prefix matches of 5, 3 and 8 characters are tried in order, and the
			// first match wins.
			if (StringHelper.compare(capability, 0,
					ResourceStringDecoder.decode(new byte[] {}), 0, 5, true) == 0) {
				// Collect the authentication mechanisms the server advertises.
				for (String s2 : StringHelper.split(capability, ' ')) {
					if (StringHelper.compare(s2,
							ResourceStringDecoder.decode(new byte[] {}), true) == 0) {
						options |= 1;
					} else if (StringHelper.compare(s2, MessageConstants.value1, true) == 0) {
						options |= 2;
					} else if (StringHelper.compare(s2,
							ResourceStringDecoder.decode(new byte[] {}), true) == 0) {
						options |= 4;
					} else if (StringHelper.compare(s2,
							ResourceStringDecoder.decode(new byte[] {}), true) == 0) {
						options |= 8;
					} else if (StringHelper.compare(s2, MessageConstants.value2, true) == 0) {
						options |= 128;
					}
				}
			} else if (StringHelper.compare(capability, 0,
					ResourceStringDecoder.decode(new byte[] {}), 0, 3, true) == 0) {
				connection.setExtensionAdvertised(true);
			} else if (StringHelper.compare(capability, 0,
					ResourceStringDecoder.decode(new byte[] {}), 0, 8, true) == 0) {
				startTlsRequested = true;
			}
		}
	}

	/**
	 * CachedCredentialAuthenticator needs bit 1, DefaultAuthenticator bit 128, ProtocolHandlerBase
	 * bit 2; any other type is unsupported.
	 */
	final boolean isSupported(AuthenticationSource mechanism) {
		if (IntegerFormatter.isInstance(mechanism, CachedCredentialAuthenticator.class)) {
			if ((options & 1) > 0) {
				return true;
			}
		} else if (IntegerFormatter.isInstance(mechanism,
				DefaultAuthenticator.class)) {
			if ((options & 128) > 0) {
				return true;
			}
		} else if (IntegerFormatter.isInstance(mechanism,
				ProtocolHandlerBase.class)) {
			if ((options & 2) > 0) {
				return true;
			}
		}

		return false;
	}

	private static final CharsetMap capabilityMap = new CharsetMap(
			ResourceStringDecoder.decode(new byte[] {}));

	final AuthResponse tryMechanism(AuthenticationSource mechanism, NetworkCredential credential) {
		return mechanism
				.createResponse(null, credential, this);
	}

	private void connectWithFallback(String hostname, int port) {
		protocol.setConnecting(true);
		// last marks the option whose failure is reported; the port-based cases reassign it to the
		// first option tried.
		int last = protocol.getSecurityOptions();
		// Security options to try, in order; only the failure of "last" is reported.
		int[] options = new int[0];
		// Example: options 256 on port 587 tries 1, 2, then 0, with last = 1. Values other than 0,
		// 1, 2, 4 and 256 leave the list empty, so nothing is tried and nothing thrown.
		switch (protocol.getSecurityOptions()) {
		case 0:
			options = new int[] { 0 };
			break;
		case 1:
			options = new int[] { 1 };
			break;
		case 2:
			options = new int[] { 2 };
			break;
		case 4:
			switch (port) {
			case 465:
				last = 2;
				options = new int[] { 2, 1 };
				break;
			default:
				last = 1;
				options = new int[] { 1, 2 };
				break;
			}

			break;
		case 256:
			switch (port) {
			case 25:
				last = 0;
				options = new int[] { 0, 1, 2 };
				break;

			case 465:
				last = 2;
				options = new int[] { 2, 1, 0 };
				break;
			default:
				last = 1;
				options = new int[] { 1, 2, 0 };
				break;
			}

			break;
		default:
			break;
		}

		RuntimeException ex = null;
		for (int opt : options) {
			try {
				// Each attempt starts from a reset connection; any failure, a failed
				// authentication included, resets it again and moves to the next option.
				connection.resetConnection();
				connectTo(hostname, port, opt);
				if (protocol.isAuthenticationRequested()) {
					authenticate(hostname, port);
				}
				protocol.setUsedSecurityOptions(opt);
				return;
			} catch (RuntimeException x) {
				connection.resetConnection();
				if (opt == last) {
					ex = x;
				}
				// Tests ex, the failure kept for last, not x, so the loop stops early only once
				// last has failed with an SSPIException.
				if (IntegerFormatter.isInstance(ex,
						SSPIException.class)) {
					break;
				}
			}
		}
		// When every option fails, ex holds last's failure, rethrown wrapped in AsposeException.
		if (ex != null) {
			throw new AsposeException(ex.getMessage(), ex);
		}
	}

	private void connectTo(String hostname, int port, int securityOption) {
		// A stream left from an earlier attempt is disposed first, ignoring errors.
		if (getConnection().getStream() != null) {
			try {
				getConnection().getStream().dispose();
			} catch (RuntimeException x) {

			}
		}

		getConnection().log(
				StringHelper
						.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n",
								new Object[] { hostname, port,
										EnumExtensions.toString(
												SecurityOptions.class,
												securityOption) }));
		// With a proxy the socket goes to the proxy, which is then asked to reach hostname:port;
		// LazyLoadingStream also receives this endpoint.
		StreamOwner nextEndpoint = (protocol.getProxy() != null) ? new StreamOwner(
				protocol.getProxy().getAddress(), protocol.getProxy().getPort())
				: new StreamOwner(hostname, port);
		getConnection().setStream(getConnection().createStream(nextEndpoint));
		
		if (protocol.getProxy() != null) {
			protocol.getProxy().setUpStream(getConnection().getStream(), hostname, port);
		}
		connection.setAuthenticated(false);

		switch (securityOption) {
		case 0:
			greet(true);
			break;
		case 1:
			greet(true);
			// startTlsRequested comes from capabilities parsed by greet(true) just above; without
			// it, SmtpException sends connectWithFallback to the next option.
			if (startTlsRequested) {
				new SmtpGreetingCommand(this).run();
				getConnection().getStream().setInnerStream(new LazyLoadingStream(nextEndpoint.getHost(), (
						getConnection().getStream()).getInnerStream(), nextEndpoint, protocol));
				
				// greet(false) skips SmtpHelloCommand and re-runs only the extended greeting over
				// the wrapped stream, refreshing the capabilities.
				greet(false);
			} else {
				throw new SmtpException("The server does not support STARTTLS.");
			}
			break;
		case 2:
			getConnection().getStream().setInnerStream(new LazyLoadingStream(nextEndpoint.getHost(), (
					getConnection().getStream()).getInnerStream(), nextEndpoint, protocol));
			greet(true);
			break;
		default:
			break;
		}
	}

	private void authenticate(String hostname, int port) {
		// With no stored credentials and default credentials off, it returns without trying
		// anything.
		if (protocol.getCredentials() == null && !protocol.getUseDefaultCredentials()) {
			return;
		}
		// Mechanisms are tried in getValues() order; if none completes, the method returns without
		// throwing.
		for (AuthenticationSource mechanism : connection.getAuthenticators().getValues()) {
			if (!isSupported(mechanism)) {
				continue;
			}
			NetworkCredential credential = (protocol.getCredentials() == null) ? null
					: protocol.getCredentials()
							.getCredential(hostname, port, mechanism.getName());
			if (credential == null) {
				// Without a stored credential, only the mechanism named
				// EnumExtensions.toString(ProtocolFlagsEnum.class, 2L) proceeds, and only with
				// default credentials on, using CredentialCache.getDefault() for hostname:port.
				if (!StringHelper.areEqual(
						mechanism.getName(),
						EnumExtensions.toString(ProtocolFlagsEnum.class, 2L))
						|| !protocol.getUseDefaultCredentials()) {
					continue;
				}
				UriHelper uri = new UriHelper(
						StringHelper.concat(new String[] { hostname, ":",
								NumberFormatter.format(port) }), 0);
				credential = CredentialCache.getDefault()
						.getCredential(uri, mechanism.getName());
			}
			if (mechanism instanceof ProtocolHandlerBase) {
				((ProtocolHandlerBase) mechanism).setHost(hostname);
			}
			if (mechanism
					.canAuthenticate(credential)) {
				AuthResponse response = tryMechanism(mechanism, credential);
				if (response != null && response.getData() != null) {
					CommandRequest command = new CommandRequest(this, mechanism.getName(),
							 response.getData());
					command.run();
					// Reply 504 moves to the next mechanism; 235 completes authentication.
					if (command.getResponseCode() == 504) {
						continue;
					}
					if (command.getResponseCode() == 235) {
						mechanism.complete(this);
						return;
					}
					// Each 334 passes the last response line to createResponse as the challenge. A
					// non-235 answer re-checks this condition, so another 334 continues and
					// anything else falls through to the next mechanism.
					while (command.getResponseCode() == 334) {
						if (mechanism instanceof ProtocolHandlerBase) {
							((ProtocolHandlerBase) mechanism).setHost(hostname);
						}
						AuthResponse next = mechanism
								.createResponse(command.getResponseLines()[command.getResponseLines().length - 1], null, this);
						if (next == null) {
							throw new SmtpException("Authentication failed due to lack of credentials.");
						}
						command = new CommandRequest(this, next.getData());
						command.run();
						if (command.getResponseCode() != 235) {
							continue;
						}
						mechanism.complete(this);
						return;
					}
				}
			}
		}
	}

	private void greet(boolean sayHello) {
		if (sayHello) {
			SmtpHelloCommand helloCommand = new SmtpHelloCommand(this);
			helloCommand.run();
		}
		String domain = protocol.getHelloMessage();
		try {
			SmtpEhloCommand extendedGreeting = new SmtpEhloCommand(this, domain);
			extendedGreeting.run();
			connection.setCapabilities(extendedGreeting.getResponseLines());
			parseCapabilities(connection.getCapabilities());
		} catch (SmtpException x) {
			// Only 500 and 502 fall back to HeloCommand; other errors fail this connection
			// attempt.
			if (x.getStatusCode() != 500 && x.getStatusCode() != 502) {
				throw x;
			}
			HeloCommand fallbackGreeting = new HeloCommand(this, protocol.getHelloMessage());
			fallbackGreeting.run();
			connection.setCapabilities(fallbackGreeting.getResponseLines());
			parseCapabilities(connection.getCapabilities());
			// Overrides the parsed mask, so isSupported then accepts only
			// CachedCredentialAuthenticator.
			options = 1;
		}
	}
}

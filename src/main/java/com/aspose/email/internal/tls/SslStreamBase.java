/*
 * Wraps an inner stream in the client side of TLS using an SSLEngine. Reads and writes first call
 * ensureAuthenticated, which builds the engine once (with ClientKeyManager and a
 * ServerTrustManager whose accept forwards to validateCertificate) and drives the handshake. After
 * that, read unwraps records into appIn under readLock and write wraps into netOut under
 * writeLock. Raw input comes from the receive buffer before the inner stream. Where both locks are
 * taken, readLock comes before writeLock.
 */
package com.aspose.email.internal.tls;

import com.aspose.email.internal.net.SecuritySettings;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.AuthenticationException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;

/**
 * The client side of a TLS connection over another stream, on javax.net.ssl.SSLEngine.
 * The handshake runs at the first read or write (or on {@link #authenticate}). The server
 * certificate is checked against the JDK's trusted roots and the host name; the errors found
 * go to {@link #validateCertificate}, which decides.
 */
public abstract class SslStreamBase extends Stream
{
	/**
	 * Zero bytes of plaintext, handed to wrap when the engine only has to send handshake or close
	 * messages.
	 */
	private static final ByteBuffer EMPTY = ByteBuffer.allocate(0);

	private final Stream innerStream;
	private final boolean ownsStream;
	private String targetHost;
	private int securityProtocol;
	private X509CertificateCollection clientCertificates;
	private int revocationMode;
	private final MemoryStream receiveBuffer = new MemoryStream();
	/**
	 * How many bytes of the receive buffer fill has already moved into netIn.
	 */
	private int receiveBufferOffset;
	protected final List<CertificateSelectionCallback> certificateSelectionCallbacks = new ArrayList<CertificateSelectionCallback>();
	protected final List<PrivateKeySelectionCallback> privateKeySelectionCallbacks = new ArrayList<PrivateKeySelectionCallback>();

	private SSLEngine engine;
	/**
	 * netIn and appIn stay in write mode between calls: netIn holds raw bytes not yet unwrapped,
	 * and appIn holds plaintext not yet returned by read.
	 */
	private ByteBuffer netIn;
	private ByteBuffer appIn;
	private ByteBuffer netOut;
	/**
	 * Staging array for reads from the inner stream, sized to netIn's first capacity; it keeps
	 * that size when netIn grows.
	 */
	private byte[] readBuffer;
	/**
	 * Volatile so ensureAuthenticated can return early without taking either lock.
	 */
	private volatile boolean authenticated;
	private boolean inputClosed;
	private boolean disposed;
	private java.security.cert.X509Certificate[] peerChain;
	private final Object readLock = new Object();
	private final Object writeLock = new Object();

	protected SslStreamBase(Stream stream, String targetHost, boolean ownsStream, int securityProtocol,
			X509CertificateCollection clientCertificates)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");
		this.innerStream = stream;
		this.targetHost = targetHost;
		this.ownsStream = ownsStream;
		this.securityProtocol = securityProtocol;
		this.clientCertificates = clientCertificates;
	}

	/** The stream the encrypted data goes over. */
	public final Stream getInnerStream()
	{
		return innerStream;
	}

	/** Raw bytes already read from the inner stream; they are taken before reading it again. */
	protected final MemoryStream getReceiveBuffer()
	{
		return receiveBuffer;
	}

	/** 0 = no revocation check, otherwise the server's chain is checked for revoked certificates. */
	public final void setRevocationMode(int value)
	{
		revocationMode = value;
	}

	public final boolean isServerMode()
	{
		return engine != null && !engine.getUseClientMode();
	}

	public final boolean isAuthenticated()
	{
		return authenticated;
	}

	/** The chain of the server certificate, with the certificates the server sent. */
	protected final X509Chain getPeerChain()
	{
		// peerChain is set only when the trust manager's accept runs during the handshake.
		return new X509Chain(peerChain);
	}

	/**
	 * Decides on the server certificate; errors holds the error codes found (empty when none).
	 * By default the certificate is accepted when no error was found.
	 */
	public boolean validateCertificate(X509Certificate certificate, int[] errors)
	{
		return errors.length == 0;
	}

	/** Runs the handshake as a client now, with these settings. */
	protected final void authenticate(String targetHost, X509CertificateCollection clientCertificates, int securityProtocol,
			int revocationMode)
	{
		// Both locks are held so the settings cannot change under a running handshake; the
		// handshake itself starts after they are released, in ensureAuthenticated.
		synchronized (readLock)
		{
			synchronized (writeLock)
			{
				// An existing engine means an attempt was already made, so a stream is
				// authenticated at most once.
				if (authenticated || engine != null)
					throw new com.aspose.email.system.exceptions.InvalidOperationException("This stream has already been authenticated.");
				this.targetHost = targetHost;
				this.clientCertificates = clientCertificates;
				this.securityProtocol = securityProtocol;
				this.revocationMode = revocationMode;
			}
		}
		ensureAuthenticated();
	}

	private void ensureAuthenticated()
	{
		if (authenticated)
			return;
		synchronized (readLock)
		{
			synchronized (writeLock)
			{
				// Checked again under the locks, because another thread may have finished the
				// handshake in the meantime.
				if (authenticated)
					return;
				if (disposed)
					throw new ObjectDisposedException(getClass().getName());
				// The engine is kept after a failure, so every later call fails here and the
				// handshake is not retried.
				if (engine != null)
					throw new AuthenticationException("A previous authentication attempt failed.");
				try
				{
					engine = createEngine();
					netIn = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
					appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
					netOut = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
					readBuffer = new byte[netIn.capacity()];
					engine.beginHandshake();
					runHandshake();
				}
				catch (SSLException | GeneralSecurityException e)
				{
					// Engine errors and trust setup errors both become AuthenticationException,
					// and authenticated stays false.
					throw new AuthenticationException(describe(e), e);
				}
				authenticated = true;
			}
		}
	}

	private static String describe(Exception e)
	{
		for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
		{
			// A rejection by validateCertificate keeps its exact message even when wrapped in
			// other exceptions; anything else gets the Authentication failed prefix.
			if (t instanceof CertificateException && ServerTrustManager.REJECTED.equals(t.getMessage()))
				return ServerTrustManager.REJECTED;
		}
		return "Authentication failed: " + e.getMessage();
	}

	private SSLEngine createEngine() throws GeneralSecurityException
	{
		SSLContext context = SSLContext.getInstance("TLS");
		// A key manager is installed only when client certificates were given; otherwise null is
		// passed and the context uses its defaults.
		KeyManager[] keyManagers = clientCertificates != null && clientCertificates.size() > 0
				? new KeyManager[] { new ClientKeyManager(clientCertificates, targetHost, certificateSelectionCallbacks, privateKeySelectionCallbacks) }
				: null;
		TrustManager trustManager = new ServerTrustManager(targetHost, revocationMode)
		{
			@Override
			protected boolean accept(java.security.cert.X509Certificate[] chain, int[] errors)
			{
				// Records the chain the server sent and passes only the leaf, wrapped, to
				// validateCertificate, or null when no certificate was sent.
				peerChain = chain;
				return validateCertificate(chain == null || chain.length == 0 ? null : new X509Certificate(chain[0]), errors);
			}
		};
		context.init(keyManagers, new TrustManager[] { trustManager }, null);
		// With a host, the engine is created for that peer, with -1 as the unknown port.
		SSLEngine result = targetHost == null ? context.createSSLEngine() : context.createSSLEngine(targetHost, -1);
		result.setUseClientMode(true);
		SSLParameters parameters = result.getSSLParameters();
		// Null from either helper leaves the engine's default protocols or suites in place.
		String[] protocols = toProtocolNames(securityProtocol, result.getSupportedProtocols());
		if (protocols != null)
			parameters.setProtocols(protocols);
		String[] suites = filterCipherSuites(securityProtocol, result.getSupportedCipherSuites());
		if (suites != null)
			parameters.setCipherSuites(suites);
		result.setSSLParameters(parameters);
		return result;
	}

	/** The JDK names of the protocol flags, or null for the JDK's defaults. */
	private static String[] toProtocolNames(int flags, String[] supported)
	{
		List<String> names = new ArrayList<String>();
		// Each version needs both of its bits set: flags 240 contain 48 and 192 and give SSLv3 and
		// TLSv1, while 16 alone gives nothing.
		if ((flags & 48) == 48)
			names.add("SSLv3");
		if ((flags & 192) == 192)
			names.add("TLSv1");
		if ((flags & 768) == 768)
			names.add("TLSv1.1");
		if ((flags & 3072) == 3072)
			names.add("TLSv1.2");
		if ((flags & 12288) == 12288)
			names.add("TLSv1.3");
		// Negative flags, or flags that name no version, keep the JDK defaults.
		if (flags < 0 || names.isEmpty())
			return null;
		// Only the versions this engine supports are kept; if none is left, the request fails
		// instead of falling back to defaults.
		names.retainAll(Arrays.asList(supported));
		if (names.isEmpty())
			throw new NotSupportedException("None of the requested security protocols is supported.");
		return names.toArray(new String[0]);
	}

	/** The suites a configured cipher suite filter allows, or null when there is no filter. */
	private static String[] filterCipherSuites(int flags, String[] supported)
	{
		// SSL 3 alone means positive flags with no bit outside 48: flags 48 gives true, and 240
		// gives false.
		boolean ssl3Only = flags > 0 && (flags & ~48) == 0;
		// The filter setting only decides whether to restrict; the names come from
		// CipherSuiteFactory's collection for SSL 3 or TLS, in that collection's order, limited to
		// what the engine supports.
		if ((ssl3Only ? SecuritySettings.getSslCipherSuiteFilter() : SecuritySettings.getTlsCipherSuiteFilter()) == null)
			return null;
		CipherSuiteCollection allowed = CipherSuiteFactory.getCipherSuites(!ssl3Only, ssl3Only ? 48 : 192);
		List<String> names = new ArrayList<String>(allowed.getNames());
		names.retainAll(Arrays.asList(supported));
		if (names.isEmpty())
			throw new NotSupportedException("None of the allowed cipher suites is supported.");
		return names.toArray(new String[0]);
	}

	private void runHandshake() throws SSLException
	{
		while (true)
		{
			// Loops until the engine reports no further handshake step; each step wraps, unwraps
			// or runs delegated tasks.
			switch (engine.getHandshakeStatus())
			{
				case NEED_WRAP:
					wrapAndSend(EMPTY);
					break;
				case NEED_UNWRAP:
				case NEED_UNWRAP_AGAIN:
					SSLEngineResult result = unwrapOnce();
					// End of the inner stream, or a close during the handshake, ends it with an
					// SSLException.
					if (result == null || result.getStatus() == SSLEngineResult.Status.CLOSED)
						throw new SSLException("The connection was closed during the handshake.");
					break;
				case NEED_TASK:
					runTasks();
					break;
				default:
					return;
			}
		}
	}

	private void runTasks()
	{
		Runnable task;
		while ((task = engine.getDelegatedTask()) != null)
			task.run();
	}

	/** Unwraps one record into appIn, reading more when needed; null at the end of the inner stream. */
	private SSLEngineResult unwrapOnce() throws SSLException
	{
		while (true)
		{
			SSLEngineResult result;
			// Flipped so unwrap can read netIn, then compacted afterwards even when unwrap throws,
			// so netIn is back in write mode with the unread bytes at its front.
			netIn.flip();
			try
			{
				result = engine.unwrap(netIn, appIn);
			}
			finally
			{
				netIn.compact();
			}
			switch (result.getStatus())
			{
				case BUFFER_UNDERFLOW:
					// A full buffer that still underflows means the record is larger than netIn,
					// so netIn grows before more bytes are read.
					if (netIn.position() == netIn.capacity())
						netIn = grow(netIn, engine.getSession().getPacketBufferSize());
					if (!fill())
						return null;
					break;
				case BUFFER_OVERFLOW:
					// appIn grows by another application buffer beyond the plaintext it already
					// holds, and the unwrap is retried.
					appIn = grow(appIn, appIn.position() + engine.getSession().getApplicationBufferSize());
					break;
				default:
					return result;
			}
		}
	}

	private static ByteBuffer grow(ByteBuffer buffer, int size)
	{
		// At least double the old capacity; the old contents are copied and the new buffer is left
		// in write mode after them.
		ByteBuffer bigger = ByteBuffer.allocate(Math.max(size, buffer.capacity() * 2));
		buffer.flip();
		bigger.put(buffer);
		return bigger;
	}

	/** Reads raw bytes into netIn: first those in the receive buffer, then from the inner stream. */
	private boolean fill()
	{
		// Never more than netIn can take or readBuffer can hold.
		int room = Math.min(netIn.remaining(), readBuffer.length);
		int buffered = (int) receiveBuffer.getLength() - receiveBufferOffset;
		// Bytes left in the receive buffer are used first, and one call takes bytes from only one
		// source.
		if (buffered > 0)
		{
			int n = Math.min(room, buffered);
			netIn.put(receiveBuffer.toArray(), receiveBufferOffset, n);
			receiveBufferOffset += n;
			return true;
		}
		int n = innerStream.read(readBuffer, 0, room);
		// Zero or fewer bytes read counts as the end of the inner stream.
		if (n <= 0)
			return false;
		netIn.put(readBuffer, 0, n);
		return true;
	}

	private SSLEngineResult wrapAndSend(ByteBuffer source) throws SSLException
	{
		while (true)
		{
			// netOut is cleared on each pass; on overflow it is replaced by a larger buffer and
			// the same source is wrapped again.
			netOut.clear();
			SSLEngineResult result = engine.wrap(source, netOut);
			if (result.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW)
			{
				netOut = ByteBuffer.allocate(netOut.capacity() + engine.getSession().getPacketBufferSize());
				continue;
			}
			// Only the record bytes produced are written, and they are flushed at once so the peer
			// receives them.
			if (netOut.position() > 0)
			{
				innerStream.write(netOut.array(), 0, netOut.position());
				innerStream.flush();
			}
			return result;
		}
	}

	private void afterUnwrap(SSLEngineResult.HandshakeStatus status) throws SSLException
	{
		// messages after the handshake (TLS 1.3 key updates, renegotiation)
		while (status == SSLEngineResult.HandshakeStatus.NEED_TASK || status == SSLEngineResult.HandshakeStatus.NEED_WRAP)
		{
			if (status == SSLEngineResult.HandshakeStatus.NEED_TASK)
			{
				runTasks();
			}
			else
			{
				// Wrapping shares netOut with write, so it runs under writeLock; read already
				// holds readLock at this point.
				synchronized (writeLock)
				{
					wrapAndSend(EMPTY);
				}
			}
			status = engine.getHandshakeStatus();
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		ensureAuthenticated();
		synchronized (readLock)
		{
			try
			{
				// One unwrap may yield only handshake data and no plaintext, so it repeats until
				// appIn holds bytes.
				while (appIn.position() == 0)
				{
					// A count of 0 or a closed input returns 0 without touching the inner stream;
					// 0 is also the end-of-stream answer.
					if (inputClosed || count == 0)
						return 0;
					SSLEngineResult result = unwrapOnce();
					if (result == null || result.getStatus() == SSLEngineResult.Status.CLOSED)
					{
						// Marked closed and looped back, so bytes already in appIn are still
						// returned, and the next pass returns 0.
						inputClosed = true;
						continue;
					}
					afterUnwrap(result.getHandshakeStatus());
				}
			}
			catch (SSLException e)
			{
				throw new IOException("Unable to read data from the secure connection: " + e.getMessage(), e);
			}
			// Copies up to count bytes and compacts, so any plaintext beyond count waits in appIn
			// for the next read.
			appIn.flip();
			int n = Math.min(count, appIn.remaining());
			appIn.get(buffer, offset, n);
			appIn.compact();
			return n;
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		ensureAuthenticated();
		synchronized (writeLock)
		{
			ByteBuffer source = ByteBuffer.wrap(buffer, offset, count);
			try
			{
				// wrap may take only part of the source for one record, so the loop runs until
				// every byte has been sent.
				while (source.hasRemaining())
				{
					SSLEngineResult result = wrapAndSend(source);
					if (result.getStatus() == SSLEngineResult.Status.CLOSED)
						throw new IOException("The secure connection is closed.");
					if (result.getHandshakeStatus() == SSLEngineResult.HandshakeStatus.NEED_TASK)
						runTasks();
				}
			}
			catch (SSLException e)
			{
				throw new IOException("Unable to write data to the secure connection: " + e.getMessage(), e);
			}
		}
	}

	@Override
	public void flush()
	{
		innerStream.flush();
	}

	@Override
	public boolean canRead()
	{
		return !disposed && innerStream.canRead();
	}

	@Override
	public boolean canWrite()
	{
		return !disposed && innerStream.canWrite();
	}

	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canTimeout()
	{
		return innerStream.canTimeout();
	}

	@Override
	public int getReadTimeout()
	{
		return innerStream.getReadTimeout();
	}

	@Override
	public void setReadTimeout(int value)
	{
		innerStream.setReadTimeout(value);
	}

	@Override
	public int getWriteTimeout()
	{
		return innerStream.getWriteTimeout();
	}

	@Override
	public void setWriteTimeout(int value)
	{
		innerStream.setWriteTimeout(value);
	}

	@Override
	public long getLength()
	{
		// Every position and length operation fails, since a TLS stream cannot seek.
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public long getPosition()
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	protected void dispose(boolean disposing)
	{
		if (!disposed)
		{
			// Set first so the cleanup below runs only once, even when closing fails.
			disposed = true;
			try
			{
				// A close notice goes out only after a finished handshake: the engine is closed
				// for output, and its final record is wrapped and sent under writeLock.
				if (authenticated)
				{
					synchronized (writeLock)
					{
						engine.closeOutbound();
						wrapAndSend(EMPTY);
					}
				}
			}
			catch (RuntimeException | SSLException e)
			{
				// the peer may be gone already: the close notice is only a courtesy
			}
			finally
			{
				// The inner stream is closed only when this stream owns it, whether or not the
				// notice was sent.
				if (ownsStream)
					innerStream.close();
			}
		}
		// The base dispose runs on every call, including repeated ones.
		super.dispose(disposing);
	}

}

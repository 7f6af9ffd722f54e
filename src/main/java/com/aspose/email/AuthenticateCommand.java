/*
 * Runs a POP3 AUTH exchange over several rounds. The first send issues the command with the
 * mechanism name, and each later send answers the server's last challenge through the
 * AuthenticationSource. After each reply, verify decides whether another round is needed. A
 * WaitEvent links verify to waitForResponse, so the caller blocks until each reply has been
 * checked.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.threading.WaitEvent;
import com.aspose.email.system.NetworkCredential;

class AuthenticateCommand extends Pop3Command
{
	/**
	 * Starts signalled. send resets it just before each write and verify sets it after storing the
	 * reply, so waitForResponse wakes once per reply and sees the updated lastResponse.
	 */
	private final WaitEvent authLock = new WaitEvent(true);
	private final AuthenticationSource authMethod;
	private final NetworkCredential credential;
	private Pop3ResponseLine lastResponse;

	public AuthenticateCommand(AsyncOperationContext context, AuthenticationSource authMethod)
	{
		super(ResourceStringDecoder.decode( new byte[] {  }), context);

		this.authMethod = authMethod;
		// Null when the connection manager has no credential store; otherwise looked up by host,
		// port and mechanism name.
		this.credential = context.getClient().getConnectionManager().getCredentials() == null ? null : context.getClient().getConnectionManager().getCredentials().getCredential(context.getClient().getConnectionManager().getHost(), context.getClient().getConnectionManager().getPort(),
				authMethod.getName());
	}

	@Override
	public void waitForResponse()
	{
		// waitOne returns false when the timeout expires; the command then records a
		// TimeoutException naming the command and its timeout instead of throwing.
		if (!authLock.waitOne(getWaitTimeout()))
		{
			setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), Integer.valueOf(getTimeout())));
		}
	}

	@Override
	public void send()
	{
		BufferWriter writer = new BufferWriter();
		// Only verify sets lastResponse, so null marks the opening round and every later round
		// answers the stored challenge.
		if (lastResponse == null)
		{
			writer.write(getCommandName());
			writer.write(' ');
			writer.write(authMethod.getName());
			writer.write(CRLF);

			authLock.reset();
			getConnection().send(writer.toByteArray());
		}
		else
		{
			AuthResponse response = authMethod.createResponse(lastResponse.getText(), credential, this);
			writer.write(response.getData());
			writer.write(CRLF);

			authLock.reset();
			// The connection gets the mechanism's log text plus a suffix as the text to log,
			// separate from the response bytes actually sent.
			getConnection().send(writer.toByteArray(), StringHelper.concat(new String[] { response.getLogText(), ResourceStringDecoder.decode( new byte[] {  }) }));
		}
	}

	@Override
	public void verify()
	{
		lastResponse = getResponses()[getResponses().length - 1];
		// A line starting with "+ " or equal to "+" after trimming is a continuation challenge, so
		// the command stays incomplete and send runs another round.
		setCompleted(!StringHelper.startsWith(lastResponse.getText(), "+ ") && !"+".equals(StringHelper.trim(lastResponse.getText())));

		authLock.set();
	}

	@Override
	public void dispose()
	{
		super.dispose();
		authLock.close();
	}
}

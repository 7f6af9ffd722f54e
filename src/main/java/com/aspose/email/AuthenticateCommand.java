package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.threading.WaitEvent;
import com.aspose.email.system.NetworkCredential;

class AuthenticateCommand extends ProtocolCommand
{
	private final WaitEvent authLock = new WaitEvent(true);
	private final AuthenticationSource authMethod;
	private final NetworkCredential credential;

	public AuthenticateCommand(AsyncOperationContext context, AuthenticationSource authMethod)
	{
		super(ResourceStringDecoder.decode( new byte[] {  }), context);

		this.authMethod = authMethod;
		this.credential = context.getClient().getSettings().getCredentials() == null ? null : context.getClient().getSettings().getCredentials().getCredential(context.getClient().getSettings().getHost(), context.getClient().getSettings().getPort(),
				authMethod.getName());
	}

	@Override
	public void waitForResponse()
	{
		if (!authLock.waitOne(getWaitTimeout()))
		{
			setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), Integer.valueOf(getTimeout())));
		}
	}

	@Override
	public void execute()
	{
		BufferWriter writer = new BufferWriter();
		if (lastResponse == null)
		{
			writer.write(getCommandName());
			writer.write(' ');
			writer.write(authMethod.getName());
			writer.write(lineTerminator);

			authLock.reset();
			getConnection().sendRaw(writer.toByteArray());
		}
		else
		{
			AuthResponse response = authMethod.createResponse(lastResponse.getText(), credential, this);
			writer.write(response.getData());
			writer.write(lineTerminator);

			authLock.reset();
			getConnection().send(writer.toByteArray(), StringHelper.concat(new String[] { response.getLogText(), ResourceStringDecoder.decode( new byte[] {  }) }));
		}
	}

	@Override
	public void processResponse()
	{
		lastResponse = getResponses()[getResponses().length - 1];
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

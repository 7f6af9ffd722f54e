package com.aspose.email;

import com.aspose.email.system.io.Stream;

class SmtpDataCommand extends SmtpCommand
{

	private volatile byte[] body;

	private Stream bodyStream;

	private volatile int state = 0;

	public SmtpDataCommand(AsyncOperationContext context, byte[] body)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		this.body = body;
	}

	public SmtpDataCommand(AsyncOperationContext context, Stream bodyStream)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		this.bodyStream = bodyStream;
	}

	@Override
	public void execute()
	{
		context.waitOne();

		switch (state)
		{
			case 0: // data was sent, read response
				state = 1;
				context.reset();
				break;
			case 1: // data response received, process response
				processResponse();
				break;
			case 2:
				break;
			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	@Override
	public void buildRequest()
	{
		ByteArrayBuilder builder = new ByteArrayBuilder();
		switch (state)
		{
			case 1: // data without message body
				builder.write(this.getCommandText());
				builder.write(newLine);
				getWriter().writeBytes(builder.toByteArray());
				break;
			case 2: // message body

				if (body != null)
				{
					builder.write(body);
				}
				builder.write(newLine);

				builder.write('.');
				builder.write(newLine);
				setTerminated(true);

				if (bodyStream != null)
				{
					getWriter().writeStream(bodyStream);
				}
				// the terminating sequence follows the body stream

				getWriter().writeBytes(builder.toByteArray());
				break;

			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	@Override
	public void processResponse()
	{
		super.processResponse();
		switch (state)
		{
			case 1: // data response received
				state = 2;
				switch (getResponseCode())
				{
					// 354 Start mail input; end with .
					case 354:
						break;
					default:
						if (getResponseCode() < 400)
						{
							throw new SmtpException("The server committed a protocol violation.", getResponseText());
						}
						throw new SmtpException(getResponseCode(), getResponseText(), true);

				}
				break;
			case 2: // end message body
				state = 3;
				switch (getResponseCode())
				{
					case 250:
						break;
					default:
						if (getResponseCode() < 400)
						{
							throw new SmtpException("The server committed a protocol violation.", getResponseText());
						}
						throw new SmtpException(getResponseCode(), getResponseText(), true);

				}
				break;
			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}
}

/*
 * Sends the SMTP DATA step as a state machine. State 1 sends the command line, a 354 reply moves
 * to state 2, which sends the body and terminator, and a 250 reply ends at state 3. prepare, send
 * and verify advance the shared volatile state, and prepare waits on completionEvent before every
 * step except the first.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class SmtpDataCommand extends SmtpCommand
{

	private volatile byte[] body;

	private Stream bodyStream;

	private volatile int state = 0;

	private volatile boolean bodySent;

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
	public boolean isDone()
	{
		return bodySent || getErrorInfo() != null || isCanceled();
	}

	@Override
	public void prepare()
	{
		// Only a call at state 0 skips the wait; it moves to state 1 and resets the event for the
		// command's reply.
		if (state != 0)
			completionEvent.waitOne();

		switch (state)
		{
			case 0: // data was sent, read response
				state = 1;
				completionEvent.reset();
				break;
			case 1: // data response received, process response
				verify();
				break;
			case 2:
				break;
			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	@Override
	public void send()
	{
		BufferWriter builder = new BufferWriter();
		switch (state)
		{
			case 1: // data without message body
				builder.write(this.getCommandName());
				builder.write(CRLF);
				getConnection().send(builder.toByteArray());
				break;
			case 2: // message body

				if (body != null)
				{
					builder.write(body);
				}
				builder.write(CRLF);

				// The body ends with CRLF, a lone '.' and CRLF, so a body with no bytes still
				// sends the terminator.
				builder.write('.');
				builder.write(CRLF);
				bodySent = true;

				if (bodyStream != null)
				{
					getConnection().writeStream(bodyStream);
				}
				// the terminating sequence follows the body stream

				getConnection().send(builder.toByteArray());
				break;

			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	@Override
	public void verify()
	{
		super.verify();
		switch (state)
		{
			case 1: // data response received
				// The state advances before the code is checked, so a failed reply still leaves
				// the command in the next state. Codes below 400 other than the expected one count
				// as protocol violations.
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

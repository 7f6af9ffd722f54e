/*
 * POP3 command that sends its name and arguments in one line and then marks itself complete, with
 * no further rounds.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class ResponseCommand extends Pop3Command
{
	public ResponseCommand(AsyncOperationContext context, String statusResponse)
	{
		super(ResourceStringDecoder.decode( new byte[] {  }), true, context, statusResponse);
	}

	@Override
	public void send()
	{
		try
		{
			BufferWriter writer = new BufferWriter();
			writer.write(getCommandName()).write(' ').write(getArguments()).write(CRLF);

			StringAccumulator message = new StringAccumulator();
			// The log text carries Formatter.summerSampleDate in place of the actual arguments.
			message.append(getCommandName()).append(' ').append(Formatter.summerSampleDate).append(ResourceStringDecoder.decode( new byte[] {  }));

			getConnection().send(writer.toByteArray(), message.toString());
		}
		finally
		{
			// Runs even when sending throws, so the command is marked complete in every case.
			setCompleted(true);
		}
	}
}

/*
 * A command that sends its name, a space, its built arguments and CRLF, with the timeout converted
 * to a string as its argument. verify then copies the response lines after the first into the
 * output stream, separated by CRLF, and rewinds that stream.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StreamWriteTask extends Pop3Command
{
	public StreamWriteTask(AsyncOperationContext context, int timeout, Stream outStream)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), false, context, String.valueOf(ConvertHelper.fromInt32(timeout)));
		m_cOutStream = outStream;
	}

	private volatile Stream m_cOutStream;

	@Override
	public void send()
	{
		try
		{
			BufferWriter authCommand = new BufferWriter();
			authCommand.write(getCommandName());
			authCommand.write(' ');
			authCommand.write(buildCommand());
			authCommand.write(CRLF);

			getConnection().send(authCommand.toByteArray());
		}
		finally
		{
			// The command is marked completed in the finally block, even if sending throws.
			setCompleted(true);
		}
	}

	@Override
	public void verify()
	{
		// With no caller-supplied stream, the lines go to a new memory stream held in the field.
		if (m_cOutStream == null)
		{
			m_cOutStream = new MemoryStream();
		}

		// the first response line is the status line, so copying starts at the second
		for (int i = 1; i < getResponses().length; i++)
		{
			Pop3ResponseLine line = getResponses()[i];
			m_cOutStream.write(line.getData(), 0, line.getData().length);

			// No separator follows the last line, so data lines "a" and "b" become "a\r\nb".
			if (i + 1 < getResponses().length)
			{
				m_cOutStream.write(new byte[]{13, 10}, 0, 2);
			}
		}
		// The stream is rewound to position 0 so the caller reads from the start.
		m_cOutStream.seek(0L, 0);
	}
}

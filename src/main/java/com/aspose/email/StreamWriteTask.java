package com.aspose.email;

import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StreamWriteTask extends Pop3Command
{
	public StreamWriteTask(AsyncOperationContext context, int timeout, Stream outStream)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), false, context, ConvertHelper.fromInt32(timeout));
		m_cOutStream = outStream;
	}

	private volatile Stream m_cOutStream;

	@Override
	public void run()
	{
		try
		{
			BufferWriter authCommand = new BufferWriter();
			authCommand.write(getCommandName());
			authCommand.write(' ');
			authCommand.write(buildCommand());
			authCommand.write(completionLock);

			getConnection().send(authCommand.toByteArray());
		}
		finally
		{
			setCompleted(true);
		}
	}

	@Override
	public void combineChunks()
	{
		if (m_cOutStream == null)
		{
			m_cOutStream = new MemoryStream();
		}

		// the first response line is the status line, so copying starts at the second
		for (int i = 1; i < getResponseLines().length; i++)
		{
			Pop3ResponseLine line = getResponseLines()[i];
			m_cOutStream.write(line.getBytes(), 0, line.getBytes().length);

			if (i + 1 < getResponseLines().length)
			{
				m_cOutStream.write(new byte[]{}, 0, 2);
			}
		}
		m_cOutStream.seek(0L, 0);
	}
}

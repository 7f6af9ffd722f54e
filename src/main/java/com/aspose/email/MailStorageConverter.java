package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.ex.AsyncInvocation;
import com.aspose.email.internal.ex.AsyncInvoker;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

/**
 * The class provides methods to convert MBOX file to PST file.
 */
public class MailStorageConverter
{
	/**
	 * Represents a method that processes each message during conversion.
	 */
	public static abstract class MailHandler extends MulticastDelegate
	{
		/**
		 * Processes the message.
		 * @param mailMessage The mail message.
		 */
		public abstract void invoke(MailMessage mailMessage);
		public final IAsyncResult beginInvoke(final MailMessage message, AsyncCallback callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback, state){
				@Override
				public void run(){
					MailHandler.this.invoke(message);
				}});
		}
		public final void endInvoke(IAsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);

		}
	}

	/**
	 * Converts MBOX file to PST file.
	 * @param mboxFileName Path to the MBOX file.
	 * @param pstFileName Path to the PST file.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName)
	{
		return mboxToPst(mboxFileName, pstFileName, null);
	}

	/**
	 * Converts MBOX file to PST file.
	 * @param mboxFileName Path to the MBOX file.
	 * @param pstFileName Path to the PST file.
	 * @param mailHandler Handler for processing each message while converting.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName,
			MailHandler mailHandler)
	{
		FileStream fileStream = new FileStream(mboxFileName, 3, 1);
		return convertMboxToPstWithHandler(fileStream, pstFileName, mailHandler);
	}

	/**
	 * Converts MBOX data from a stream to PST file.
	 * @param mboxrdDataStream Java stream with the input data in MBOX format.
	 * @param pstFileName Path to the created PST file.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream,
			String pstFileName)
	{
		return convertMboxToPst(Stream.fromJava(mboxrdDataStream), pstFileName);
	}

	/**
	 * Converts MBOX data from a stream to PST file.
	 * @param mboxrdDataStream Stream with the input data in MBOX format.
	 * @param pstFileName Path to the created PST file.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	static PersonalStorage convertMboxToPst(Stream mboxrdDataStream, String pstFileName)
	{
		return convertMboxToPstWithHandler(mboxrdDataStream, pstFileName, null);
	}

	/**
	 * Converts MBOX data from a stream to PST file.
	 * @param mboxrdDataStream Java stream with the input data in MBOX format.
	 * @param pstFileName Path to the created PST file.
	 * @param mailHandler Handler for processing each message while converting.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream,
			String pstFileName, MailHandler mailHandler)
	{
		return convertMboxToPstWithHandler(Stream.fromJava(mboxrdDataStream), pstFileName,
				mailHandler);
	}

	/**
	 * Converts MBOX data from a stream to PST file.
	 * @param mboxrdDataStream Stream with the input data in MBOX format.
	 * @param pstFileName Path to the created PST file.
	 * @param mailHandler Handler for processing each message while converting.
	 * @return An instance of the PersonalStorage class, which represents the converted PST file.
	 */
	static PersonalStorage convertMboxToPstWithHandler(Stream mboxrdDataStream,
			String pstFileName, MailHandler mailHandler)
	{
		if (mboxrdDataStream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (StringExtensions.isNullOrEmpty(pstFileName))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		}

		PersonalStorage pst = PersonalStorage.create(pstFileName, 0);
		FolderInfo folderInfo = pst.getRootFolder().addSubFolder(ResourceStringDecoder.decode(new byte[] {}));
		MboxrdStorageReader mboxReader = new MboxrdStorageReader(mboxrdDataStream, false);
		try
		{
			MailMessage mailMessage;
			while ((mailMessage = mboxReader.readNextMessage()) != null)
			{
				if (mailHandler != null)
				{
					mailHandler.invoke(mailMessage);
				}
				MapiMessage mapiMessage = MapiMessage.fromMailMessage(mailMessage,
						MapiConversionOptions.getUnicodeFormat());
				folderInfo.addMessage(mapiMessage);
			}
		}
		finally
		{
			if (mboxReader != null)
			{
				mboxReader.dispose();
			}
		}
		return pst;
	}
}

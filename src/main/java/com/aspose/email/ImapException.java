package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
This exception is thrown on IMAP specific errors.
*/
public class ImapException extends AsposeException
{
	private int statusCode = 2;

	/** 
	 Creates a new instance of System.Exeception.ImapException.
	*/
	public ImapException()
	{
		this(2);
	}

	/** 
	 Creates a new instance of System.Exeception.ImapException.
	 
	 @param message The message that describes the error.
	*/
	public ImapException(String message)
	{
		super(message);
	}

	/** 
	 Creates a new instance of System.Exeception.ImapException.
	 
	 @param format The format to use.
	 @param args The arguments to use.
	*/
	public ImapException(String format, Object... args)
	{
		this(StringHelper.format(format, args));
	}

	/** 
	 Initializes a new instance of the System.Exeception.ImapException class with a specified error message and a reference to the inner exception that is the cause of this exception.
	 
	 @param message The message that describes the error.
	 @param innerException The exception that caused this exception.
	*/
	public ImapException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}

	/** 
	 Creates a new instances of System.Exeception.ImapException.
	 
	 @param statusCode The status code.
	*/
	ImapException(int statusCode)
	{
		super(describeStatus(statusCode));
		this.statusCode = statusCode;
	}

	/** 
	 Creates a new instance of System.Exception.ImapException.
	 
	 @param status The status code.
	 @param message The message.
	*/
	ImapException(int status, String message)
	{
		super(message);
		this.statusCode = status;
	}

	ImapException(String message, String response)
	{
		super(StringHelper.concat(new String[]{message, " ", StringHelper.format("The server response: {0}", new Object[]{response})}));
	}

	static String describeStatus(int status)
	{
		switch (status)
		{
			case 1:
			{
				return ResourceStringDecoder.decode(new byte[]{});
			}
			case 2:
			{
				return ResourceStringDecoder.decode(new byte[]{});
			}
			default:
			{
				return ResourceStringDecoder.decode(new byte[]{});
			}

		}
	}

	/** 
	 Gets the status code of IMAP4 operation
	*/
	final int getStatusCode()
	{
		return statusCode;
	}

	private static final long serialVersionUID = 1L;
}

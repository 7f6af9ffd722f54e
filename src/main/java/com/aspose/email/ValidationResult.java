package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 
 Represents the response for the service to validate the email addresses.
*/
public class ValidationResult
{
	/** 
	 
	 Initializes a new instance of the <see cref= "T:Aspose.Email.ValidationResult"> </see> class.
	*/
	public ValidationResult()
	{
		this(0);
	}
	
	/** 
	 
	 Initializes a new instance of the <see cref= "T:Aspose.Email.ValidationResult"> </see> class.
	 @param responseCode The return code.
	*/
	public ValidationResult(int responseCode)
	{
		this.returnCode = responseCode;
	}
	
	/** 
	 
	 Initializes a new instance of the <see cref= "T:Aspose.Email.ValidationResult"> </see> class.
	 @param responseCode The return code.
	 @param lastException The last exception occurred before validation
	*/
	public ValidationResult(int responseCode, RuntimeException lastException)
	{
		this.lastException = lastException;
		this.returnCode = responseCode;
	}
	
	/** 
	 Return code to indicate validation response.
	*/
	private int returnCode;
	
	/** 
	 Gets or sets the return code indicating the status.
	 @return The return code.
	*/
	public final int getReturnCode()
	{
		return returnCode;
	}
	
	public final void setReturnCode(int value)
	{
		returnCode = value;
	}
	
	/** 
	 Message corresponding to the return code to indicate validation status.
	*/
	public final String getMessage()
	{
		String message = "";
		switch (returnCode)
		{
			case ValidationResponseCode.ValidationSuccess:
			{
				message = successMessage;
				break;
			}
			case ValidationResponseCode.SyntaxValidationFailed:
			{
				message = syntaxErrorMessage;
				break;
			}
			case ValidationResponseCode.DomainValidationFailed:
			{
				message = domainErrorMessage;
				break;
			}
			case ValidationResponseCode.MailServerValidationError:
			{
				message = serverErrorMessage;
				break;
			}
		}
		if (ValidationResponseCode.ValidationSuccess != returnCode)
		{
			if (null != lastException)
			{
				message = StringHelper.concat(message, StringHelper.concat(new String[] { }));
			}
		}
		return message;
	}
	
	/** 
	 Gets the last exception occurred while validating.
	 @return The last exception.
	*/
	private RuntimeException lastException;
	public final RuntimeException getLastException()
	{
		return lastException;
	}
	
	public final void setLastException(RuntimeException value)
	{
		lastException = value;
	}
	
	private final String successMessage = ResourceStringDecoder.decode(new byte[] {});
	private final String syntaxErrorMessage = ResourceStringDecoder.decode(new byte[] {});
	private final String domainErrorMessage = ResourceStringDecoder.decode(new byte[] {});
	private final String serverErrorMessage = ResourceStringDecoder.decode(new byte[] {});
}

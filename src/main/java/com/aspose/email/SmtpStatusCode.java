package com.aspose.email;

/**
* 
 <p>Enumeration defining different types of SMTP Status Code.</p>

*/
public final class SmtpStatusCode extends com.aspose.email.system.Enum
{
	/**
	* 
	 <p>None.</p>

	*/
	public final static int NotDefined = 0;
	/**
	* 
	 <p>The status code was not defined by any of the SMTPStatusCode fields.</p>

	*/
	public final static int GeneralFailure = -1;
	/**
	* 
	 <p>System status or system Helps reply.</p>

	*/
	public final static int SystemStatus = 211;
	/**
	* 
	 <p>Help message.</p>

	*/
	public final static int HelpMessage = 214;
	/**
	* 
	 <p>The server is ready.</p>

	*/
	public final static int ServiceReady = 220;
	/**
	* 
	 <p>The server is closing the transmission channel.</p>

	*/
	public final static int ServiceClosingTransmissionChannel = 221;
	/**
	* 
	 <p>The client authenticated successfully.</p>

	*/
	public final static int AuthenticationSucceeded = 235;
	/**
	* 
	 <p>The requested mail action is okay and completed.</p>

	*/
	public final static int Ok = 250;
	/**
	* 
	 <p>The client is not local, the server will forward the mail.</p>

	*/
	public final static int UserNotLocalWillForward = 251;
	/**
	* 
	 <p>The server cannot verify the user, but it will try to deliver the message anyway.</p>

	*/
	public final static int CannotVerifyUserWillAttemptDelivery = 252;
	/**
	* 
	 <p>The server challenges the client using 64-base encoding .</p>

	*/
	public final static int Base64Response = 334;
	/**
	* 
	 <p>Start mail input.</p>

	*/
	public final static int StartMailInput = 354;
	/**
	* 
	 <p>The server is not available.</p>

	*/
	public final static int ServiceNotAvailable = 421;
	/**
	* 
	 <p>The client password must be encrypted.</p>

	*/
	public final static int PasswordTransitionNeeded = 432;
	/**
	* 
	 <p>The mailbox is not available.</p>

	*/
	public final static int MailboxBusy = 450;
	/**
	* 
	 <p>The requested action is not performed. Error occured in processing.</p>

	*/
	public final static int LocalErrorInProcessing = 451;
	/**
	* 
	 <p>The requested action is not performed. Insufficient storage space.</p>

	*/
	public final static int InsufficientStorage = 452;
	/**
	* 
	 <p>Transaction failed.</p>

	*/
	public final static int ClientNotPermitted = 454;
	/**
	* 
	 <p>The server does not recognize the command.</p>

	*/
	public final static int CommandUnrecognized = 500;
	/**
	* 
	 <p>Syntax error in parameters or arguments.</p>

	*/
	public final static int SyntaxError = 501;
	/**
	* 
	 <p>Command not implemented.</p>

	*/
	public final static int CommandNotImplemented = 502;
	/**
	* 
	 <p>Improper command sequence.</p>

	*/
	public final static int CommandNotPermitted = 503;
	/**
	* 
	 <p>Command parameter not implemented.</p>

	*/
	public final static int UnrecognizedAuthenticationType = 504;
	/**
	* 
	 <p>The client was not authenticated.</p>

	*/
	public final static int AuthenticationRequired = 530;
	/**
	* 
	 <p>The request was rejected because the client has requested a login mechanism
	  that is too weak.</p>

	*/
	public final static int AuthenticationMechanismIsToWeak = 534;
	/**
	* 
	 <p>Failed to authenticate. Invalid username or password.</p>

	*/
	public final static int CredentialsInvalid = 535;
	/**
	* 
	 <p>The request was rejected because the client has requested a login mechanism
	  that requires a stronger form of encryption.</p>

	*/
	public final static int EncryptionRequiredRequestedMechanism = 538;
	/**
	* 
	 <p>Requested action not taken: mail box unavailable.</p>

	*/
	public final static int MailboxUnavailable = 550;
	/**
	* 
	 <p>Client not local, try alternate path.</p>

	*/
	public final static int UserNotLocalTryAlternatePath = 551;
	/**
	* 
	 <p>The requested mail action aborted: exceeded storage allocation.</p>

	*/
	public final static int ExceededStorageAllocation = 552;
	/**
	* 
	 <p>The requested action not take: mailbox name not allowed.</p>

	*/
	public final static int MailboxNameNotAllowed = 553;
	/**
	* 
	 <p>The transaction failed.</p>

	*/
	public final static int TransactionFailed = 554;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SmtpStatusCode.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 211L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 214L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 220L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 221L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 235L);
			addConstant("", 250L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 251L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 252L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 334L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 354L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 421L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 432L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 450L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 451L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 452L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 454L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 500L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 501L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 502L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 503L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 504L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 530L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 534L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 535L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 538L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 550L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 551L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 552L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 553L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 554L);
		}});
	}
	private SmtpStatusCode()
	{}
}

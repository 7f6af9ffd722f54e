package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.nio.charset.Charset;

/** 
 Class to send mail messages to SMTP server.
 
 Host name, port number, credentials and security options
 can be specified through the constructors.
..*/
public final class SmtpClient extends CredentialsByHostClient implements IMailTransferAgent
{
	// Encoding of the message headers
    private com.aspose.email.internal.text.CodePage encodingSettings = com.aspose.email.internal.text.CodePage.getDefault();
    /**
	 TNEF usage flag
     */
    private boolean useTnef;

	/**
	 SmtpSettings instance
     */
    private SmtpSettings smtpSettings;

	/**
	 Initializing SMTP Client instance
     */
	public SmtpClient()
	{

	}
	
	/** 
	 Initializing SMTP Client instance
	 <p> 
	 @param host SMTP Host Server
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host)
	{
		 super(host, 25);
	}
	
	/** 
	 Initialize an instance of SmtpClient to send mail through the specified server on the default port. 
	 <p> 
	 @param host SMTP Host Server
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
    public SmtpClient(String host, short securityOptions)
	{
		 super(host, 25, securityOptions);
    }
    
	/** 
	 Initializing SMTP Client instance
	 <p> 
	 @param host SMTP Host Server
	 @param port Port Number of the Host Server
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host, int port)
	{
		 super(host, port);
	}

	/** 
	 Initialize an instance of SmtpClient to send mail through the specified server on a non-default port. 
	 <p> 
	 @param host SMTP Host Server
	 @param port Port Number of the Host Server
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
    public SmtpClient(String host, int port, int securityOptions)
	{
		 super(host, port, securityOptions);
	}

	/** 
	 Initializing SMTP Client instance
	 <p> 
	 @param host SMTP Host Server
	 @param username Host Server username
	 @param password Host Server password
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
	public SmtpClient(String host, String username, String password)
	{
		 super(host, 25, username, password);
	}
	
	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name, user name and password. 
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param username Host Server username
	 @param password Host Server password
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
    public SmtpClient(String host, String username, String password, int securityOptions)
    {
    	 super(host, 25, username, password, securityOptions);
    }

	/** 
	 Initializing SMTP Client instance
	 <p> 
	 @param host SMTP Host Server
	 @param port Port Number of the Host Server
	 @param username Host Server username
	 @param password Host Server password
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
    public SmtpClient(String host, int port, String username, String password)
    {
    	 super(host, port, username, password);
    }

	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name, port number, user name and password. 
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param port An integer that indicates the port on the host computer used for SMTP transactions.
	 @param username Host Server username
	 @param password Host Server password
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
    public SmtpClient(String host, int port, String username, String password, int securityOptions)
    {
    	 super(host, port, username, password, securityOptions);
    }

	/** 
	 Initialize an instance of SmtpClient to send mail through the specified server on the default port. 
	 <p> 
	 @param host SMTP Host Server
	 @param username Host Server username
	 @param authInfo Host Server password/token
	 @param useOAuth indicates whether authInfo is an OAuth token
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
	public SmtpClient(String host, String username, String authInfo, boolean useOAuth)
	{
		 super(host, 25, username, authInfo, useOAuth);
	}
	
	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name and user name.
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param username Host Server username
	 @param authInfo Host Server password/token
	 @param useOAuth indicates whether authInfo is an OAuth token
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
    public SmtpClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions)
    {
    	 super(host, 25, username, authInfo, useOAuth, securityOptions);
    }

	/** 
	 Initializing SMTP Client instance
	 <p> 
	 @param host SMTP Host Server
	 @param port Port Number of the Host Server
	 @param username Host Server username
	 @param authInfo Host Server password/token
	 @param useOAuth indicates whether authInfo is an OAuth token
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/	 
    public SmtpClient(String host, int port, String username, String authInfo, boolean useOAuth)
    {
    	 super(host, port, username, authInfo, useOAuth);
    }

	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name, port number and user name.
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param port An integer that indicates the port on the host computer used for SMTP transactions.
	 @param username Host Server username
	 @param authInfo Host Server password/token
	 @param useOAuth indicates whether authInfo is an OAuth token
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
    public SmtpClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions)
    {
    	 super(host, port, username, authInfo, useOAuth, securityOptions);
    }

	/** 
	 Initialize an instance of SmtpClient to send mail through the specified server on the default port. 
	 <p> 
	 @param host SMTP Host Server
	 @param username Host Server username
	 @param tokenProvider provides the access token for authentication
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host, String username, ITokenProvider tokenProvider)
	{
		 super(host, 25, username, tokenProvider);
	}

	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name and user name.
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param username Host Server username
	 @param tokenProvider provides the access token for authentication
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host, String username, ITokenProvider tokenProvider, int securityOptions)
	{
		 super(host, 25, username, tokenProvider, securityOptions);
	}

	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name, port number and user name.
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param port An integer that indicates the port on the host computer used for SMTP transactions.
	 @param username Host Server username
	 @param tokenProvider provides the access token for authentication
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host, int port, String username, ITokenProvider tokenProvider)
	{
		 super(host, port, username, tokenProvider);
	}

	/**
	 Initializes a new instance of the SmtpClient class that uses the specified host name, port number and user name.
	 <p> 
	 @param host A String that contains the host name or IP address of the computer that is used for SMTP transactions.
	 @param port An integer that indicates the port on the host computer used for SMTP transactions.
	 @param username Host Server username
	 @param tokenProvider provides the access token for authentication
	 @param securityOptions This class specifies a value of a security option.
	 @see #SmtpClient() Help on SmtpClient() Constructor
	..*/
	public SmtpClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions)
	{
		 super(host, port, username, tokenProvider, securityOptions);
	}

    @Override
    void initialize()
    {
        smtpSettings = new SmtpSettings(this);
    }

    @Override
    MailSettings getConnectionManager()
    {
        return smtpSettings;
    }

    @Override
    public int getDefaultPort()
    {
        return 25;
    }

	/**
	 Get Hello message
	 
	 @return String that contains the host name of the client that is sending the message.
	..*/
	public final String getHelloMessage()
	{
        return ((SmtpSettings) getConnectionManager()).getHelloMessage();
	}

	/**
	 Set Hello message

	 @param value A String that contains the host name of the client that is sending the message.
	..*/
	public final void setHelloMessage(String value)
	{
        ((SmtpSettings) getConnectionManager()).setHelloMessage(value);
	}

	/**
	 Gets the method used to send the email.
	 <p>
	 Allows applications to specify whether to send messages directly through a network to an SMTP server.
	 	
	 @return The method used to send the email.
	..*/
	public final int getDeliveryMethod()
	{
        return ((SmtpSettings) getConnectionManager()).getDeliveryMethod();
	}

	/**
	 Sets the method used to send the email.
	 <p>
	 Allows applications to specify whether to send messages directly through a network to an SMTP server.

	 @param value the method used to send the email.
	..*/	
	public final void setDeliveryMethod(int value)
	{
        ((SmtpSettings) getConnectionManager()).setDeliveryMethod(value);
	}

	/**
	 Gets the directory to save mail in when the delivery method
	 is set to SpecifiedPickupDirectory.
	 
	 @return The directory to save mail in.
	..*/
	public final String getPickupDirectoryLocation()
	{
        return ((SmtpSettings) getConnectionManager()).getPickupDirectoryLocation();
	}

	/**
	 Sets the directory to save mail in when the delivery method
	 is set to SpecifiedPickupDirectory.

	 @param value The directory to save mail in.
	..*/
	public final void setPickupDirectoryLocation(String value)
	{
        ((SmtpSettings) getConnectionManager()).setPickupDirectoryLocation(value);
	}

	/**
	 Gets value that specifies how SMTP client performs authentication.
	 Always returns SmtpAuthentication.Auto
	 
	 @return Authentication method
	..*/
	@Deprecated
	public final SmtpAuthentication getAuthenticationMethod()
	{
		return SmtpAuthentication.getAuto();
	}
	
		
	/**
	 Sets the method used to authenticate users when sending mail messages.
	 The value is ignored.
	 
	 @param value Authentication method.
	..*/
	@Deprecated
	public final void setAuthenticationMethod(SmtpAuthentication value)
	{
	}

	/**
	 Gets the encoding used for the headers of the mail message.
	 
	 @return Encoding of the MailMessage message headers.
	..*/
	public final Charset getEncoding()
	{
	    return com.aspose.email.internal.text.CodePage.toCharset(getEncodingSettings());
	}

    com.aspose.email.internal.text.CodePage getEncodingSettings()
    {
    	return encodingSettings;
    }

	/**
	 Sets the encoding used for the headers of the mail message.
	 
	 @param value Encoding of mail message headers.
	..*/
	public final void setEncoding(Charset value)
	{
	    setEncodingSettings(com.aspose.email.internal.text.CodePage.fromCharset(value));
	}

    void setEncodingSettings(com.aspose.email.internal.text.CodePage value)
    {
		encodingSettings = value;
	}

    @Override
    public boolean getUseDefaultCredentials()
    {
        switch (getDeliveryMethod())
        {
            case SmtpDeliveryMethod.SpecifiedPickupDirectory:
            case SmtpDeliveryMethod.PickupDirectoryFromIis:
                {
                    return false;
                }
            default:
                {
                    return getConnectionManager().getUseDefaultCredentials();
                }
        }
    }

    @Override
    public void setUseDefaultCredentials(boolean value)
    {
        switch (getDeliveryMethod())
        {
            case SmtpDeliveryMethod.SpecifiedPickupDirectory:
            case SmtpDeliveryMethod.PickupDirectoryFromIis:
                {
                    break;
                }
            default:
                {
                    getConnectionManager().setUseDefaultCredentials(value);
                    break;
                }
        }
    }

	
	/**
	 Specifies whether to convert all messages to TNEF format before sending.
	 
	 @return Flag indicated whether TNEF is used.
	..*/
	public final boolean getUseTnef()
	{
		return useTnef;
	}
	
	/**
	 Sets a value indicating whether to convert all messages to TNEF format before sending.
	 <p> 
	 @param value A Boolean indicates if it is using TNEF format.
	..*/
	public final void setUseTnef(boolean value)
	{
		useTnef = value;
	}
	
	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient on the specified connection. 
	 <p>
	
	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final IAsyncResult beginForward(IConnection connection, String from, String recipient, MailMessage mailMessage)
	{
		return beginForward(connection, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, null, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient on the specified connection. 
	 <p>
	
	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	..*/
	public final IAsyncResult beginForward(IConnection connection, String from, String recipient, MailMessage mailMessage, AsyncCallback callback)
	{
		return beginForward(connection, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, callback, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
	public final IAsyncResult beginForward(IConnection connection, String from, String recipient, MailMessage mailMessage, AsyncCallback callback, Object state)
	{
		return beginForward(connection, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, callback, state);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient.
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final IAsyncResult beginForward(String from, String recipient, MailMessage mailMessage)
	{
		return beginForward(null, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, null, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient.
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	..*/
	public final IAsyncResult beginForward(String from, String recipient, MailMessage mailMessage, AsyncCallback callback)
	{
		return beginForward(null, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, callback, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipient.
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
	public final IAsyncResult beginForward(String from, String recipient, MailMessage mailMessage, AsyncCallback callback, Object state)
	{
		return beginForward(null, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage, callback, state);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final IAsyncResult beginForward(IConnection connection, String from, MailAddressCollection recipients, MailMessage mailMessage)
    {
		return beginForward(connection, from, recipients, mailMessage, null, null);
    }

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>
	
	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	..*/
	public final IAsyncResult beginForward(IConnection connection, String from, MailAddressCollection recipients, MailMessage mailMessage, AsyncCallback callback)
	{
		return beginForward(connection, from, recipients, mailMessage, callback, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>
	
	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginForward(IConnection connection, String from, MailAddressCollection recipients, MailMessage mailMessage, AsyncCallback callback, Object state)
	{
		if (from == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (recipients == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (mailMessage == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		MailBatchSender sender = connection == null ? new MailBatchSender(this, MailAddress.to_MailAddress(from), recipients, mailMessage) : new MailBatchSender(connection, MailAddress.to_MailAddress(from), recipients, mailMessage);
		return sender.beginExecute(callback, state);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final IAsyncResult beginForward(String from, MailAddressCollection recipients, MailMessage mailMessage)
	{
		return beginForward(null, from, recipients, mailMessage, null, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	..*/
	public final IAsyncResult beginForward(String from, MailAddressCollection recipients, MailMessage mailMessage, AsyncCallback callback)
	{
		return beginForward(null, from, recipients, mailMessage, callback, null);
	}

	/**
	 Asynchronously forwards the message from the specified sender to the specified recipients.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
	public final IAsyncResult beginForward(String from, MailAddressCollection recipients, MailMessage mailMessage, AsyncCallback callback, Object state)
	{
		return beginForward(null, from, recipients, mailMessage, callback, state);
	}

	/**
	 Ends a pending asynchronous forward operation.
	 <p>
	 @param asyncResult An IAsyncResult that stores state information and any user defined data for this asynchronous operation.
	..*/
	public final void endForward(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/**
	 Forwards the message from the specified sender to the specified recipient on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final void forward(IConnection connection, String from, String recipient, MailMessage mailMessage)
	{
		forward(connection, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage);
	}

	/**
	 Forwards the message from the specified sender to the specified recipients on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final void forward(IConnection connection, String from, MailAddressCollection recipients, MailMessage mailMessage)
	{
		endForward(beginForward(connection, from, recipients, mailMessage, null, null));
	}

	/**
	 Forwards the message from the specified sender to the specified recipient.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipient A String that contains the address of the recipient of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final void forward(String from, String recipient, MailMessage mailMessage)
	{
		forward((IConnection)null, from, MailAddressCollection.to_MailAddressCollection(recipient), mailMessage);
	}

	/**
	 Forwards the message from the specified sender to the specified recipients.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param mailMessage The message to forward.
	..*/
	public final void forward(String from, MailAddressCollection recipients, MailMessage mailMessage)
	{
		forward((IConnection)null, from, recipients, mailMessage);
	}

	/**
	 Forwards the message stream from the specified sender to the specified recipients on the specified connection.
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param messageStream Input stream with message data.
	..*/
	public final void forward(IConnection connection, String from, MailAddressCollection recipients, InputStream messageStream)
	{
		Stream stream = Stream.fromJava(messageStream);
		forwardStream(connection, from, recipients, stream);
	}



	void forwardStream(IConnection connection, String from, MailAddressCollection recipients, com.aspose.email.system.io.Stream stream)
	{
		if (recipients == null || recipients.size() == 0) {
			throw new AsposeInvalidOperationException("A recipient must be specified.");
		}
		if (from == null) {
			throw new AsposeInvalidOperationException("Parameter can not be null");
		}
		if (stream == null) {
			throw new AsposeInvalidOperationException("Parameter can not be null");
		}
		if (this.getDeliveryMethod() != SmtpDeliveryMethod.Network) {
			throw new AsposeInvalidOperationException("This feature is not supported in current implementation");
		}

		MailBatchSender sender = null;
		sender = connection == null ? new MailBatchSender(this, MailAddress.to_MailAddress(from), recipients, stream) : new MailBatchSender(connection, MailAddress.to_MailAddress(from), recipients, stream);
		sender.execute();
	}

	/**
	 Forwards the message stream from the specified sender to the specified recipients.
	 <p>

	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients The recipients of the e-mail.
	 @param messageStream Input stream with message data.
	..*/
	public final void forward(String from, MailAddressCollection recipients, InputStream messageStream)
	{
		Stream stream = Stream.fromJava(messageStream);
		forwardStream(from, recipients, stream);
	}


	void forwardStream(String from, MailAddressCollection recipients, com.aspose.email.system.io.Stream stream)
	{
		forwardStream((IConnection) null, from, recipients, stream);
	}

	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
	
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop(IConnection connection)
	{
		return beginNoop(connection, null, null);
	}
	
	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
	
	 @param callback Indicates the callback method.
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback)
	{
		return beginNoop(connection, callback, null);
	}
	
	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
	
	 @param callback Indicates the callback method.
	 @param asyncState Indicates a user-defined object that qualifies or contains information about an asynchronous operation.
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object asyncState)
	{
		int methods = this.getDeliveryMethod();
		switch (methods) {
		case SmtpDeliveryMethod.SpecifiedPickupDirectory:
		case SmtpDeliveryMethod.PickupDirectoryFromIis:
			throw new AsposeInvalidOperationException("This feature is not supported in current implementation");

		// Sending on network
		case SmtpDeliveryMethod.Network:
		default:

			//Create connection command
			ConnectCommand command = null;
			if(connection == null)
				command = new ConnectCommand(this);
			else
				command = new ConnectCommand(connection);

			return command.beginExecute(callback, asyncState);
		}
	}
	
	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
		
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop()
	{
		return beginNoop((IConnection)null);
	}
	
	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
	
	 @param callback Indicates the callback method.
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop(AsyncCallback callback)
	{
		return beginNoop((IConnection)null, callback);
	}

	/** 
	 Begins to ping the mail server to ensure that it is available.
	 <p>
		
	 @param callback Indicates the callback method.
	 @param asyncState Indicates a user-defined object that qualifies or contains information about an asynchronous operation.
	 @return A value that represents the IAsynchResult object.
	..*/
	public final IAsyncResult beginNoop(AsyncCallback callback, Object asyncState)
	{
		return beginNoop((IConnection)null, callback, asyncState);
	}

	
	/** 
	 Finishes asynchronous operation of ping operation.
	 <p>
	
	 @param transferID An IAsyncResult that stores state information and any user defined data for this asynchronous operation.
	..*/
	public final void endNoop(IAsyncResult transferID)
	{
		endOperation(transferID);
	}
	
	/** 
	 Pings the mail server to ensure that it is available
	 <p> 
	..*/
	@Override
	public void noop(IConnection connection)
	{
		endNoop(beginNoop(connection, null, null));
	}
	
	/** 
	 Pings the mail server to ensure that it is available
	 <p> 
	..*/
	@Override
	public void noop()
	{
		noop((IConnection)null);
	}

	@Override
	void processConnection(ConnectionBase connection, int timeout)
	{
		ClientSession client = new ClientSession(connection);
		client.setTimeout(timeout);
		endNoop(client.beginExecute());
	}

	/**
	 Asynchronously sends the message on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param message The message to send.
	..*/
    public final IAsyncResult beginSend(IConnection connection, MailMessage message)
    {
		return beginSend(connection, Array.toGenericList(new MailMessage[] { message }), null, null, null);
    }

	/**
	 Asynchronously sends the message on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param mailMessage The message to send.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(IConnection connection, MailMessage mailMessage, AsyncCallback callback)
    {
		return beginSend(connection, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, null);
    }

	/**
	 Asynchronously sends the message on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param mailMessage The message to send.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(IConnection connection, MailMessage mailMessage, AsyncCallback callback, Object state)
    {
		return beginSend(connection, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, state);
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	..*/
    public final IAsyncResult beginSend(IConnection connection, String from, String recipients, String subject, String body)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[] { mailMessage }), null, null, null);
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(IConnection connection, String from, String recipients, String subject, String body, AsyncCallback callback)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, null);
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(IConnection connection, String from, String recipients, String subject, String body, AsyncCallback callback, Object state)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(connection, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, state);
    }


	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param messages The messages to send.
	..*/
    public final IAsyncResult beginSend(IConnection connection, MailMessage... messages)
    {
		return beginSend(connection, Array.toGenericList(messages), null, null, null);
    }
	
	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param messages The messages to send.
	..*/
	public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages)
    {
		return beginSend(connection, messages, null, null, null);
    }
	
	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param messages The messages to send.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, AsyncCallback callback)
    {
		return beginSend(connection, messages, null, callback, null);
    }
		
	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>

	 @param connection A protocol connection for sending the e-mail.
	 @param messages The messages to send.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, AsyncCallback callback, Object state)
    {
		return beginSend(connection, messages, null, callback, state);
    }

	/**
	 Asynchronously sends the message. 
	 <p>

	 @param mailMessage The message to send.
	..*/
    public final IAsyncResult beginSend(MailMessage mailMessage)
    {
		return beginSend(new MailMessage[] { mailMessage });
    }

	/**
	 Asynchronously sends the message. 
	 <p>
		
	 @param mailMessage The message to send.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(MailMessage mailMessage, AsyncCallback callback)
    {
		return beginSend(null, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, null);
    }

	/**
	 Asynchronously sends the message. 
	 <p>
	
	 @param mailMessage The message to send.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(MailMessage mailMessage, AsyncCallback callback, Object state)
    {
		return beginSend(null, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, state);
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body. 
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	..*/
    public final IAsyncResult beginSend(String from, String recipients, String subject, String body)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(new MailMessage[] { mailMessage });
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body. 
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	 @param callback The callback when request is successfully completed.
	..*/
    public final  IAsyncResult beginSend(String from, String recipients, String subject, String body, AsyncCallback callback)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(null, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, null);
    }

	/**
	 Asynchronously sends an e-mail with the specified sender, recipients, subject and body. 
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(String from, String recipients, String subject, String body, AsyncCallback callback, Object state)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        return beginSend(null, Array.toGenericList(new MailMessage[] { mailMessage }), null, callback, state);
    }
	
	/**
	 Asynchronously sends the messages. 
	 <p>

	 @param messages The messages to send.
	..*/
    public final IAsyncResult beginSend(MailMessage... messages)
    {
		return beginSend(null, Array.toGenericList(messages), null, null, null);
    }	

	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages)
    {
		return beginSend(null, messages, null, null, null);
    }

	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages, AsyncCallback callback)
    {
		return beginSend(null, messages, null, callback, null);
    }

	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages, AsyncCallback callback, Object state)
    {
		return beginSend(null, messages, null, callback, state);
    }

	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	..*/
    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate)
    {
		return beginSend(connection, messages, messageSentDelegate, null, null);
    }

	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback)
    {
		return beginSend(connection, messages, messageSentDelegate, callback, null);
    }

	/**
	 Asynchronously sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	 @param callback The callback when request is successfully completed.
	 @param asyncState A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(IConnection connection, Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback, Object asyncState)
    {
		if (messages == null)
            {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		MailBatchSender sender = connection == null ? new MailBatchSender(this, messages, useTnef, messageSentDelegate, getDeliveryMethod(), getPickupDirectoryLocation()) : new MailBatchSender(connection, messages, useTnef, messageSentDelegate, getDeliveryMethod(), getPickupDirectoryLocation());
		return sender.beginExecute(callback, asyncState);
	}
	
	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate)
    {
		return beginSend(null, messages, messageSentDelegate, null, null);
    }

	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	 @param callback The callback when request is successfully completed.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback)
    {
		return beginSend(null, messages, messageSentDelegate, callback, null);
    }

	/**
	 Asynchronously sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	 @param messageSentDelegate This delegate will be called for each message after its transmission attempt ends.
	 @param callback The callback when request is successfully completed.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	..*/
    public final IAsyncResult beginSend(Iterable<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentDelegate, AsyncCallback callback, Object state)
    {
		return beginSend(null, messages, messageSentDelegate, callback, state);
    }

	/**
	 Ends a pending asynchronous send operation.
	 <p>
	
	 @param asyncResult An object that stores state information and any user defined data for this asynchronous operation.
	..*/
    public final void endSend(IAsyncResult asyncResult)
    {
		endOperation(asyncResult);
    }

	/**
	 Sends an e-mail with the specified sender, recipients, subject and body. 
	 <p>
	
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	..*/
    public final void send(String from, String recipients, String subject, String body)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        send((IConnection) null, Array.toGenericList(new MailMessage[] { mailMessage }));
    }

    @Override
    public final void send(MailMessage message)
    {
        send((IConnection) null, Array.toGenericList(new MailMessage[] { message }));
    }

	/**
	 Sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	..*/
    public final void send(MailMessage... messages)
    {
		send((IConnection) null, Array.toGenericList(messages));
    }

	/**
	 Sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	..*/
    public final void send(MailMessageCollection messages)
    {
		send((IConnection) null, (Iterable) messages);
    }	

	/**
	 Sends the messages. 
	 <p>
	
	 @param messages The messages to send.
	..*/
    public final void send(Iterable<MailMessage> messages)
    {
		send((IConnection) null, messages);
    }

	/**
	 Sends an e-mail with the specified sender, recipients, subject and body on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param from A String that contains the address of the sender of the e-mail.
	 @param recipients A String that contains the address of the recipient of the e-mail.
	 @param subject A String that contains the subject line of the e-mail message.
	 @param body A String that contains the body of the e-mail message.
	..*/
    public final void send(IConnection connection, String from, String recipients, String subject, String body)
    {
        MailMessage mailMessage = new MailMessage(from, recipients, subject, body);
        send(connection, Array.toGenericList(new MailMessage[] { mailMessage }));
    }

	/**
	 Sends the message on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param message The message to send.
	..*/
    public final void send(IConnection connection, MailMessage message)
    {
        send(connection, Array.toGenericList(new MailMessage[] { message }));
    }

	/**
	 Sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	..*/
    public final void send(IConnection connection, MailMessage... messages)
    {
		send(connection, Array.toGenericList(messages));
    }

	/**
	 Sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	..*/
    public final void send(IConnection connection, MailMessageCollection messages)
    {
		send(connection, (Iterable) messages);
    }

	/**
	 Sends the messages on the specified connection. 
	 <p>
	
	 @param connection The SMTP connection for sending the e-mail.
	 @param messages The messages to send.
	..*/
    public final void send(IConnection connection, Iterable<MailMessage> messages)
    {
		endSend(beginSend(connection, messages, null, null, null));
    }
}

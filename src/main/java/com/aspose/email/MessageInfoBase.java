package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 MessageInfoBase is a base class for lightweight message instances.
*/
public abstract class MessageInfoBase implements IDisposable
{
	public MessageInfoBase()
	{
        mailMessage = new MailMessage();
	}

	MailMessage mailMessage;

	/**
	 HeaderCollection class.Contains message headers.
	*/
	public final HeaderCollection getHeaders()
	{
		return mailMessage.getHeaders();
	}

	/**
	 Returns the subject line from this MailMessage.
	*/
	public final String getSubject()
	{
		return mailMessage.getSubject();
	}

	/**
	 Returns MailAddressCollection that consists of Mail recipients.
	*/
	public MailAddressCollection getTo()
	{
		return mailMessage.getTo();
	}

	/**
	 Returns MailAddressCollection that consists of the Cc
	 email address.
	*/
	public MailAddressCollection getCC()
	{
		return mailMessage.getCC();
	}

	/**
	 Returns MailAddressCollection that consists of the Bcc
	 email address.
	*/
	public MailAddressCollection getBcc()
	{
		return mailMessage.getBcc();
	}

	/**
	 Returns MailAddress from property of this MailMessage.
	 @see MailMessage#getFrom
	*/
	public final MailAddress getFrom()
	{
		return mailMessage.getFrom();
	}

    /// <summary>
    /// Returns MailAddress from Sender header property if present or From property otherwise of this MailMessage.
    /// </summary>
    /// <seealso cref="From"/>
    /// <seealso cref="Headers"/>
    /// <seealso cref="MailMessage.Sender"/>
    public final MailAddress getSender()
    {
        MailAddress sender = mailMessage.getSender();
        if (sender == null)
        {
            return mailMessage.getFrom();
        }

        return sender;
    }

	/**
	 Gets the mailto: and http: URI to unsubscribe from mailing list.
	*/
	public final String getListUnsubscribe()
	{
		return mailMessage.getListUnsubscribeValue();
	}


	private long size;

	/**
	 Gets the size of the message.
	*/
	public final long getSize()
	{
		return size;
	}

	final void setSize(long value)
	{
		size = value;
	}

	final void setMailMessage(MailMessage value)
	{
		mailMessage = value;
	}

	/** 
	 Implements the Dispose method of IDisposable interface. Releases all managed and unmanaged resources used by the object.
	*/
	@Override
	public void dispose()
	{
        if (mailMessage != null)
        {
            mailMessage.dispose();
        }
	}

	/** 
	 Returns a String that represents the current MessageInfoBase.
	*/
	@Override
	public String toString()
	{
		return getSubject();
	}
}

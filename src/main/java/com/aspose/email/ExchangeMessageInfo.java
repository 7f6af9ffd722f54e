package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

import java.util.Date;

/**
 * Holds information about a message stored on the Microsoft Exchange or Outlook server.
 */
public abstract class ExchangeMessageInfo extends MessageInfoBase
{
    private int messageInfoType = 0;
	
	private String uniqueUri;

	private boolean read;

	private boolean hasAttachments;

	private DateTime internalDateTime = new DateTime();

	private final ExchangeAttachmentInfoCollection attachments =
		new ExchangeAttachmentInfoCollection();
	
	private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<>();

	/**
	 * Initializes a new instance of this class.
	 */
	protected ExchangeMessageInfo()
	{
	}

	/**
	 * Returns the original message deliver/send date from local message.
	 *
	 * @return The original message deliver/send date
	 */
	public Date getDate()
	{
		return DateTime.toJava(getDateTime());
	}

	DateTime getDateTime()
	{
		return mailMessage.getRawDate();
	}

	/**
	 * Returns date and time of the latest delivery or last access attempt.
	 *
	 * @return The date and time of the latest delivery or last access attempt.
	 */
	public Date getInternalDate()
	{
		return DateTime.toJava(getInternalDateTime());
	}

	DateTime getInternalDateTime()
	{
		return internalDateTime;
	}

	final void setInternalDateTime(DateTime value)
	{
		value.CloneTo(this.internalDateTime);
	}

	/**
	 * Returns message unique identifier
	 *
	 * @return The message unique identifier
	 */
	public String getMessageId()
	{
		return mailMessage.getMessageId();
	}

	public ExchangeAttachmentInfoCollection getAttachments()
	{
		return this.attachments;
	}
	
	final Dictionary<PropertyDescriptor, Object> getPropertyValues()
	{
		return this.propertyValues;
	}
	
	public String getUniqueUri(){
		return uniqueUri;
	}
	
	final void setUniqueUri(String uniqueUri){
		this.uniqueUri = uniqueUri;
	}
	
	public boolean isRead(){
		return read;
	}
	
	final void setRead(boolean read){
		this.read = read;
	}
	
	
	public boolean hasAttachments(){
		return hasAttachments;
	}
	
	final void setHasAttachments(boolean hasAttachments){
		this.hasAttachments = hasAttachments;
	}
	
	public int getMessageInfoType() {
		return messageInfoType;
	}
	
	final void setMessageInfoType(int value) {
		this.messageInfoType = value;
	}
}

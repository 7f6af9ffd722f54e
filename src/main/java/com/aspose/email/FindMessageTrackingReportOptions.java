package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

/**
 * Options for initializing the search of message tracking report.
 */
public final class FindMessageTrackingReportOptions
{
	private String scope;
	
	private String domain;
	
	private MailAddress sender;
	
	private MailAddress recipient;
	
	private String subject;
	
	private DateTime startDateTime = new DateTime();
	
	private DateTime endDateTime = new DateTime();
	
	private String messageId;
	
	private MailAddress federatedDeliveryMailbox;
	
	private String diagnosticsLevel;
	
	/**
	 * Initializes the new instance of FindMessageTrackingReportOptions class.
	 * @param scope The scope of the search.
	 * @param domain The domain.
	 */
	public FindMessageTrackingReportOptions(String scope, String domain)
	{
		setScope(scope);
		setDomain(domain);
	}
	
	/**
	 * Gets the scope of the search.
	 * @return The scope of the search.
	 */
	public final String getScope()
	{
		return scope;
	}
	
	/**
	 * Sets the scope of the search.
	 * @param value The scope of the search.
	 */
	public final void setScope(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		scope = value;
	}
	
	/**
	 * Gets the domain.
	 * @return The domain.
	 */
	public final String getDomain()
	{
		return domain;
	}
	
	/**
	 * Sets the domain.
	 * @param value The domain.
	 */
	public final void setDomain(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		domain = value;
	}
	
	/**
	 * Gets the sender.
	 * @return The sender.
	 */
	public final MailAddress getSender()
	{
		return sender;
	}
	
	/**
	 * Sets the sender.
	 * @param value The sender.
	 */
	public final void setSender(MailAddress value)
	{
		sender = value;
	}
	
	/**
	 * Gets the recipient.
	 * @return The recipient.
	 */
	public final MailAddress getRecipient()
	{
		return recipient;
	}
	
	/**
	 * Sets the recipient.
	 * @param value The recipient.
	 */
	public final void setRecipient(MailAddress value)
	{
		recipient = value;
	}
	
	/**
	 * Gets the subject.
	 * @return The subject.
	 */
	public final String getSubject()
	{
		return subject;
	}
	
	/**
	 * Sets the subject.
	 * @param value The subject.
	 */
	public final void setSubject(String value)
	{
		subject = value;
	}
	
	/**
	 * Gets the start date and time.
	 * @return The start date and time.
	 */
	public final java.util.Date getStartDateTime()
	{
		return DateTime.toJava(this.getStartDateTimeRaw());
	}
	
	DateTime getStartDateTimeRaw()
	{
		return startDateTime;
	}
	
	/**
	 * Sets the start date and time.
	 * @param value The start date and time.
	 */
	public final void setStartDateTime(java.util.Date value)
	{
		this.setStartDateTimeRaw(DateTime.fromJava(value));
	}
	
	void setStartDateTimeRaw(DateTime value)
	{
		value.CloneTo(startDateTime);
	}
	
	/**
	 * Gets the ending date and time.
	 * @return The end date and time.
	 */
	public final java.util.Date getEndDateTime()
	{
		return DateTime.toJava(this.getEndDateTimeRaw());
	}
	
	DateTime getEndDateTimeRaw()
	{
		return endDateTime;
	}
	
	/**
	 * Sets the end date and time.
	 * @param value The end date and time.
	 */
	public final void setEndDateTime(java.util.Date value)
	{
		this.setEndDateTimeRaw(DateTime.fromJava(value));
	}
	
	void setEndDateTimeRaw(DateTime value)
	{
		value.CloneTo(endDateTime);
	}
	
	/**
	 * Indicates the MessageId value to search.
	 * @return The message id.
	 */
	public final String getMessageId()
	{
		return messageId;
	}
	
	/**
	 * Indicates the MessageId value to search.
	 * @param value The message id.
	 */
	public final void setMessageId(String value)
	{
		messageId = value;
	}
	
	/**
	 * Indicates a message delivery mailbox for which the message tracking report should be returned.
	 * @return The federated delivery mailbox.
	 */
	public final MailAddress getFederatedDeliveryMailbox()
	{
		return federatedDeliveryMailbox;
	}
	
	/**
	 * Indicates a message delivery mailbox for which the message tracking report should be returned.
	 * @param value The federated delivery mailbox.
	 */
	public final void setFederatedDeliveryMailbox(MailAddress value)
	{
		federatedDeliveryMailbox = value;
	}
	
	/**
	 * Indicates a kind of detailed information should be searched.
	 * @return The diagnostics level.
	 */
	public final String getDiagnosticsLevel()
	{
		return diagnosticsLevel;
	}
	
	/**
	 * Indicates a kind of detailed information should be searched.
	 * @param value The diagnostics level.
	 */
	public final void setDiagnosticsLevel(String value)
	{
		diagnosticsLevel = value;
	}
}

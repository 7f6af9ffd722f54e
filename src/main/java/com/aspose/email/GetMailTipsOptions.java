package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

public final class GetMailTipsOptions
{
	private MailAddress sendingAs;
	
	private MailAddressCollection recipients = new MailAddressCollection();
	
	private int mailTipsRequested;
	
	public GetMailTipsOptions(MailAddress sendingAs, MailAddressCollection recipients, int mailTipsRequested)
	{
		setSendingAs(sendingAs);
		setRecipients(recipients);
		setMailTipsRequested(mailTipsRequested);
	}
	
	/** 
	 User account that is sending the request

	*/
	public final MailAddress getSendingAs() {
		return sendingAs; }
	
	public final void setSendingAs(MailAddress value) {
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.sendingAs = value;
	}
	
	/** 
	 The recipients (of a potential meeting request) for which you want to get MailTips.

	*/
	public final MailAddressCollection getRecipients() {
		return recipients; }
	
	public final void setRecipients(MailAddressCollection value) {
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.recipients = value;
	}
	
	/** 
	 The type of mail tips returned

	*/
	public final int getMailTipsRequested() {
		return mailTipsRequested; }
	
	public final void setMailTipsRequested(int value) {
		this.mailTipsRequested = value;
	}
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 Represents the options for getting a message tracking report.
*/
public final class GetMessageTrackingReportOptions
{
	private String scope;
	private int reportTemplate;
	private MailAddress recipientFilter;
	private String messageTrackingReportId;
	private boolean returnQueueEvents;
	private String diagnosticsLevel;
	
	/**
	 Initializes a new instance of the <see cref="GetMessageTrackingReportOptions"/> class.
	 
	 @param scope The scope of the tracking request.
	 @param messageTrackingReportId The message identifier of the tracking request.
	*/
	public GetMessageTrackingReportOptions(String scope, String messageTrackingReportId)
	{
		setScope(scope);
		setMessageTrackingReportId(messageTrackingReportId);
	}
	
	/**
	 Gets or sets the scope of the tracking request.
	 
	*/
	public final String getScope() {
		return scope; }
	
	public final void setScope(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.scope = value;
	}
	
	/**
	 Gets or sets the template of your reports which includes specific details.
	 
	*/
	public final int getReportTemplate() {
		return reportTemplate; }
	
	public final void setReportTemplate(int value) {
		this.reportTemplate = value; }
	
	/**
	 Gets or sets the optional recipient of your report, by email address.
	 
	*/
	public final MailAddress getRecipientFilter() {
		return recipientFilter; }
	
	public final void setRecipientFilter(MailAddress value) {
		this.recipientFilter = value; }
	
	/**
	 Gets or sets the ID of the specific message that you want a report on.
	 
	*/
	public final String getMessageTrackingReportId() {
		return messageTrackingReportId; }
	
	public final void setMessageTrackingReportId(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		this.messageTrackingReportId = value;
	}
	
	/**
	 Gets or sets a value indicating whether to return queue events.
	 
	*/
	public final boolean getReturnQueueEvents() {
		return returnQueueEvents; }
	
	public final void setReturnQueueEvents(boolean value) {
		this.returnQueueEvents = value;	}
	
	/**
	 Gets or sets the diagnostics level.
	 
	*/
	public final String getDiagnosticsLevel() {
		return diagnosticsLevel; }
	
	public final void setDiagnosticsLevel(String value) {
		this.diagnosticsLevel = value; }
}

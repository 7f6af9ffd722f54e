package com.aspose.email;

/**
 * <p>
 * Represents the result of the analysis of a message for a bounce (a non-delivery report).
 * </p>
 */
public class BounceResult
{
	/**
	 * Until set, bounced is false, action is 0, and the texts and the attached message are null.
	 */
	private boolean bounced;
	private int action;
	private String recipient;
	private String status;
	private String reason;
	private MailMessage attachedMessage;

	/** <p>Gets a value indicating whether the message is a bounce.</p> */
	public final boolean isBounced() { return bounced; }

	/**
	 * The setters are package-private: only code in this package fills the result, and callers
	 * outside can only read it.
	 */
	final void setBounced(boolean value) { bounced = value; }

	/** <p>Gets the action the bounce reports (failed, delayed, delivered, relayed, expanded...).</p> */
	public final int getAction() { return action; }

	final void setAction(int value) { action = value; }

	/** <p>Gets the address of the recipient the bounce is about.</p> */
	public final String getRecipient() { return recipient; }

	final void setRecipient(String value) { recipient = value; }

	/** <p>Gets the delivery status code of the bounce.</p> */
	public final String getStatus() { return status; }

	final void setStatus(String value) { status = value; }

	/** <p>Gets the diagnostic text of the bounce.</p> */
	public final String getReason() { return reason; }

	final void setReason(String value) { reason = value; }

	/** <p>Gets the original message attached to the bounce, if any.</p> */
	public final MailMessage getAttachedMessage() { return attachedMessage; }

	final void setAttachedMessage(MailMessage value) { attachedMessage = value; }
}

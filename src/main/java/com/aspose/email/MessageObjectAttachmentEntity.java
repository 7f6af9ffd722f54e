package com.aspose.email;

/**
 An attachment of a {@link MessageObject}: its properties, and the embedded message or the OLE storage it holds.
 */
final class MessageObjectAttachmentEntity implements IMessageObjectPropertyContainer
{
	private final MessageObjectPropertiesCollection properties;
	private MessageObject embeddedMessage;
	private CustomAttachmentStorage customAttachmentStorageData;

	MessageObjectAttachmentEntity(MessageObjectPropertiesCollection properties)
	{
		// The property collection is fixed at construction. The other two members can be set later
		// and may stay null.
		this.properties = properties;
	}

	@Override
	public final MessageObjectPropertiesCollection getProperties()
	{
		return properties;
	}

	/** The embedded message (attach method 5), or null. */
	final MessageObject getEmbeddedMessage()
	{
		return embeddedMessage;
	}

	final void setEmbeddedMessage(MessageObject value)
	{
		// This setter does not clear customAttachmentStorageData. Callers keep the two members
		// from both being set.
		embeddedMessage = value;
	}

	/** The streams of an OLE attachment storage (attach method 6), or null. */
	final CustomAttachmentStorage getCustomAttachmentStorageData()
	{
		return customAttachmentStorageData;
	}

	final void setCustomAttachmentStorageData(CustomAttachmentStorage value)
	{
		// This setter does not clear embeddedMessage.
		customAttachmentStorageData = value;
	}
}

/*
 * Converts note items, with their body, attachments, color, size and position, between the
 * MapiNote model and the Exchange Web Services MessageType in both directions. Each wrapper holds
 * one side, chosen by its constructor (kind 1 for a MapiNote, kind 0 for a MessageType); the
 * getter for that side returns it as stored, while the getter for the other side builds a new
 * object on every call. The time zone given at construction converts dates when reading a
 * MessageType and decides how the creation time is tagged when writing one.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

class NoteWrapper
{
	private final int kind;

	private MapiNote note;

	private MessageType message;

	private final String timeZone;

	private int flags = 1;

	public NoteWrapper(MapiNote note, String timeZone)
	{
		kind = 1;
		this.note = note;
		this.timeZone = timeZone;
	}

	public NoteWrapper(MessageType message, String timeZone)
	{
		kind = 0;
		this.message = message;
		this.timeZone = timeZone;
	}

	public final MapiNote getNote()
	{
		switch (kind)
		{
			case 0:

				return buildNote();
			case 1:
				return note;
			default:
				// kind is final and set only to 0 or 1 by the constructors, so this throw is not
				// reached through them.
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
		}
	}

	private MapiNote buildNote()
	{
		MapiNote note = new MapiNote();
		note.setSubject(message.getSubject());
		// Without a sent time the creation time starts as DateTime.MinValue; a CLIENT_SUBMIT_TIME
		// extended property read later overrides either value.
		note.setCreationDateTime(
				message.getDateTimeSentSpecified()
						? TimeZoneConverter.convertTime(DateConverter2.toDateTime(message.getDateTimeSent()), timeZone)
						: DateTime.MinValue.Clone());
		if (message.getBody() != null && message.getBody().getValue() != null)
		{
			// Any body type other than HTML maps to body type 0.
			int bodyType = message.getBody().getBodyType() == BodyTypeType.HTML ? 1 : 0;
			note.setBodyContent(message.getBody().getValue(), bodyType);
		}
		if (message.getAttachments() != null)
		{
			for (AttachmentType attachment : message.getAttachments().getItemAttachmentOrFileAttachment())
			{
				MapiAttachment mapiAttachment = null;
				// tryCast yields null for non-file attachments, which then go to the
				// item-attachment branch.
				FileAttachmentType fileAttachment = com.aspose.email.internal.util.IntegerFormatter.tryCast(attachment, FileAttachmentType.class);
				if(fileAttachment != null)
				{
					byte[] content = fileAttachment.getContent();
					// A missing content array becomes empty, a missing attachment id becomes an
					// empty string and an unspecified size becomes 0.
					if (content == null)
					{
						content = new byte[0];
					}
					mapiAttachment = new MapiAttachment(fileAttachment.getAttachmentId() != null ? fileAttachment.getAttachmentId().getId() : StringHelper.EMPTY,
							fileAttachment.getName(), content, fileAttachment.getContentType(),
							fileAttachment.getSizeSpecified() ? fileAttachment.getSize().intValue() : 0);
				}
				else
				{
					final boolean isItem = com.aspose.email.internal.util.IntegerFormatter.isInstance(attachment, ItemAttachmentType.class);
					if(isItem)
					{
						ItemAttachmentType ia = (ItemAttachmentType) attachment;
						byte[] content = new byte[0];
						if (ia.getItem() != null && ia.getItem().getMimeContent() != null && ia.getItem().getMimeContent().getValue() != null)
						{
							// Item attachments carry their MIME content as Base64 text, decoded
							// here into the attachment bytes; without it the content stays empty.
							content = NumberUtil.fromBase64String(ia.getItem().getMimeContent().getValue());
						}
						mapiAttachment = new MapiAttachment(ia.getAttachmentId() != null ? ia.getAttachmentId().getId() : StringHelper.EMPTY,
								ia.getName(), content, ia.getContentType(),
								ia.getSizeSpecified() ? ia.getSize().intValue() : 0);
					}
				}
				// Attachments of any other type leave mapiAttachment null and are skipped.
				if (mapiAttachment != null)
				{
					note.getAttachments().addMapiAttachment(mapiAttachment);
				}
			}
		}
		if (message.getExtendedProperty() != null && message.getExtendedProperty().size() > 0)
		{
			for (ExtendedPropertyType ep : message.getExtendedProperty())
			{
				PropertyDescriptor descriptor = TimeZoneConverter.toDescriptor(ep.getExtendedFieldURI());
				Object value = TimeZoneConverter.toValue(descriptor, ep.getItem(), this.timeZone);
				// Extended properties are read after the sent time, so a client submit time here
				// replaces the creation time set above, converted with the wrapper's time zone.
				if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.CLIENT_SUBMIT_TIME))
				{
					note.setCreationDateTime(
							TimeZoneConverter.convertTime(
									com.aspose.email.internal.util.IntegerFormatter.unbox(value, DateTime.class).Clone(),
									this.timeZone).Clone());
				}
				else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.NOTE_COLOR)){
					// Color is cast directly from the converted value, while the size and position
					// values go through unbox.
					note.setColor((Integer)value);
				}
				else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.NOTE_HEIGHT)){
					note.setHeight(com.aspose.email.internal.util.IntegerFormatter.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.NOTE_WIDTH)){
					note.setWidth(com.aspose.email.internal.util.IntegerFormatter.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.NOTE_X)){
					note.setXPosition(com.aspose.email.internal.util.IntegerFormatter.unbox(value, int.class));
				}
				else if (PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.NOTE_Y)){
					note.setYPosition(com.aspose.email.internal.util.IntegerFormatter.unbox(value, int.class));
				}
				else
				{
					// Descriptors not matched above are copied onto the note unchanged as generic
					// properties.
					note.setProperty(descriptor, value);
				}
			}
		}
		return note;
	}

	public final MessageType getMessage()
	{
		switch (kind)
		{
			case 0:
				return message;
			case 1:
				return buildMessage();
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
		}
	}

	private MessageType buildMessage()
	{
		MessageType mess = new MessageType();
		mess.setItemClass(ResourceStringDecoder.decode(new byte[] {}));
		mess.setSubject(note.getSubject());
		// Body types 0 and 2 are written as a text body from getBody and type 1 as an HTML body
		// from getBodyHtml; an empty body leaves the message without one, and any other type
		// throws.
		switch (note.getBodyType())
		{
			case 0:
			case 2:
				if (!StringHelper.isNullOrEmpty(note.getBody()))
				{
					mess.setBody(new BodyType());
					mess.getBody().setBodyType1(BodyTypeType.TEXT);
					mess.getBody().setValue(note.getBody());
				}
				break;
			case 1:
				if (!StringHelper.isNullOrEmpty(note.getBodyHtml()))
				{
					mess.setBody(new BodyType());
					mess.getBody().setBodyType1(BodyTypeType.HTML);
					mess.getBody().setValue(note.getBodyHtml());
				}
				break;
			default:
				throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", com.aspose.email.internal.util.IntegerFormatter.box(note.getBodyType()));
		}
		boolean isTimeZonePropertiesPresent = !StringHelper.isNullOrEmpty(timeZone);
		Dictionary<PropertyDescriptor, Object> properties = new Dictionary<PropertyDescriptor, Object>();
		// With a time zone set, the creation time is re-tagged with DateTime kind 0 before being
		// stored; without one it is stored as is.
		DateTime creationDateTime = !isTimeZonePropertiesPresent ? note.getCreationDateTime() : DateTime.specifyKind(note.getCreationDateTime().Clone(), 0L).Clone();
		// The creation time plus the five color, size and position values are gathered here and
		// handed to copyProperties together with the note.
		properties.addItem(KnownPropertyList.CLIENT_SUBMIT_TIME, com.aspose.email.internal.util.IntegerFormatter.box(creationDateTime));
		properties.addItem(KnownPropertyList.NOTE_COLOR, com.aspose.email.internal.util.IntegerFormatter.box(note.getColor()));
		properties.addItem(KnownPropertyList.NOTE_HEIGHT, com.aspose.email.internal.util.IntegerFormatter.box(note.getHeight()));
		properties.addItem(KnownPropertyList.NOTE_WIDTH, com.aspose.email.internal.util.IntegerFormatter.box(note.getWidth()));
		properties.addItem(KnownPropertyList.NOTE_X, com.aspose.email.internal.util.IntegerFormatter.box(note.getXPosition()));
		properties.addItem(KnownPropertyList.NOTE_Y, com.aspose.email.internal.util.IntegerFormatter.box(note.getYPosition()));
		MapiItemConverter.copyProperties(note, properties, mess);
		return mess;
	}
}

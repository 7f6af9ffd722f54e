/*
 * Holds a message as three collections, properties, recipients and attachments, loaded from MSG
 * data by MapiMessageReader and written back by MapiMessageWriter. Instances come either from
 * prebuilt collections or from a stream or file. Loading and saving accept only the Msg format;
 * any other format throws ArgumentOutOfRangeException. getIdForNamedProperty scans all containers
 * for the next free named-property id.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.ht.StreamActions;
import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public final class MessageObject implements IMessageObjectPropertyContainer
{
	private MessageObjectPropertiesCollection properties;

	@Override
	public final MessageObjectPropertiesCollection getProperties()
	{
		return properties;
	}

	/**
	 * Reads the codepage property through tryGetValue and falls back to the default code page when
	 * the property is absent.
	 */
	public final int getCodepage()
	{
		MessageObjectProperty codepageProperty = getProperties().tryGetValue(0x3FFD0003L);
		if (codepageProperty != null)
		{
			return codepageProperty.toInt();
		}
		return com.aspose.email.CodePages.getDefault().getCodePage();
	}

	private MessageObjectRecipientsCollection recipients;

	public final MessageObjectRecipientsCollection getRecipients()
	{
		return recipients;
	}

	private MessageObjectAttachmentsCollection attachments;

	public final MessageObjectAttachmentsCollection getAttachments()
	{
		return attachments;
	}

	private MessageObject()
	{
	}

	/**
	 * Takes the three collections as given, with no null checks.
	 */
	MessageObject(MessageObjectPropertiesCollection properties, MessageObjectRecipientsCollection recipients, MessageObjectAttachmentsCollection attachments)
	{
		this();
		this.properties = properties;
		this.recipients = recipients;
		this.attachments = attachments;
	}

	public MessageObject(InputStream stream, int loadFormat)
	{
		this(Stream.fromJava(stream), loadFormat);
	}

	MessageObject(Stream in, int type)
	{
		this();
		load(in, type);
	}

	/**
	 * Opens the file, loads it, reports stream usage, and disposes the stream in finally even when
	 * loading throws.
	 */
	public MessageObject(String fileName, int loadFormat)
	{
		FileStream fs = FileHelper.open(fileName, 3, 1);
		try
		{
			load(fs, loadFormat);
			Metered.reportStreamUsage(fs);
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}
	}

	/**
	 * Throws ArgumentNullException for a null stream, and ArgumentOutOfRangeException for any
	 * format other than Msg.
	 */
	private void load(Stream in, int type)
	{
		if (in == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		switch (type)
		{
			case MessageObjectLoadFormat.Msg:
			{
				MapiMessageReader reader = new MapiMessageReader(in);
				try
				{
					// The collections are taken from the reader before it is disposed in the
					// finally block.
					this.properties = reader.getProperties();
					this.recipients = reader.getRecipients();
					this.attachments = reader.getAttachments();
				}
				finally
				{
					if (reader != null)
					{
						reader.dispose();
					}
				}
				break;
			}

			default:
				throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	public final void save(String fileName, int format)
	{
		FileStream fs = FileHelper.create(fileName);
		try
		{
			saveToStream(fs, format);
			Metered.reportStreamUsage(fs);
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}
	}

	/**
	 * StreamActions runs the write action over the Java output stream, which saveToStream writes
	 * through the Stream wrapper.
	 */
	public final void save(OutputStream stream, int format)
	{
		StreamActions.run(new StreamWriteAction(stream) 
			{
				@Override
				public void write(Stream s) 
				{
					saveToStream(s, format);
				}
			});
	}

	void saveToStream(Stream out, int type)
	{
		if (out == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		switch (type)
		{
			case MessageObjectLoadFormat.Msg:
				writeToStream(out);
				break;

			default:
				throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	private void writeToStream(Stream out)
	{
		(new MapiMessageWriter()).writeMessage(out, this);
	}

	/**
	 * Returns one above the highest named-property id found in the message, its recipients, its
	 * attachments and their embedded messages; with no named ids above 0x7FFF the result is
	 * 0x8000, and a highest id of 0x8005 gives 0x8006.
	 */
	public final int getIdForNamedProperty()
	{
		int maxId = getMaxPropertyId(this);

		Iterator iterator = getRecipients().iterator();
		while (iterator.hasNext())
		{
			int id = getMaxPropertyId((MessageObjectRecipientEntity) iterator.next());
			if (id > maxId)
			{
				maxId = id;
			}
		}

		int id;
		for (MessageObjectAttachmentEntity attachment : getAttachments())
		{
			// A missing embedded message contributes 0, which never wins because getMaxPropertyId
			// returns at least 0x7FFF; only the embedded message's own properties are scanned, not
			// its recipients or attachments.
			id = MathUtil.max(getMaxPropertyId(attachment), attachment.getEmbeddedMessage() != null ? getMaxPropertyId(attachment.getEmbeddedMessage()) : 0);
			if (id > maxId)
			{
				maxId = id;
			}
		}

		return maxId + 1;
	}

	private static int getMaxPropertyId(IMessageObjectPropertyContainer propertyContainer)
	{
		// Starts at 0x7FFF so only named properties with higher ids can raise the result.
		int maxId = 0x7FFF;
		for (MessageObjectProperty property : propertyContainer.getProperties())
		{
			if (property.getNamed() && property.getId() > maxId)
			{
				maxId = property.getId();
			}
		}
		return maxId;
	}
}

package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.logging.Log;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MapiMessageReader extends MapiReaderBase
{
	private PropertyBag storage;
	private PropertyBag parentStorage;
	private boolean disposed;
	private int recipientCount;
	private int attachmentCount;
	private int headerOffset = 32;

	private final int attachmentHeaderSize = 8;
	private final int recipientHeaderSize = 8;
	private final int embeddedHeaderSize = 24;
	private final int entrySize = 16;
	private final CodePageHolder nameIdMap = new CodePageHolder();

	private MapiMessageReader()
	{
	}

	public MapiMessageReader(Stream fileImage)
	{
		this();

		if (fileImage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		CompoundDocument document = new CompoundDocument(fileImage);
		initialize(document.getRoot(), document.getRoot());
	}

	// private ctor
	private MapiMessageReader(PropertyBag storage, PropertyBag parentStorage, int headerOffset)
	{
		this();

		this.headerOffset = headerOffset;
		initialize(storage, parentStorage);
	}

	private void initialize(PropertyBag storage, PropertyBag parentStorage)
	{
		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (parentStorage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		this.storage = storage;
		this.parentStorage = parentStorage;

		MemoryStream propertiesStream = this.storage.getStream(StreamNames.propertiesStreamName());
		if (propertiesStream == null)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		StreamInts.readInt32At(propertiesStream, 8);
		StreamInts.readInt32At(propertiesStream, 12);
		recipientCount = StreamInts.readInt32At(propertiesStream, 16);
		attachmentCount = StreamInts.readInt32At(propertiesStream, 20);

		// 0x3FDE0003: internet code page property tag
		byte[] entry = findEntry(1071513603L, propertiesStream, headerOffset);
		if (entry != null)
		{
			int cp = BitConverter.toInt32(entry, 8);
			try
			{
				Encoding encoding = CodePages.getCodePage(cp);
				nameIdMap.setEncoding(encoding);
			}
			catch (RuntimeException argException)
			{
				Log.warning(StringHelper.concat(new String[]{}));
			}
		}

		propertiesStream.setPosition(0);
	}

	public MessageObjectPropertiesCollection getProperties()
	{
		checkNotDisposed();
		return readProperties(storage, headerOffset);
	}

	public MessageObjectAttachmentsCollection getAttachments()
	{
		checkNotDisposed();

		MessageObjectAttachmentsCollection result = new MessageObjectAttachmentsCollection();

		if (attachmentCount > 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			attachmentCount = 1;
		}

		for (int i = 0; i < attachmentCount; i++)
		{
			PropertyBag attachStorage = storage.getBag(StreamNames.attachmentStorageName(i));
			if (attachStorage == null)
			{
				continue;
			}

			MessageObjectAttachmentEntity attachment = new MessageObjectAttachmentEntity(readProperties(attachStorage, attachmentHeaderSize));
			result.addItem(attachment);

			boolean embeddedMessageExists = attachStorage.containsKey(StreamNames.embeddedStorageName());
			PropertyBag embeddedMessageStorage = embeddedMessageExists ? IntegerFormatter.asType(attachStorage.getObject(StreamNames.embeddedStorageName()), PropertyBag.class) : null;

			if (embeddedMessageExists && embeddedMessageStorage == null)
			{
				throw new FileCorruptedException(ResourceStringDecoder.decode(new byte[]{}));
			}

			if (embeddedMessageStorage != null)
			{
				// check if this is a MSG
				MessageObjectProperty AfferMethody = attachment.getProperties().tryGetValue(MapiPropertyTag.PR_ATTACH_METHOD);

				if (AfferMethody != null)
				{
					int attachMethod = AfferMethody.toInt();
					if (attachMethod == 5 /*ATTACH_EMBEDDED_MSG*/)
					{
						MapiMessageReader embeddedReader = new MapiMessageReader(embeddedMessageStorage, storage, embeddedHeaderSize);
						MessageObject embeddedMessage;
						try
						{
							embeddedMessage = new MessageObject(embeddedReader.getProperties(), embeddedReader.getRecipients(), embeddedReader.getAttachments());
						}
						finally
						{
							if (embeddedReader != null)
							{
								embeddedReader.dispose();
							}
						}
						// Attach this embedded message object to the attachment
						attachment.setEmbeddedMessage(embeddedMessage);
					}
					else if (attachMethod == 6 /*ATTACH_OLE*/)
					{
						// Extract fields from embedded storage
						CustomAttachmentStorage cusAttachmentStorage = new CustomAttachmentStorage();

						// Filling dataset with fields and their data
						for (String streamName : embeddedMessageStorage.getKeys())
						{						
							MemoryStream strmField = embeddedMessageStorage.getStream(streamName);
							cusAttachmentStorage.getDataSet().addItem(streamName, strmField.toArray());						
						}

						// Set the field <-> data set on the attachment
						attachment.setCustomAttachmentStorageData(cusAttachmentStorage);
					}
				}
			}
		}

		return result;
	}

	public MessageObjectRecipientsCollection getRecipients()
	{
		checkNotDisposed();

		MessageObjectRecipientsCollection result = new MessageObjectRecipientsCollection();
		if (recipientCount > 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			recipientCount = 1;
		}

		for (int i = 0; i < recipientCount; i++)
		{
			PropertyBag recipientStorage = storage.getBag(StreamNames.recipientStorageName(i));
			if (recipientStorage == null)
			{
				continue;
			}

			MessageObjectRecipientEntity recipient = new MessageObjectRecipientEntity(readProperties(recipientStorage, recipientHeaderSize));
			result.addItem(recipient);
		}

		return result;
	}

	private byte[] findEntry(long tag, MemoryStream propertiesStream, int headerSize)
	{
		propertiesStream.setPosition(headerSize);

		byte[] entryBuff = new byte[16 /*entrySize*/];
		int entryCount = (int)((propertiesStream.getLength() - headerSize) / entrySize);
		for (int i = 0; i < entryCount; i++)
		{
			propertiesStream.read(entryBuff, 0, entrySize);
			if ((BitConverter.toUInt32(entryBuff, 0) & 0xFFFFFFFFL) == tag)
			{
				propertiesStream.setPosition(0);
				return entryBuff;
			}
		}

		propertiesStream.setPosition(0);
		return null;
	}

	private MessageObjectPropertiesCollection readProperties(PropertyBag objectStorage, int headerSize)
	{
		MessageObjectPropertiesCollection result = new MessageObjectPropertiesCollection();
		MemoryStream propertiesStream = objectStorage.getStream(StreamNames.propertiesStreamName());
		if (propertiesStream == null)
		{
			return result;
		}

		propertiesStream.setPosition(headerSize);

		int entryCount = (int)((propertiesStream.getLength() - headerSize) / entrySize);
		for (int i = 0; i < entryCount; i++)
		{
			byte[] entryBuff = new byte[16 /*entrySize*/];
			propertiesStream.read(entryBuff, 0, entrySize);

			int propType = BitConverter.toUInt16(entryBuff, 0) & 0xFFFF;
			Logger2.require(com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(MapiType.class), propType), ResourceStringDecoder.decode(new byte[]{}));

			result.addItem(PropertyReaderFactory.forPropertyType(propType).readProperty(objectStorage, parentStorage, nameIdMap, entryBuff));
		}

		propertiesStream.setPosition(0);
		return result;
	}

	private void checkNotDisposed()
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	@Override
	public void dispose()
	{
		releaseResources(true);
	}

	private void releaseResources(boolean disposing)
	{
		if (!disposed)
		{
			storage = null;
			disposed = true;
		}
	}
}

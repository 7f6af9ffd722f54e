/*
 * Reads a message from a compound document, opened from a path, an InputStream or a Stream, and
 * exposes its properties, recipients and attachments. initialize checks the storage, reads the
 * recipient and attachment counts at offsets 16 and 20 of the property stream, and picks a text
 * encoding from the code page entry. The getters then parse 16-byte entries that follow a header
 * of 32 bytes for the root, 24 for embedded messages and 8 for attachments and recipients.
 * readMessage and readAttachments instead build a MapiMessage through name-based handlers, and
 * saveToFile strips prefixed root entries before writing the file. dispose makes the three getters
 * throw.
 */
package com.aspose.email;

import com.aspose.email.internal.core.GC;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.diagnostics.Log;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.io.InputStream;

/**
 
 <p>Generates MapiMessage objects from Storage.</p>
 
*/
public final class MapiMessageReader implements IDisposable {
    /**
     * Kept so that saveToFile can edit and rewrite the document; it stays null when the reader is
     * built by the private storage constructor.
     */
    private CompoundDocument compoundFile;

    /**
     * Passed to MapiMessage.createFromStorage by readMessage and readAttachments;
     * setMessageContext replaces it.
     */
    private ChecksummedBlock messageContext = new ChecksummedBlock();

   
    /**
     @param sourceFilePath <p>The source path.</p>
     
 <p>Creates an instance of MapiMessageReader.</p>
     
    */
    public MapiMessageReader(String sourceFilePath) {
        // Null and empty paths are rejected before any file is opened.
        if (StringExtensions.isNullOrEmpty(sourceFilePath)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        compoundFile = new CompoundDocument(sourceFilePath);
        // For a top-level message, the root serves as both the storage and its parent.
        initialize(compoundFile.getRoot(), compoundFile.getRoot());
    }

    public MapiMessageReader(InputStream inputStream) {
        this(Stream.fromJava(inputStream));
    }

    
    public final MapiMessage readMessage() {
        MapiMessage msg = MapiMessage.createFromStorage(messageContext);
        // Each storage key becomes an entry, bags as kind 1 and streams as kind 2 with their
        // length. Each entry is offered to SubStorageDecoder first, and its handler loads it only
        // when that returns false.
        StorageEntryList properties = new StorageEntryList();
        for (String name : storage.getKeys()) {
            Object value = storage.getObject(name);

            boolean isStorage = value instanceof PropertyBag;
            EntryInfo attrBuilder = new EntryInfo();
            // 1 marks a storage entry, 2 a stream entry
            attrBuilder.kind = isStorage ? 1 : 2;
            attrBuilder.name = name.toString();

            if (isStorage) {
                properties.addEntry(new ContainerAttribute(attrBuilder.copy()));
               
            } else {
                // Any value that is not a bag is taken as a MemoryStream to get its size.
                attrBuilder.size = ((MemoryStream) value).getLength();

                properties.addEntry(new StreamAttribute(attrBuilder.copy()));
             
            }
        }

        if (properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                StorageEntry item = properties.get_Item(i);

                MapiNode handler = PropertyHandlerFactory.getInstance().createHandler(item.getName());
                // When handleEntry returns true, the entry is done and the handler's load is
                // skipped.
                if (!SubStorageDecoder.handleEntry(handler, msg, item, storage)) {
                    handler.load(msg, item, storage);
                }
            }
        }

        return msg;
    }

    /**
     <p>Reads the attachments.</p>
     
     @return  Returns the read attachments.
    */
    public final MapiAttachmentCollection readAttachments() {
        MapiMessage msg = MapiMessage.createFromStorage(messageContext);
        StorageEntryList properties = new StorageEntryList();
        for (String name : storage.getKeys()) {
            Object value = storage.getObject(name);

            boolean isStorage = value instanceof PropertyBag;
            EntryInfo attrBuilder = new EntryInfo();
            // 1 marks a storage entry, 2 a stream entry
            attrBuilder.kind = isStorage ? 1 : 2;
            attrBuilder.name = name.toString();

            // Only bag entries whose names start with the decoded prefix are gathered, so streams
            // and other sub-storages are not loaded here.
            if (isStorage && attrBuilder.name != null && StringExtensions.hasPrefix(attrBuilder.name, ResourceStringDecoder.decode(new byte[] {}))) {
                properties.addEntry(new ContainerAttribute(attrBuilder.copy()));
 
            }
        }

        for (StorageEntry item : properties) {
            MapiNode handler = PropertyHandlerFactory.getInstance().createHandler(item.getName());
            if (SubStorageDecoder.handleEntry(handler, msg, item, storage)) {
                continue;
            }

            handler.load(msg, item, storage);
        }

        // Only the attachments of this scratch message are returned; its other data is dropped.
        return msg.getAttachments();
    }

    /**
     <p>Saves the message to a file.</p>
     
     @param fileName Name of the file.
    */
    final void saveToFile(String fileName) {
        IGenericEnumerator iterator = compoundFile.getRoot().getKeys().iterator();
        StringCollection list = new StringCollection();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();

            // Collect entries whose first 17 characters match the prefix, ignoring case
            if (StringExtensions.compare(key, 0, ResourceStringDecoder.decode(new byte[] {}), 0, 17, true) == 0) {
                list.addItem(key);
            }
        }

        // Keys are collected first, so the root's key set is not changed while it is being
        // iterated.
        for (String key : list) {
            compoundFile.getRoot().removeItemByKey(key);
        }

        // The edited document, without the removed entries, is written, and the stream is disposed
        // in the finally block.
        com.aspose.email.system.io.FileStream stream = new FileStream(fileName, 2);
        try {
            compoundFile.write(stream);

            Metered.reportStreamUsage(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     <p>Reads the attachments and save the message to a file.</p>
     
     @param fileName Name of the file.
     @return  Returns the read attachments.
    */
    final MapiAttachmentCollection readAttachmentsAndSave(String fileName) {
        // Attachments are read before saveToFile removes entries from the root, so they come from
        // the document as it was loaded.
        MapiAttachmentCollection attachments = this.readAttachments();
        this.saveToFile(fileName);

        return attachments;
    }

    /**
     <p>Removes the attachments from the message file and returns them.</p>
     
     @param fileName Name of the file.
     @return  Returns the removed attachments.
    */
    final MapiAttachmentCollection removeAttachments(String fileName) {
        try {
            return this.readAttachmentsAndSave(fileName);
        } finally {
            // The reader is disposed whether or not saving succeeds, so it cannot be used
            // afterwards.
            this.dispose();
        }
    }

    /**
     <p>Removes the attachments from the message file.</p>
     
     @param fileName Name of the file.
    */
    final void destroyAttachments(String fileName) {
        try {
            this.saveToFile(fileName);
        } finally {
            this.dispose();
        }
    }


    /**
     * Takes effect only for later readMessage or readAttachments calls.
     */
    final void setMessageContext(ChecksummedBlock value) {
        messageContext = value;
    }

	private PropertyBag storage;
	private PropertyBag parentStorage;
	private boolean disposed;
	private int recipientCount;
	private int attachmentCount;
	/**
	 * Header size for the root property stream; the private constructor replaces it before
	 * initialize uses it.
	 */
	private int headerOffset = 32;

	/**
	 * Header sizes for attachment, recipient and embedded-message property streams, followed by
	 * the fixed size of one property entry.
	 */
	private final int attachmentHeaderSize = 8;
	private final int recipientHeaderSize = 8;
	private final int embeddedHeaderSize = 24;
	private final int entrySize = 16;
	/**
	 * Receives the encoding chosen from the code page entry and is passed to every property
	 * reader.
	 */
	private final CodePageHolder nameIdMap = new CodePageHolder();

	private MapiMessageReader()
	{
	}

	public MapiMessageReader(Stream fileImage)
	{
		this();

		// A null stream is rejected before a CompoundDocument is built from it.
		if (fileImage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		compoundFile = new CompoundDocument(fileImage);
		initialize(compoundFile.getRoot(), compoundFile.getRoot());
	}

	// private ctor
	private MapiMessageReader(PropertyBag storage, PropertyBag parentStorage, int headerOffset)
	{
		this();

		// headerOffset must be set before initialize, which uses it to find the code page entry.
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

		// Any storage passed to initialize must have a property stream; otherwise an
		// ArgumentException is thrown.
		MemoryStream propertiesStream = this.storage.getStream(StreamNames.propertiesStreamName());
		if (propertiesStream == null)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		StreamInts.readInt32At(propertiesStream, 8);
		StreamInts.readInt32At(propertiesStream, 12);
		// These counts match the header written by MapiMessagePropertyStream and bound the loops
		// in getRecipients and getAttachments.
		recipientCount = StreamInts.readInt32At(propertiesStream, 16);
		attachmentCount = StreamInts.readInt32At(propertiesStream, 20);

		// 0x3FDE0003: internet code page property tag
		byte[] entry = findEntry(1071513603L, propertiesStream, headerOffset);
		if (entry != null)
		{
			// The value slot starts at byte 8 of the 16-byte entry, after the tag and flag bytes.
			int cp = BitConverter.toInt32(entry, 8);
			// An unsupported code page only logs a warning and leaves nameIdMap with its existing
			// encoding.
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

		// The position is reset so that later reads start from the beginning.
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

		// When the evaluation-mode check returns 0, the count is cut to 1 and stored in the field,
		// so later calls also read at most one attachment.
		if (attachmentCount > 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			attachmentCount = 1;
		}

		for (int i = 0; i < attachmentCount; i++)
		{
			PropertyBag attachStorage = storage.getBag(StreamNames.attachmentStorageName(i));
			// Missing attachment storages are skipped, so index gaps give fewer items; for
			// example, a count of 3 with only storages 0 and 2 yields 2 attachments.
			if (attachStorage == null)
			{
				continue;
			}

			MessageObjectAttachmentEntity attachment = new MessageObjectAttachmentEntity(readProperties(attachStorage, attachmentHeaderSize));
			result.addItem(attachment);

			boolean embeddedMessageExists = attachStorage.containsKey(StreamNames.embeddedStorageName());
			PropertyBag embeddedMessageStorage = embeddedMessageExists ? IntegerFormatter.asType(attachStorage.getObject(StreamNames.embeddedStorageName()), PropertyBag.class) : null;

			// An embedded entry that exists but is not a PropertyBag is treated as corruption.
			if (embeddedMessageExists && embeddedMessageStorage == null)
			{
				throw new FileCorruptedException(ResourceStringDecoder.decode(new byte[]{}));
			}

			if (embeddedMessageStorage != null)
			{
				// check if this is a MSG
				MessageObjectProperty AfferMethody = attachment.getProperties().tryGetValue(MapiPropertyTag.PR_ATTACH_METHOD);

				// Without an attach method property, or with a method other than 5 or 6, the
				// embedded storage is not read.
				if (AfferMethody != null)
				{
					int attachMethod = AfferMethody.toInt();
					if (attachMethod == 5 /*ATTACH_EMBEDDED_MSG*/)
					{
						// The nested reader uses the 24-byte header and this storage as parent,
						// and it is disposed even if reading fails.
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

						// Filling dataset with fields and their data (a sub-storage is kept as its bag)
						for (String streamName : embeddedMessageStorage.getKeys())
						{						
							// Streams are copied out as byte arrays; entries that are not streams,
							// such as sub-storages, are stored as the object itself.
							MemoryStream strmField = embeddedMessageStorage.getStream(streamName);
							cusAttachmentStorage.getDataSet().addItem(streamName, strmField != null ? strmField.toArray() : embeddedMessageStorage.getObject(streamName));						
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
		// The same evaluation-mode rule as for attachments applies, and the stored count drops to
		// 1.
		if (recipientCount > 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			recipientCount = 1;
		}

		for (int i = 0; i < recipientCount; i++)
		{
			// Absent recipient storages are skipped, the same way as attachment storages.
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
		// The scan starts after the header and reads whole 16-byte entries, ignoring a trailing
		// partial entry; for example, 72 bytes with a 32-byte header give 2 entries.
		propertiesStream.setPosition(headerSize);

		byte[] entryBuff = new byte[16 /*entrySize*/];
		int entryCount = (int)((propertiesStream.getLength() - headerSize) / entrySize);
		for (int i = 0; i < entryCount; i++)
		{
			propertiesStream.read(entryBuff, 0, entrySize);
			// Only the first 4 bytes, which hold the tag, are compared, as an unsigned value.
			if ((BitConverter.toUInt32(entryBuff, 0) & 0xFFFFFFFFL) == tag)
			{
				// The position goes back to 0 on both exits, and the returned array is the scan
				// buffer that holds the match.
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

		// Reading starts at headerSize, which depends on the kind of object being read.
		propertiesStream.setPosition(headerSize);

		int entryCount = (int)((propertiesStream.getLength() - headerSize) / entrySize);
		for (int i = 0; i < entryCount; i++)
		{
			byte[] entryBuff = new byte[16 /*entrySize*/];
			propertiesStream.read(entryBuff, 0, entrySize);

			// The first two bytes, the low half of the tag, give the property type; for example,
			// tag 0x3FDE0003 gives type 3.
			int propType = BitConverter.toUInt16(entryBuff, 0) & 0xFFFF;
			// Types not defined in MapiType fail the assertion before a reader is chosen.
			Logger2.assertTrueWithMessage(com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(MapiType.class), propType), ResourceStringDecoder.decode(new byte[]{}));

			// The reader for that type builds the property from the entry, both storages and
			// nameIdMap.
			result.addItem(PropertyReaderFactory.forPropertyType(propType).read(objectStorage, parentStorage, nameIdMap, entryBuff));
		}

		propertiesStream.setPosition(0);
		return result;
	}

	private void checkNotDisposed()
	{
		// Guards getProperties, getRecipients and getAttachments once dispose has run.
		if (disposed)
		{
			throw new ObjectDisposedException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	@Override
	public void dispose()
	{
		// A second call does nothing in releaseResources, because disposed is already set.
		releaseResources(true);
		GC.suppressFinalize(this);
	}

	private void releaseResources(boolean disposing)
	{
		if (!disposed)
		{
			// Release consists of dropping storage and setting disposed.
			storage = null;
			disposed = true;
		}
	}
}

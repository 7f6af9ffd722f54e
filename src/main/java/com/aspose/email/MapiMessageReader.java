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

import java.io.InputStream;

/**
 
 <p>Generates MapiMessage objects from Storage.</p>
 
*/
public final class MapiMessageReader implements IDisposable {
    private final PropertyBag storage;
    private final CompoundDocument compoundFile;

    private ChecksummedBlock messageContext = new ChecksummedBlock();

    private boolean disposed;

   
    /**
     @param sourceFilePath <p>The source path.</p>
     
 <p>Creates an instance of MapiMessageReader.</p>
     
    */
    public MapiMessageReader(String sourceFilePath) {
        if (StringExtensions.isNullOrEmpty(sourceFilePath)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        compoundFile = new CompoundDocument(sourceFilePath);
        storage = compoundFile.getRoot();
    }

    public MapiMessageReader(InputStream inputStream) {
        this(Stream.fromJava(inputStream));
    }

    MapiMessageReader(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        compoundFile = new CompoundDocument(stream);
        storage = compoundFile.getRoot();
    }
    
    public final MapiMessage readMessage() {
        MapiMessage msg = MapiMessage.createFromStorage(messageContext);
        StorageEntryList properties = new StorageEntryList();
        for (String name : storage.getKeys()) {
            Object value = storage.getObject(name);

            boolean isStorage = value instanceof PropertyBag;
            AttributeBuilder attrBuilder = new AttributeBuilder();
            // 1 marks a storage entry, 2 a stream entry
            attrBuilder.type = isStorage ? 1 : 2;
            attrBuilder.name = name.toString();

            if (isStorage) {
                properties.addEntry(new ContainerAttribute(attrBuilder.build()));
               
            } else {
                attrBuilder.size = ((MemoryStream) value).getLength();

                properties.addEntry(new StreamAttribute(attrBuilder.build()));
             
            }
        }

        if (properties.size() > 0) {
            for (int i = 0; i < properties.size(); i++) {
                StorageEntry item = properties.get_Item(i);

                MapiNode handler = PropertyHandlerFactory.getInstance().createHandler(item.getName());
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
            AttributeBuilder attrBuilder = new AttributeBuilder();
            // 1 marks a storage entry, 2 a stream entry
            attrBuilder.type = isStorage ? 1 : 2;
            attrBuilder.name = name.toString();

            if (isStorage && attrBuilder.name != null && StringExtensions.hasPrefix(attrBuilder.name, ResourceStringDecoder.decode(new byte[] {}))) {
                properties.addEntry(new ContainerAttribute(attrBuilder.build()));
 
            }
        }

        for (StorageEntry item : properties) {
            MapiNode handler = PropertyHandlerFactory.getInstance().createHandler(item.getName());
            if (SubStorageDecoder.handleEntry(handler, msg, item, storage)) {
                continue;
            }

            handler.load(msg, item, storage);
        }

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

        for (String key : list) {
            compoundFile.getRoot().removeItemByKey(key);
        }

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
        MapiAttachmentCollection attachments = this.readAttachments();
        this.saveToFile(fileName);

        return attachments;
    }

    @Override
    public final void dispose() {
        markDisposed(true);
        GC.suppressFinalize(this);
    }

    private void markDisposed(boolean value) {
        if (!disposed) {
            disposed = true;
        }
    }

    final void setMessageContext(ChecksummedBlock value) {
        messageContext = value;
    }
}

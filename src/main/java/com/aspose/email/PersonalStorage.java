package com.aspose.email;

import com.aspose.email.internal.core.DisposableHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Event;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.FileStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * <p>Provides access to PST (Personal Storage) files, which are used by Microsoft Outlook to store 
 * the email communications, appointments, contacts etc.</p>
 * 
 * <h2>Initializing From</h2>
 * <ul>
 * <li>Create a new PST file with {@link PersonalStorage#create(String, int)}</li>
 * <li>Open an existing PST file with: {@link PersonalStorage#fromFile(String)}</li>
 * </ul>
 * 
 * @see FolderInfo
 * @see MapiMessage
 */
public class PersonalStorage implements IDisposable {

    StorageEngine engine;
    private final MessageStore messageStore;
    private final FolderInfo rootFolder;
    public final Event<ItemMovedEventHandler> ItemMoved = new Event<ItemMovedEventHandler>() {
        { PersonalStorage.this.itemMovedHandler = new PersonalStorageItemMovedHandler(this); }
    };
    ItemMovedEventHandler itemMovedHandler;
    /**
     * <p>Indicates the event which will be occurred while processing file before actual adding to Personal Storage object, using {@link #mergeWith(String[])} method</p>
     */
    public final Event<StorageProcessedEventHandler> StorageProcessed = new Event<StorageProcessedEventHandler>() {
        { PersonalStorage.this.storageProcessedHandler = new PersonalStorageProcessedHandler(this); }
    };
    StorageProcessedEventHandler storageProcessedHandler;

    /**
     * <p>Gets the root Folder of the Personal Storage.</p>
     * @return FolderInfo
     */
    public final FolderInfo getRootFolder() {
        return this.rootFolder;
    }

    /**
     * <p>Gets the message store of the PST.</p>
     * @return MessageStore
     * @see MessageStore
     */
    public final MessageStore getStore() {
        return this.messageStore;
    }

    /**
     * <p>Gets the format of the storage being read or modified.</p>
     * @return int
     */
    public final int getFormat() {
        return engine.getStoreVariant();
    }

    /**
     * <p>Indicates the read status of the personalStorage file. Returns true if the pst file
     * is in writable mode. Read-only mode can be obtained by passing 'false'
     * to the {@link #fromFile(String, boolean)} method of PersonalStorage class.</p>
     * 
     * @return boolean
     * @see #fromFile(String, boolean)
     */
    public final boolean canWrite() {
        return engine.isDisposed();
    }

    /**
     * <p>Gets feedback if pst file is unicode or ansi. It will return true if pst file
     * is in unicode format</p>
     * 
     * @return boolean
     */
    public final boolean isUnicode() {
        return (engine.getStoreVariant() == 0);
    }

    /**
     * <p>Loads a storage from the specified file.</p>
     * 
     * @param fileName String
     * @return a new instance of <see cref="Aspose.Email.PersonalStorage"/> class.
     */
    public static PersonalStorage fromFile(String fileName) {
        return PersonalStorage.fromFile(fileName, true);
    }

    /**
     * <p>Loads a storage from the specified file.</p>
     * 
     * @param fileName String
     * @param writable boolean
     * @return a new instance of <see cref="Aspose.Email.PersonalStorage"/> class.
     */
    public static PersonalStorage fromFile(String fileName,
            boolean writable) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        FileStream stream = null;
        try {
            if (writable) {
                stream = new FileStream(fileName, 3, 3);
            }
            else {
                stream = new FileStream(fileName, 3, 1);
            }

            return PersonalStorage.open(stream, writable);
        }
        catch (RuntimeException e) {
            if (stream != null) {
                stream.dispose();
            }

            throw e;
        }
    }

    /**
     * <p>Loads a storage from the specified stream.</p>
     * 
     * @param stream InputStream
     * @param writable boolean
     * @return a new instance of <see cref="Aspose.Email.PersonalStorage"/> class.
     */
    public static PersonalStorage fromStream(InputStream stream,
            boolean writable) {
        return PersonalStorage
                .open(com.aspose.email.system.io.Stream.fromJava(stream), writable);
    }

    static PersonalStorage open(com.aspose.email.system.io.Stream stream,
            boolean doWrite) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return new PersonalStorage(new StorageEngine(stream, doWrite));
    }

    /**
     * <p>Loads a message store from the specified stream.</p>
     * 
     * @param stream InputStream
     * @return a new instance of <see cref="Aspose.Email.PersonalStorage"/> class.
     */
    public static PersonalStorage fromStream(InputStream stream) {
        return PersonalStorage.open(com.aspose.email.system.io.Stream.fromJava(stream));
    }

    static PersonalStorage open(com.aspose.email.system.io.Stream stream) {
        return PersonalStorage.open(stream, true);
    }

    /**
     * <p>Creates a new storage in the specified file.</p>
     * 
     * @param fileName String
     * @param version int
     * @return PersonalStorage
     */
    public static PersonalStorage create(String fileName, int version) {
        if (version == 1) {
            throw new NotImplementedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        FileStream stream = new FileStream(fileName, 1, 3);
        try {
            return create2(stream, version);
        }
        catch (RuntimeException e) {
            if (FileHelper.exists(fileName)) {
                FileHelper.delete(fileName);
            }

            throw e;
        }
    }

    /**
     * <p>Creates a new storage in the specified stream.</p>
     * 
     * @param stream com.aspose.email.system.io.Stream
     * @param version int
     * @return PersonalStorage
     */
    public static PersonalStorage create(com.aspose.email.system.io.Stream stream, int version) {
        return PersonalStorage.create2(stream, version);
    }

    static PersonalStorage create2(com.aspose.email.system.io.Stream stream, int format) {
        if (format == 1) {
            throw new NotImplementedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        try {
            return new PersonalStorage(new StorageEngine(stream, format));
        }
        catch (RuntimeException e) {
            stream.close();
            throw e;
        }
    }

    /**
     * <p>Creates a new storage in the specified stream.</p>
     * 
     * @param stream OutputStream
     * @param version int
     * @return PersonalStorage
     */
    public static PersonalStorage create(OutputStream stream, int version) {
        PersonalStorage storage = create2(new com.aspose.email.system.io
                .MemoryStream(), version);
        storage.engine.getStore().setOutput(stream);
        return storage;
    }

    /**
     * <p>Saves storage to specified file.</p>
     * 
     * @param fileName String
     * @param format int
     */
    public final void saveAs(String fileName, int format) {
        engine.saveAs(fileName);
        if (FileHelper.exists(fileName)) {
            PersonalStorage storage = PersonalStorage.fromFile(fileName);
            try {
                storage.convertTo(format);
            }
            finally {
                if (storage != null) {
                    storage.dispose();
                }
            }
        }
    }

    /**
     * <p>Converts the storage to the specified format.</p>
     * 
     * @param format int the type of PST format the file is being converted to
     */
    public final void convertTo(int format) {
        if (!isUnicode()) {
            throw new NotImplementedException();
        }

        if ((getFormat() == 0) && (format == 1)) {
            throw new NotImplementedException();
        }
        else if ((getFormat() == 1) && (format == 0)) {
            byte[] ipmSubtreeEntryId = getIpmSubtreeEntryId();
            byte[] byteArray = null;
            byte[] byteArray2 = null;
            FolderInfo predefinedFolder = getPredefinedFolder(1);
            if (predefinedFolder != null) {
                byteArray = predefinedFolder.getEntryId();
            }

            predefinedFolder = getPredefinedFolder(2);
            if (predefinedFolder != null) {
                byteArray2 = predefinedFolder.getEntryId();
            }

            if ((ipmSubtreeEntryId != null) && (byteArray != null)) {
                MapiPropertyCollection mapiPropertyCollection = new MapiPropertyCollection();
                if (messageStore.getDisplayName().length() == 0) {
                    messageStore.getProperties().add(805371935L,
                            new MapiProperty(805371935L,
                                    CodePage.getEncoding().getBytes(ResourceStringDecoder.decode(new byte[]{}))));
                }
                else {
                    messageStore.getProperties().get_Item(805371935L)
                            .setDataCopy(CodePage.getEncoding().getBytes(ResourceStringDecoder.decode(new byte[]{})));
                }

                mapiPropertyCollection.add(805371935L,
                        messageStore.getProperties().get_Item(805371935L));
                messageStore.getProperties().add(903872770L,
                        new MapiProperty(903872770L, ipmSubtreeEntryId));
                mapiPropertyCollection.add(903872770L,
                        messageStore.getProperties().get_Item(903872770L));
                messageStore.getProperties().add(904069378L,
                        new MapiProperty(904069378L, byteArray));
                mapiPropertyCollection.add(904069378L,
                        messageStore.getProperties().get_Item(904069378L));
                messageStore.getProperties().add(904003842L,
                        new MapiProperty(904003842L, byteArray2));
                mapiPropertyCollection.add(904003842L,
                        messageStore.getProperties().get_Item(904003842L));
                if (messageStore.getProperties().containsKey(1744764931L) &&
                        (messageStore.getProperties().get_Item(1744764931L).getLong() != 0)) {
                    messageStore.getProperties().get_Item(1744764931L).setDataCopy(new byte[8]);
                }

                mapiPropertyCollection.add(1744764931L,
                        messageStore.getProperties().get_Item(1744764931L));
                engine.writeProperties(mapiPropertyCollection);
            }
        }
    }

    private byte[] getIpmSubtreeEntryId() {
        FolderInfo folderById = getFolderById(MapiPropertyHelper.wrapWithChecksum(
                new BlockWriterContext(8354L), messageStore.getFirstPropertyData()));
        if (folderById == null) {
            return null;
        }

        FolderInfo subFolder = folderById.getSubFolder(ResourceStringDecoder.decode(new byte[]{}));
        return (subFolder != null) ? subFolder.getEntryId() : null;
    }

    /**
     * <p>Retrieves the mapi property with the given tag from the node with the given entry ID.</p>
     *  
     * @param entryId byte[] the ID of the node that holds the required mapi property.
     * @param tag long the mapi property tag to search.
     * 
     * @return MapiProperty
     */
    public final MapiProperty extractProperty(byte[] entryId,
            long tag) {
        if (entryId == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return engine.getProperty(MapiPropertyHelper.readChecksum(entryId), tag);
    }

    /**
     * <p>Retrieves the {@link MapiMessage} for the specified message.</p>
     * 
     * @param messageInfo MessageInfo the message to retrieve.
     * 
     * @return MapiMessage
     */
    public final MapiMessage extractMessage(MessageInfo messageInfo) {
        ArgumentChecks.checkNotNull(messageInfo, ResourceStringDecoder.decode(new byte[]{}));
        if (messageInfo.getMsgNodeId() == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return engine.getMessage(messageInfo.getMsgNodeId().getPacked());
    }

    /**
     * <p>Retrieves the {@link MapiMessage} from the specified entry id of the message.</p>
     * 
     * @param entryId byte[]
     * 
     * @return MapiMessage
     * @see #extractMessage(MessageInfo)
     */
    public final MapiMessage extractMessage(byte[] entryId) {
        long packed = MapiPropertyHelper.readChecksum(entryId);
        return engine.getMessage(packed);
    }

    /**
     * <p>Retrieves the {@link MapiMessage} from the specified entry id of the message
     * in its string format.</p>
     * 
     * @param entryId String
     * @return MapiMessage
     * @see #extractMessage(MessageInfo)
     * @see #extractMessage(byte[])
     */
    public final MapiMessage extractMessage(String entryId) {
        return extractMessage(NumberUtil.stringToBytes(entryId));
    }

    /**
     * <p>Saves a message from the <see cref="Aspose.Email.PersonalStorage"/> into the specified Stream.</p>
     * 
     * @param entryId String
     * @param stream OutputStream
     * @see #extractMessage(String)
     */
    public final void saveMessageToStream(final String entryId,
            OutputStream stream) {
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void execute(com.aspose.email.system.io.Stream stream) {
                saveMessage(entryId, stream);
            }
        });
    }

    void saveMessage(String entryIdString,
            com.aspose.email.system.io.Stream stream) {
        if (StringHelper.isNullOrEmpty(entryIdString)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        long packed = MapiPropertyHelper.readChecksum(NumberUtil.stringToBytes(
                entryIdString));
        engine.writeMessage(packed, stream);
    }

    /**
     * <p>Retrieves only the attachments from the specified node.</p>
     * 
     * <p>This method is similar to {@link #extractMessage(MessageInfo)}, except that it only
     * extracts the attachments and ignores the actual body of the message.</p>
     * 
     * @param messageInfo MessageInfo The message whose attachments are extracted.
     * 
     * @return MapiAttachmentCollection collection of mapi attachment properties.
     * @see MapiAttachmentCollection
     */
    public final MapiAttachmentCollection extractAttachments(
            MessageInfo messageInfo) {
        if (messageInfo == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (messageInfo.getEntryId() == null) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return engine.getAttachments(messageInfo.getMsgNodeId());
    }

    /**
     * <p>Retrieves all attachments from the specified entry id in its string format.</p>
     * 
     * @param entryId String
     * 
     * @return MapiAttachmentCollection collection of mapi attachment properties.
     * @see #extractAttachments(MessageInfo)
     * @see MapiAttachmentCollection
     */
    public final MapiAttachmentCollection extractAttachments(
            String entryId) {
        if (StringHelper.isNullOrEmpty(entryId)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        long packed = MapiPropertyHelper.readChecksum(NumberUtil.stringToBytes(
                entryId));
        BlockWriterContext nodeId = new BlockWriterContext(packed);
        if (nodeId.getSlot() != 4) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return engine.getAttachments(nodeId);
    }

    /**
     * <p>Retrieves a folder based on its entry ID.</p>
     * 
     * @param entryId byte[] The entry ID identifying the folder. It should belong to the same
     * message store where the current folder is located.
     * 
     * @return FolderInfo
     */
    public final FolderInfo getFolderById(byte[] entryId) {
        if (entryId == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        BlockWriterContext folderId = new BlockWriterContext(
                MapiPropertyHelper.readChecksum(entryId));
        return new FolderInfo(folderId, engine);
    }

    /**
     * <p>Retrieves a folder based on its entryId string format.</p>
     * 
     * @param entryIdString String The entry ID of the folder in string form
     * 
     * @return FolderInfo
     * @see #getFolderById(byte[])
     */
    public final FolderInfo getFolderById(String entryIdString) {
        if (StringHelper.isNullOrEmpty(entryIdString)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        return getFolderById(NumberUtil.stringToBytes(entryIdString));
    }

    /**
     * <p>Retrieves the parent folder for a particular entryId string.</p>
     * 
     * @param entryIdString String The entry ID identifying the folder. It should belong to the same
     * message store where the current folder is located.
     * 
     * @return FolderInfo The parent folder of the concerned entryId.
     * @see #getFolderById(byte[])
     */
    public final FolderInfo getParentFolder(String entryIdString) {
        if (StringHelper.isNullOrEmpty(entryIdString)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        return getParentFolder(NumberUtil.stringToBytes(entryIdString));
    }

    /**
     * <p>Retrieves the parent folder for a particular entryId.</p>
     * 
     * @param entryId byte[] The entry ID identifying the folder. It should belong to the same
     * message store where the current folder is located.
     * 
     * @return FolderInfo The parent folder of the concerned entryId.
     * @see #getFolderById(byte[])
     */
    public final FolderInfo getParentFolder(byte[] entryId) {
        if (entryId == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        long packed = MapiPropertyHelper.readChecksum(entryId);
        if (packed == rootFolder.getNodeId().getPacked()) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return new FolderInfo(engine.getEntry(packed), engine);
    }

    /**
     * <p>Retrieves a predefined folder based on its standard IPM folder types.</p>
     *  
     * @param defaultFolder int Standard IPM folder identifier such as Inbox, Sent Items, and others.
     * 
     * @return FolderInfo
     * @see StandardIpmFolder
     */
    public final FolderInfo getPredefinedFolder(int defaultFolder) {
        return engine.getFolder(defaultFolder, messageStore.getProperties());
    }

    /**
     * <p>Creates a predefined folder using understandable name.</p>
     * 
     * @param name String
     * @param defaultFolder int
     * @param createHierarchy boolean
     * 
     * @return FolderInfo
     */
    public final FolderInfo createPredefinedFolder(String name,
            int defaultFolder, boolean createHierarchy) {
        return (createHierarchy) ?
                getOrCreatePredefinedFolder(name, defaultFolder)
                : createPredefinedFolder(name, defaultFolder);
    }

    /**
     * <p>Saves a MapiMessage from PST file into MSG file</p>
     * 
     * @param entryId String
     * @param fileName String
     */
    public void saveMessageToFile(String entryId, String fileName) {
        FileStream stream = new FileStream(fileName, 4);

        try {
            saveMessage(entryId, stream);
        }
        finally {
            stream.dispose();
        }
    }

    /**
     * <p>Creates a predefined folder using understandable name.</p>
     * 
     * @param name String How the folder must be displayed in most user interfaces
     * @param defaultFolder int predefined folder identifier.
     * 
     * @return FolderInfo
     * @see StandardIpmFolder
     */
    public final FolderInfo createPredefinedFolder(String name,
            int defaultFolder) {
        if (!canWrite()) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (engine.getStoreVariant() == 1) {
            throw new NotImplementedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        MapiPropertyCollection properties;
        BlockWriterContext nodeId;
        long num = 0;
        if (getFormat() == 0) {
            if (getPredefinedFolder(defaultFolder) != null) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }

            switch (defaultFolder) {
            case 0:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                // also record the entry IDs of the other predefined folders that already exist
                this.addPredefinedFolderIds(properties);
                break;
            case 2:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 904003842L;
                break;
            case 3:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 904134914L;
                break;
            case 4:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 919601410L;
                break;
            case 5:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 919666946L;
                break;
            case 6:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 920060162L;
                break;
            case 7:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 919732482L;
                break;
            case 8:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 919798018L;
                break;
            case 9:
                properties = MapiPropertyHelper.createHeaderProperties(
                        name, false, ResourceStringDecoder.decode(new byte[]{}));
                num = 919863554L;
                break;
            default:
                throw new ArgumentOutOfRangeException(ResourceStringDecoder.
                        decode(new byte[]{}));
            }

            nodeId = engine.saveEntry(getRootFolder().getNodeId(), properties, num, messageStore);
            engine.saveChanges();
            return new FolderInfo(nodeId, engine);
        }

        throw new NotImplementedException(ResourceStringDecoder.decode(new byte[]{}));
    }

    private void addPredefinedFolderIds(MapiPropertyCollection properties) {
        FolderInfo predefinedFolder = getPredefinedFolder(4);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty = new MapiProperty(919601410L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty.getTag(), mapiProperty);
        }

        predefinedFolder = getPredefinedFolder(5);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty2 = new MapiProperty(919666946L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty2.getTag(), mapiProperty2);
        }

        predefinedFolder = getPredefinedFolder(6);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty3 = new MapiProperty(920060162L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty3.getTag(), mapiProperty3);
        }

        predefinedFolder = getPredefinedFolder(7);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty4 = new MapiProperty(919732482L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty4.getTag(), mapiProperty4);
        }

        predefinedFolder = getPredefinedFolder(8);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty5 = new MapiProperty(919798018L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty5.getTag(), mapiProperty5);
        }

        predefinedFolder = getPredefinedFolder(9);
        if (predefinedFolder != null) {
            MapiProperty mapiProperty6 = new MapiProperty(919863554L,
                    predefinedFolder.getEntryId());
            properties.add(mapiProperty6.getTag(), mapiProperty6);
        }
    }

    /**
     * <p>Moves an item (a message) to the specified folder.</p>
     * 
     * @param message The item (a message) to be moved.
     * @param newFolder The folder that the item needs to be moved to.
     */
    public final void moveItem(MessageInfo message, FolderInfo newFolder) {
        if (message == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (newFolder == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        engine.addMessage(newFolder.getNodeId(), message.getProperties());
        boolean flag = ((message.getProperties().get_Item(
                235339779L).getLong() & 0x1L) != 0x1L);

        newFolder.updateContentCounts(1, flag ? 1 : 0, false);
        engine.removeChild(message.getParentNodeId(), message.getMsgNodeId());
        FolderInfo folderInfo = new FolderInfo(message.getParentNodeId(), engine);
        folderInfo.updateContentCounts(1, flag ? 1 : 0, true);
        engine.saveChanges();
    }

    /**
     * <p>Moves a folder to the specified folder.</p>
     * 
     * @param folder The folder to be moved.
     * @param newFolder The folder that the folder needs to be moved to.
     */
    public final void moveItem(FolderInfo folder, FolderInfo newFolder) {
        if (folder == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (newFolder == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folder.getNodeId().getPacked() == rootFolder.getNodeId().getPacked()) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folder.getNodeId().getPacked() == newFolder.getNodeId().getPacked()) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (engine.isSubFolderOf(folder.getNodeId(), newFolder.getNodeId())) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        BlockWriterContext nodeId = engine.getEntry(folder.getNodeId().getPacked());
        engine.addFolderEntry(newFolder.getNodeId(), folder.getProperties(), folder.getNodeId());
        if (newFolder.getSubFolders().size() == 0) {
            newFolder.setHasSubFolders((byte)1);
        }

        engine.removeChild(nodeId, folder.getNodeId());
        FolderInfo folderInfo = new FolderInfo(nodeId, engine);
        if (folderInfo.getSubFolders().size() == 0) {
            folderInfo.setHasSubFolders((byte)0);
        }

        engine.saveChanges();
    }

    /**
     * <p>Merges the current personal storage with one or more specified PST files.</p>
     * 
     * @param sourceFileNames String[] Collection of full paths to files to merge from.
     */
    public final void mergeWith(String[] sourceFileNames) {
        if (sourceFileNames == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        for (String fileName : sourceFileNames) {
            if (StringHelper.isNullOrEmpty(fileName)) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }

            mergeFile(fileName);
        }
    }

    private void mergeFile(String sourceFileName) {
        PersonalStorage storage = PersonalStorage.fromFile(sourceFileName);
        try {
            raiseStorageProcessed(new StorageProcessedEventArgs(storage, sourceFileName));
            if (storage.getRootFolder().getContentCount() != 0) {
                mergeFolder(storage.getRootFolder(), getRootFolder());
            }

            Dictionary<Integer, Long> standardFolderMap = storage.getStandardFolderMap();
            Dictionary<Integer, Long> map2 = getStandardFolderMap();
            Iterable<FolderInfo> iterable = storage.rootFolder.getSubFolders();
            Iterable<FolderInfo> iterable2 = rootFolder.getSubFolders();
            for (FolderInfo predefinedFolder : iterable) {
                boolean flag = false;
                int standardFolderType = getStandardFolderType(standardFolderMap, predefinedFolder.getNodeId());
                for (FolderInfo mailFolder : iterable2) {
                    int num2 = getStandardFolderType(map2, mailFolder.getNodeId());
                    if ((!(num2 == 10) &&
                            (num2 == standardFolderType)) ||
                            (((num2 == 10) &&
                            (standardFolderType == 10)) &&
                            StringHelper.areEqual(mailFolder.getDisplayName(), predefinedFolder.
                                    getDisplayName()))) {
                        flag = true;
                        mergeFolder(predefinedFolder, mailFolder);
                        break;
                    }
                }

                if (!flag) {
                    if (storage.engine.getStoreVariant() == 1) {
                        MapiPropertyHelper.normalizeProperties(predefinedFolder.getProperties());
                    }

                    if (predefinedFolder.getProperties().containsKey(906100739L)) {
                        predefinedFolder.getProperties().get_Item(906100739L).setLongValue(0L);
                    }

                    FolderInfo dstFolder = (standardFolderType == 10) ?
                            copyFolder(rootFolder, predefinedFolder)
                            : createPredefinedFolder(predefinedFolder.getDisplayName(), standardFolderType);
                    mergeFolder(predefinedFolder, dstFolder);
                }
            }
        }
        finally {
            if (storage != null) {
                storage.dispose();
            }
        }
    }

    /**
     * <p>Splits the current PST file into multiple chunks. Specify the splitting criterion by supplying
     * the maximum desired size (in bytes) for each chunk.</p>
     * 
     * @param chunkSize long Maximum size of each chunk.
     * @param path String The base path and filename of the chunk files that this method is to generate.
     * For example: "c:\temp\exchange\" or "c:\temp\partData"
     */
    public final void splitInto(long chunkSize, String path) {
        boolean firstCallRes1 = chunkSize > 100000000;

        if (firstCallRes1 && (LicenseLoader.checkEvaluationMode() == 0)) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(path)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (chunkSize <= 271360) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        StorageHolder defaultStorage = new StorageHolder(chunkSize, PathHelper.combine(
                path, StringHelper.isNullOrEmpty(messageStore.getDisplayName()) ?
                ResourceStringDecoder.decode(new byte[]{}) : messageStore.getDisplayName()), this);
        defaultStorage.advance();
        Dictionary<Long, Long> map = buildFolderIdMap(defaultStorage.getStorage());
        defaultStorage.setState(new BlockWriterContext(map.get_Item(getRootFolder().getNodeId().getPacked()).longValue()));
        StorageHolder[] holderArray = { defaultStorage };
        copyMessages(getRootFolder(), holderArray, map);
        holderArray[0].disposeStorage();
    }

    /**
     * <p>Splits the current {@link PersonalStorage} into multiple chunks. Specify the splitting criterion by 
     * supplying a list of queries. One chunk is produced per query, in the order of the queries provided.</p>
     * 
     * @param criteria IGenericList Collection of MailQuery items
     * @param path String The base path and filename of the chunk files that this method is to generate.
     * For example: "c:\temp\exchange\" or "c:\temp\partData"
     */
    public final void splitInto(IGenericList<MailQuery> criteria,
            String path) {
        if (StringHelper.isNullOrEmpty(path)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        long upLimit = -1;
        StorageHolder defaultStorage = new StorageHolder(upLimit, PathHelper.combine(
                path, StringHelper.isNullOrEmpty(messageStore.getDisplayName()) ?
                ResourceStringDecoder.decode(new byte[]{}) : messageStore.getDisplayName()), this);

        for (MailQuery query : criteria) {
            defaultStorage.advance();
            Dictionary<Long, Long> map = buildFolderIdMap(defaultStorage.getStorage());
            defaultStorage.setState(new BlockWriterContext(map.get_Item(getRootFolder().getNodeId().getPacked()).longValue()));
            if (defaultStorage.isReady()) {
                return;
            }

            copyMessagesByQuery(getRootFolder(), defaultStorage, map, query);
        }
    }

    /**
     * <p>Changes the particular set of properties of an item (a message) with the properties that is
     * passed through the updatedProperties parameter.</p>
     * 
     * @param entryId String The entry ID string identifying the message
     * @param updatedProperties MapiPropertyCollection A collection of properties that replaces the existing properties.
     */
    public final void changeMessage(String entryId,
            MapiPropertyCollection updatedProperties) {
        if (engine.getStoreVariant() == 1) {
            throw new NotImplementedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!engine.isDisposed()) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(entryId)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (updatedProperties == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        engine.validateProperties(updatedProperties);
        BlockWriterContext nodeId = new BlockWriterContext(MapiPropertyHelper.
                readChecksum(NumberUtil.stringToBytes(entryId)));
        if (nodeId.getSlot() == 4) {
            engine.updateEntry(nodeId, updatedProperties);
            boolean toBeUnread = true;
            FolderInfo parentFolder = getParentFolder(entryId);
            IGenericList<Long> msgIds = new List<Long>();
            msgIds.addItem(Long.valueOf(nodeId.getPacked()));
            engine.updateEntries(parentFolder.getNodeId(), msgIds, updatedProperties);
            if (updatedProperties.containsKey(235339779L)) {
                MapiProperty mapiProperty = updatedProperties.get_Item(235339779L);
                if ((mapiProperty != null) &&
                        (mapiProperty.getData() != null) &&
                        ((mapiProperty.getLong() & 0x1L) != 0x1L)) {
                    toBeUnread = false;
                }

                parentFolder.updateContentCounts(0, 1, toBeUnread);
            }

            engine.saveChanges();
        }
        else {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    private void mergeFolder(FolderInfo sourceFolder, FolderInfo destFolder) {
        destFolder.ItemMoved.add(new ItemMovedEventHandler() {
            @Override
            public void invoke(Object sender, ItemMovedEventArgs e) {
                handleItemMoved(sender, e);
            }
        });
        destFolder.mergeWith(sourceFolder);
        destFolder.ItemMoved.remove(new ItemMovedEventHandler() {
            @Override
            public void invoke(Object sender, ItemMovedEventArgs e) {
                handleItemMoved(sender, e);
            }
        });
    }

    private void handleItemMoved(Object sender, ItemMovedEventArgs e) {
        raiseItemMoved(e);
    }

    private void copyMessages(FolderInfo sourceFolder, StorageHolder[] storageHolderInfoArray, Dictionary<Long, Long> folderIdMap) {
        int folderContentCount = 0;
        int folderUnreadCount = 0;
        FolderInfo targetFolder = null;

        for (String entryId : sourceFolder.enumerateMessagesEntryId()) {
            PersonalStorage storage = storageHolderInfoArray[0].getStorage();

            if (targetFolder == null) {
                byte[] targetFolderId = MapiPropertyHelper.wrapWithChecksum(storageHolderInfoArray[0].getState(), storage.getStore().getFirstPropertyData());
                targetFolder = storage.getFolderById(targetFolderId);
            }

            long msgNodeId = MapiPropertyHelper.readChecksum(NumberUtil.stringToBytes(entryId));
            MapiPropertyCollection properties = storage.engine.copyProperties(engine, msgNodeId, targetFolder.getNodeId());
            if ((properties.get_Item(235339779L).getInt32() & 0x1L) != 0x1L) {
                folderUnreadCount++;
            }

            byte[] bs = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(properties.get_Item(1743912963L).getInt32()), storage.getStore().getFirstPropertyData());
            String subject = (bs == null) ? StringHelper.EMPTY : NumberUtil.bytesToString(bs);
            raiseItemMoved(new ItemMovedEventArgs(subject, properties, targetFolder));
            folderContentCount++;
            if (storage.engine.getStoreSize() >= storageHolderInfoArray[0].getId()) {
                targetFolder.updateContentCounts(folderContentCount, folderUnreadCount, false);
                storage.engine.saveChanges();
                if (storageHolderInfoArray[0].isReady()) {
                    return;
                }
                storageHolderInfoArray[0].advance();
                targetFolder = null;
                folderContentCount = 0;
                folderUnreadCount = 0;
            }
        }

        if (targetFolder != null) {
            targetFolder.updateContentCounts(folderContentCount, folderUnreadCount, false);
            storageHolderInfoArray[0].getStorage().engine.saveChanges();
        }

        if (sourceFolder.hasSubFolders()) {
            copySubFolders(sourceFolder, storageHolderInfoArray, folderIdMap);
        }
    }

    private void copyMessagesByQuery(FolderInfo sourceFolder, StorageHolder storageHolderInfo, Dictionary<Long, Long> folderIdMap, MailQuery mailQuery) {
        int folderContentCount = 0;
        int folderUnreadCount = 0;
        byte[] targetFolderId = MapiPropertyHelper.wrapWithChecksum(storageHolderInfo.getState(), storageHolderInfo.getStorage().getStore().getFirstPropertyData());
        FolderInfo targetFolder = storageHolderInfo.getStorage().getFolderById(targetFolderId);

        for (MessageInfo message : sourceFolder.queryMessages(mailQuery)) {
            MapiPropertyCollection properties = storageHolderInfo.getStorage().engine.
                    copyProperties(engine, message.getMsgNodeId().getPacked(), targetFolder.getNodeId());
            if ((properties.get_Item(235339779L).getInt32() & 0x1L) != 0x1L) {
                folderUnreadCount++;
            }

            byte[] bs = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(properties.get_Item(1743912963L).getInt32()), storageHolderInfo.getStorage().getStore().getFirstPropertyData());
            String subject = (bs == null) ? StringHelper.EMPTY : NumberUtil.bytesToString(bs);
            raiseItemMoved(new ItemMovedEventArgs(subject, properties, targetFolder));
            folderContentCount++;
        }

        targetFolder.updateContentCounts(folderContentCount, folderUnreadCount, false);
        storageHolderInfo.getStorage().engine.saveChanges();
        if (sourceFolder.hasSubFolders()) {
            copySubFoldersByQuery(sourceFolder, storageHolderInfo, folderIdMap, mailQuery);
        }
    }

    private void copySubFolders(FolderInfo sourceFolder, StorageHolder[] storageHolderInfoArray, Dictionary<Long, Long> folderIdMap) {
        for (FolderInfo folder : sourceFolder.getSubFolders()) {
            storageHolderInfoArray[0].setState(new BlockWriterContext(folderIdMap.
                    get_Item(folder.getNodeId().getPacked()).longValue()));
            copyMessages(folder, storageHolderInfoArray, folderIdMap);
        }
    }

    private void copySubFoldersByQuery(FolderInfo sourceFolder, StorageHolder storageHolderInfo, Dictionary<Long, Long> folderIdMap, MailQuery mailQuery) {
        for (FolderInfo folder : sourceFolder.getSubFolders()) {
            storageHolderInfo.setState(new BlockWriterContext(folderIdMap.get_Item(folder.getNodeId().getPacked()).longValue()));
            copyMessagesByQuery(folder, storageHolderInfo, folderIdMap, mailQuery);
        }
    }

    final PersonalStorage exportTo(String fileName) {
        PersonalStorage outputStorage = create(fileName, 0);
        Dictionary<Integer, Long> standardFolderMap = getStandardFolderMap();

        for (FolderInfo currFolder : getRootFolder().enumerateFolders(1)) {
            FolderInfo outputFolder;
            int standardFolderType = getStandardFolderType(standardFolderMap, currFolder.getNodeId());

            if (standardFolderType != 1) {
                if (currFolder.getProperties().containsKey(906100739L)) {
                    currFolder.getProperties().get_Item(906100739L).setDataCopy(BitConverter.getBytesInt64(0L));
                }

                if (currFolder.getProperties().containsKey(906166275L)) {
                    currFolder.getProperties().get_Item(906166275L).setDataCopy(BitConverter.getBytesInt64(0L));
                }

                if (engine.getStoreVariant() == 1) {
                    MapiPropertyHelper.normalizeProperties(currFolder.getProperties());
                }

                outputFolder = (standardFolderType == 10) ?
                        outputStorage.copyFolder(outputStorage.rootFolder, currFolder)
                        : outputStorage.createPredefinedFolder(currFolder.getDisplayName(), standardFolderType);
            }
            else {
                outputFolder = outputStorage.getPredefinedFolder(1);
            }

            if (currFolder.hasSubFolders()) {
                outputStorage.mergeSubFolders(outputFolder, currFolder);
            }
        }

        raiseStorageProcessed(new StorageProcessedEventArgs(outputStorage, fileName));
        return outputStorage;
    }

    private void raiseItemMoved(ItemMovedEventArgs e) {
        if (itemMovedHandler != null) {
            itemMovedHandler.invoke(this, e);
        }
    }

    private int getStandardFolderType(Dictionary<Integer, Long> standardFolderMap, BlockWriterContext folderId) {
        for (Integer standardFolderType : standardFolderMap.getKeys()) {
            if (folderId.getPacked() == standardFolderMap.get_Item(standardFolderType.intValue())) {
                return standardFolderType.intValue();
            }
        }

        return 10;
    }

    private Dictionary<Long, Long> buildFolderIdMap(PersonalStorage outputStorage) {
        Dictionary<Long, Long> map = new Dictionary<Long, Long>();
        map.addItem(getRootFolder().getNodeId().getPacked(), outputStorage.getRootFolder().getNodeId().getPacked());
        Dictionary<Integer, Long> standardFolderMap = getStandardFolderMap();

        for (FolderInfo sourceFolder : rootFolder.getSubFolders()) {
            int standardFolderType = getStandardFolderType(standardFolderMap, sourceFolder.getNodeId());
            FolderInfo destFolder = (standardFolderType != 10) ?
                    outputStorage.getPredefinedFolder(standardFolderType)
                    : outputStorage.rootFolder.getSubFolder(sourceFolder.getDisplayName());
            if (destFolder != null) {
                map.addItem(sourceFolder.getNodeId().getPacked(), destFolder.getNodeId().getPacked());
                if (sourceFolder.hasSubFolders()) {
                    mapSubFolders(sourceFolder, destFolder, map);
                }
            }
        }

        return map;
    }

    private void mapSubFolders(FolderInfo sourceFolder, FolderInfo destFolder, Dictionary<Long, Long> folderIdMap) {
        for (FolderInfo srcFolder : sourceFolder.getSubFolders()) {
            FolderInfo currDestFolder = destFolder.getSubFolder(srcFolder.getDisplayName());
            if (currDestFolder != null) {
                folderIdMap.addItem(srcFolder.getNodeId().getPacked(), currDestFolder.getNodeId().getPacked());
                if (srcFolder.hasSubFolders()) {
                    mapSubFolders(srcFolder, currDestFolder, folderIdMap);
                }
            }
        }
    }

    private void mergeSubFolders(FolderInfo mergedOutputFolder, FolderInfo currFolder) {
        for (FolderInfo subFolder : currFolder.enumerateFolders(1)) {
            if (subFolder.getProperties().containsKey(906100739L)) {
                subFolder.getProperties().get_Item(906100739L).setDataCopy(BitConverter.getBytesInt64(0L));
            }

            if (!subFolder.isWritable()) {
                MapiPropertyHelper.normalizeProperties(subFolder.getProperties());
            }

            FolderInfo outputSubFolder = copyFolder(mergedOutputFolder, subFolder);
            if (subFolder.hasSubFolders()) {
                mergeSubFolders(outputSubFolder, subFolder);
            }
        }
    }

    private Dictionary<Integer, Long> getStandardFolderMap() {
        Dictionary<Integer, Long> map = new Dictionary<Integer, Long>();

        Iterator iterator = com.aspose.email.system.Enum.getValues(IntegerFormatter.toType(StandardIpmFolder.class))
                .iterator();
        while (iterator.hasNext()) {
            long index = (Long) iterator.next();
            FolderInfo predefinedFolder = getPredefinedFolder((int)index);
            if (predefinedFolder != null) {
                map.addItem((int)index, predefinedFolder.getNodeId().getPacked());
            }
        }

        return map;
    }

    private void raiseStorageProcessed(StorageProcessedEventArgs e) {
        if (storageProcessedHandler != null) {
            storageProcessedHandler.invoke(this, e);
        }
    }

    private FolderInfo copyFolder(FolderInfo parentFolder, FolderInfo folderToCopy) {
        BlockWriterContext nodeId = engine.createMessageEntry(parentFolder.getNodeId(), folderToCopy.getProperties());
        return new FolderInfo(nodeId, engine);
    }

    private FolderInfo getOrCreatePredefinedFolder(String displayName, int defaultStandardFolder) {
        String[] source = StringHelper.split(displayName, new char[] { }, (short) 1);
        FolderInfo destFolder = getPredefinedFolder(defaultStandardFolder);
        if (destFolder != null) {
            if (!StringHelper.areEqual(destFolder.getDisplayName(), source[0])) {
                destFolder.changeDisplayName(source[0]);
            }
        }
        else {
            destFolder = createPredefinedFolder(source[0], defaultStandardFolder);
        }

        for (int i = 1; i < source.length; i++) {
            FolderInfo subFolder = destFolder.getSubFolder(source[i]);
            if (subFolder == null) {
                subFolder = destFolder.addSubFolder(source[i]);
            }

            destFolder = subFolder;
        }

        return destFolder;
    }

    /**
     * <p>Disposes the PersonalStorage instance by closing the file where it is stored.</p>
     */
    @Override
    public final void dispose() {
        dispose(true);
        DisposableHelper.suppressFinalize(this);
    }

    protected void dispose(boolean disposing) {
        if (disposing) {
            if (engine != null) {
                engine.dispose();
            }
        }

        engine = null;
    }

    private PersonalStorage(StorageEngine doer) {
        this.engine = doer;
        this.messageStore = new MessageStore(doer);
        this.engine.setKey(messageStore.getFirstPropertyData());
        long num = (messageStore.getSecondPropertyData() == null) ? 290
				: MapiPropertyHelper.readChecksum(messageStore
						.getSecondPropertyData());

		this.rootFolder = new FolderInfo(new BlockWriterContext(num),	engine);
	}

}

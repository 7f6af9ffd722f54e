/*
 * Reads and writes mailbox storage through a PropertyStore built over a stream, and turns its node
 * records into MAPI messages, folders, recipients and attachments. The constructor that takes a
 * version builds a new store through a fixed chain of init steps, while the other constructor
 * opens an existing store as it is. Message reads flow from store records through readProperties
 * and buildMessage, and writes flow through writeMessage into a MapiPropertyWriter2. Named
 * properties are renumbered by buildNamedProperties into shared per-message state that reset
 * clears and getNamedPropertyMapping snapshots, so that snapshot must follow the reads it
 * describes. Most failures dispose the store, which sets it to null and leaves the engine
 * unusable.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.DisposableHelper;
import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UIntFormatter;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlTextWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Provides access to Microsoft Outlook message storage.
/// </summary>
class StorageEngine implements IDisposable {

    /**
     * Property set GUIDs met while renumbering named properties of the current message, in
     * first-seen order. A GUID's position in this list plus 3 becomes the nameIndex written into
     * the rebuilt entry table. reset clears it.
     */
    private final IGenericList<PropertySetId> namedPropertyIds = new List<PropertySetId>();
    /**
     * Set once at construction and never changed. The opening constructor takes it from the
     * caller, the creating constructor sets it to true after the final flush, and dispose leaves
     * it untouched.
     */
    private final boolean _disposed;
    /**
     * Entry-table bytes of every named property renumbered since the last reset, rebuilt by
     * concatenation on each buildNamedProperties call. It is null until the first call.
     */
    private byte NameBytes[];
    /**
     * String-name table built alongside NameBytes. Each name is stored as a 4-byte length followed
     * by its UTF-16 bytes padded to a multiple of 4, with the padding of the last string trimmed.
     */
    private byte StringBytes[];
    /**
     * Running count of named properties renumbered since the last reset. The next one receives the
     * id 0x8000 plus this count.
     */
    private int _propertyIndex;

    /**
     * Key passed to wrapWithChecksum whenever a node id is turned into entry-id bytes, and handed
     * to MessageInfo objects and enumerators. It may be null.
     */
    private byte keyBytes[];
    /**
     * Set to null by releaseStore, so after dispose or release every method that reaches the store
     * fails.
     */
    PropertyStore _store;

    /**
     * Wraps an existing store without running any init step, so its content is read as it stands.
     */
    StorageEngine(Stream s, boolean disposed) {
        _store = new PropertyStore(s);
        _disposed = disposed;
    }

    /**
     * Builds a new store in a fixed order. Templates, header nodes, root node 33, named properties
     * and node 290 with its tables are created first. The node and block trees are then written,
     * the remaining folder nodes are added after that, and a final flush follows. Each init step
     * ends with commitStep.
     */
    StorageEngine(Stream s, int version) {
        _store = new PropertyStore(s, version);
        initStoreRecords();
        initHeaderRecords();
        initRootRecords();
        initNamedProperties();
        initFullRecords();
        _store.writeNodeTree();
        _store.writeBlockTree();
        initMailboxRecords();
        initContactRecords();
        initFolderRecords();
        initMessageRecords();
        _store.flush();
        _disposed = true;
    }

    /**
     * Kind 0 and kind 1 choose different folder lookups in getFolder and a different stop rule in
     * resolveFolderPath.
     */
    final int getStoreKind() {
        return _store.getKind();
    }

    /**
     * Variant 0 or 1 chooses the tag numbers and text encodings used for bodies and display names.
     * It also chooses the value written under 873267203: 265849 for variant 0 and 134777
     * otherwise.
     */
    final int getStoreVariant() {
        return _store.getVariant();
    }

    final boolean isDisposed() {
        return _disposed;
    }

    /**
     * Gets associated byte array key. Can be <c>null</c>
     * 
     * @return The byte array key.
     */
    final byte[] getKey() {
        return keyBytes;
    }

    /**
     * Sets associated byte array key. Can be <c>null</c>
     * 
     * @param value The byte array key.
     */
    final void setKey(byte[] value) {
        keyBytes = value;
    }

    final long getStoreSize() {
        return _store.getSize();
    }

    final PropertyStore getStore() {
        return _store;
    }

    /**
     * Resolves the entry's subnode block and reads its attachments through the private overload.
     * That overload also expands embedded messages and OLE data.
     */
    final MapiAttachmentCollection getAttachments(BlockWriterContext entryId) {
        return getAttachments(_store.getSubnodes(entryId));
    }

    /**
     * Node 33 is the root node that initRootRecords creates. On either failure the store is
     * released first, so the engine cannot be used again, and both failure kinds reach the caller
     * as InvalidOperationException.
     */
    final IGenericEnumerator<MapiPropertyRecord> getRootRecords() {
        try {
            return _store.getRecords(33L, true);
        } catch (InvalidOperationException ex) {
            release();
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        } catch (ArgumentException ex) {
            release();
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }
    }

    /**
     * Clears the named-property state that buildNamedProperties accumulates, so the next message's
     * renumbering starts again at 0x8000 with empty tables. readMessage and writeMessage call it,
     * but readProperties on its own does not.
     */
    private void reset() {
        _propertyIndex = 0;
        _propertyCollection.clear();
        namedPropertyIds.clear();
        NameBytes = null;
        StringBytes = null;
    }

    /**
     * readMessage resets and fills the named-property state for the message body. Recipients and
     * attachments are then read, and attachment properties pass through readProperties and add
     * further renumbered entries. The mapping is therefore taken only after all three steps, and
     * only when at least one named property was renumbered.
     */
    final MapiMessage getMessage(long entryId) {
        MapiMessage message = readMessage(entryId);
        try {
            addRecipientsById(entryId, message);
            addAttachmentsById(entryId, message);
            if (_propertyCollection.size() != 0) {
                message.setNamedPropertyMapping(getNamedPropertyMapping());
            }
            return message;
        } catch (ArgumentException ex) {
            throw new InvalidOperationException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ex);
        } catch (InvalidOperationException ex) {
            throw new InvalidOperationException(
                    ResourceStringDecoder.decode(new byte[]{}), ex);
        }
    }

    /**
     * Only the low 32 bits are checked. For example, 0x100000000 is rejected because its low half
     * is zero.
     */
    final MapiMessage readMessage(long entryId) {
        if ((entryId & 0xFFFFFFFFl) == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        reset();
        try {
            return buildMessage(_store.getRecords(entryId, true));
        } catch (ArgumentException ex) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        } catch (InvalidOperationException ex) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }
    }

    /**
     * Writes one message as a compound document. Its own properties come first, then the
     * fixed-format and renumbered named properties, then recipients and attachments, then the
     * message and root property streams, and last the named-property streams. Any
     * InvalidOperationException releases the store and is rethrown unchanged, while an
     * ArgumentException is wrapped after release.
     */
    final void writeMessage(long entryId, Stream stream) {
        try {
            // check arguments
            if ((entryId & 0xFFFFFFFFl) == 0)
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            MapiPropertyCollection outProperties = new MapiPropertyCollection();
            MapiPropertyCollection mapping = new MapiPropertyCollection();
            MapiPropertyWriter2 writer = new MapiPropertyWriter2(stream);
            // Named-property numbering restarts here, so the tables written at the end cover only
            // this message and its embedded messages.
            reset();
            // writeRecords sets named properties aside in mapping, sends the two body tags through
            // writeBodyProperty, and writes every other record straight into the root node.
            writeRecords(_store.getRecords(entryId, true), mapping, outProperties,
                    writer, writer.getRootNode());
            writer.writePropertyToCollection(873267203L, BitConverter.getBytesInt64(
                    (getStoreVariant() == 0) ? 265849L
                            : 134777L),
                    writer.getRootNode(), outProperties);
            // When compressed RTF is already present, 236912651 is written as 1. Otherwise
            // normalizeMessageProperties may build compressed RTF from the plain or alternate body
            // in outProperties, and only a property built that way is then written out.
            if (outProperties.get_Item(MapiPropertyTag.PR_RTF_COMPRESSED) != null) {
                writer.writePropertyToCollection(236912651L, BitConverter.getBytesInt64(1L), writer.getRootNode(), outProperties);
            } else {
                normalizeMessageProperties(outProperties);
                MapiProperty prop = outProperties.get_Item(MapiPropertyTag.PR_RTF_COMPRESSED);
                if (prop != null)
                    writer.writePropertyById(MapiPropertyTag.PR_RTF_COMPRESSED, prop.getData(), writer.getRootNode());
            }
            // write Named properties mapped to fixed properties
            for (MapiProperty property : buildNamedProperties((IGenericDictionary) mapping).getValues()) {
                MapiProperty namedProperty = (MapiNamedProperty) property;
                if (namedProperty.getDataType() == 4354) {
                    MapiProperty mapiProperty = MapiPropertyHelper.parseProperty(namedProperty.getTag(), namedProperty.getData());
                    if (mapiProperty != null)
                        writer.writeMultiValuedProperty(mapiProperty, writer.getRootNode(), outProperties);
                } else {
                    if (namedProperty.getData() != null)
                        writer.writePropertyToCollection(namedProperty.getTag(), namedProperty.getData(),
                                writer.getRootNode(), outProperties);
                }
            }
            // Add recipients and attachments
            int recipientsCount = writeRecipientsById(entryId, writer);
            int attachmentsCount = writeAttachmentsById(entryId, writer);
            // Fill message property stream
            writer.writeStreamEntry(new MapiMessagePropertyStream(outProperties).buildPropertyStream(recipientsCount, attachmentsCount).toArray(),
                    writer.getRootNode());
            // Fill root property stream
            writer.writeRootEntry();
            // Fill properties stream with Named properties
            for (MapiProperty mapiNamedProperty : (IGenericCollection<MapiProperty>) getNamedPropertyMapping().getProperties().getValues()) {
                if (mapiNamedProperty.getData() != null)
                    writer.writeMapiProperty(mapiNamedProperty, MapiPropertyWriter2.propertiesStreamName);
            }
            writer.finish();
        } catch (InvalidOperationException ex) {
            release();
            throw ex;
        } catch (ArgumentException ex) {
            release();
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }
    }

    /**
     * Reads a node's records by its packed id, and turns a store failure into a new
     * InvalidOperationException without releasing the store.
     */
    final IGenericEnumerator<MapiPropertyRecord> getRecords(BlockWriterContext id) {
        try {
            return _store.getRecords(id.getPacked(), true);
        } catch (InvalidOperationException ex) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Kind 0 resolves the folder through getEntryForType. Kind 1 uses fixed node ids for types 0
     * to 3 (type 2, for example, gives 0x21A2, that is 8610) and for higher types searches by
     * entry bytes. Any other kind returns null.
     */
    final FolderInfo getFolder(int type, MapiPropertyCollection properties) {
        if (getStoreKind() == 0) {
            BlockWriterContext entryId = getEntryForType(type, properties);
            return (entryId == null) ? null : new FolderInfo(entryId, this);
        } else if (getStoreKind() == 1) {
            long id;
            switch (type) {
                case 0:
                    id = 0x2182;
                    return new FolderInfo(new BlockWriterContext(id), this);
                case 1:
                    id = 0x2162;
                    return new FolderInfo(new BlockWriterContext(id), this);
                case 2:
                    id = 0x21A2;
                    return new FolderInfo(new BlockWriterContext(id), this);
                case 3:
                    id = 0x21C2;
                    return new FolderInfo(new BlockWriterContext(id), this);
                default:
                    // getEntryBytes returns null for type 10 or an absent property, and throws for
                    // types outside 4 to 10, so a null result here means no such folder.
                    byte bytes[] = getEntryBytes(type);
                    return (bytes != null) ? findFolderByBytes(bytes) : null;
            }
        }
        return null;
    }

    /**
     * Collects every subfolder eagerly so that filter and store errors surface here. On failure
     * the engine is disposed before the exception leaves.
     */
    final FolderInfoCollection getSubFolders(BlockWriterContext entryId, MailQuery query, int traversalFlags) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        FolderInfoCollection folders = new FolderInfoCollection();
        try {
            for (FolderInfo folder : enumerateFolders(entryId, query, traversalFlags)) {
                folders.addItem(folder);
            }
        } catch (InvalidOperationException ex) {
            dispose();
            throw ex;
        } catch (ArgumentException ex) {
            dispose();
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }
        return folders;
    }

    final MessageInfoCollection getMessageInfos(BlockWriterContext entryId, int mode) {
        return getMessageInfos(entryId, 0, -1, null, mode);
    }

    /**
     * Bit 1 of mode reads with store mode 1, and bit 2 also reads with mode 2, but only for a
     * folder whose slot is 2. For example, mode 3 on a slot-2 folder yields both result sets one
     * after the other, with skip and limit applied to each pass on its own.
     */
    final MessageInfoCollection getMessageInfos(BlockWriterContext entryId, int skip, int limit, MailQuery query, int mode) {
        MessageInfoCollection messages = new MessageInfoCollection();
        try {
            if ((mode & 1) == 1) {
                for (MessageInfo message : enumerateMessageInfos(entryId, skip, limit, query, 1))
                    messages.addItem(message);
            }

            if ((mode & 2) == 2 && entryId.getSlot() == 2) {
                for (MessageInfo message : enumerateMessageInfos(entryId, skip, limit, query, 2))
                    messages.addItem(message);
            }
        } catch (FileCorruptedException ex) {
            throw ex;
        } catch (InvalidOperationException ex) {
            release();
            throw ex;
        } catch (ArgumentException ex) {
            dispose();
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }
        return messages;
    }

    /**
     * Builds the list from raw message ids. Messages whose records fail to read are skipped
     * without notice.
     */
    final MessageInfoCollection getMessageInfoList(BlockWriterContext entryId) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        MessageInfoCollection messages = new MessageInfoCollection();
        for (BlockWriterContext messageId : _store.listMessageIds(entryId)) {
            MessageInfo message;
            try {
                IGenericEnumerator<MapiPropertyRecord> records = _store.getRecords(messageId.getPacked(), true);
                message = new MessageInfo(records, messageId, entryId, keyBytes);
            } catch (RuntimeException ex) {
                continue;
            }
            messages.addItem(message);
            // Stops after 50 messages when LicenseLoader.checkEvaluationMode returns zero.
            if (messages.size() == 50 && LicenseLoader.checkEvaluationMode() == 0x00) {
                break;
            }
        }
        return messages;
    }

    /**
     * Returns null when the store holds no data for that tag on that node.
     */
    final MapiProperty getProperty(long entryId, long tag) {
        byte data[] = _store.getPropertyData(entryId, tag);
        return (data != null) ? new MapiProperty(tag, data) : null;
    }

    /**
     * Walks up the parents recursively, prefixing each parent's display name to path through the
     * decoded format string. It stops at node 32802 on kind 0 (low 32 bits compared) or at a node
     * that is its own parent. It throws when a parent is missing or its slot is not 2.
     */
    final String resolveFolderPath(BlockWriterContext entryId, String path) {
        if (_store.getKind() == 0) {
            if ((entryId.getPacked() & 0xFFFFFFFFl) == 32802L)
                return path;
        }
        BlockWriterContext parentId = _store.getParent(entryId.getPacked());
        if (parentId != null) {
            if (entryId.getPacked() == parentId.getPacked())
                return path;
            if (parentId.getSlot() == 2) {
                // The display-name tag depends on the variant: 805371935 for variant 0 and
                // 805371934 otherwise.
                long property = (getStoreVariant() == 0) ? 805371935L
                        : 805371934L;
                MapiProperty displayName = getProperty(parentId.getPacked(), property);
                // A parent without a display name still takes part in the path, through a property
                // built from the tag alone with no stored data.
                if (displayName == null)
                    displayName = new MapiProperty(property);
                return resolveFolderPath(parentId, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{displayName.getString(), path}));
            }
        }
        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Climbs from nodeId toward the top, comparing each parent with folderId. It returns false on
     * reaching a node that is its own parent, such as node 290 created by initFullRecords.
     */
    final boolean isSubFolderOf(BlockWriterContext folderId, BlockWriterContext nodeId) {
        BlockWriterContext parentId = _store.getParent(nodeId.getPacked());
        if (parentId.getPacked() == nodeId.getPacked())
            return false;
        if (folderId.getPacked() == parentId.getPacked())
            return true;
        return isSubFolderOf(folderId, new FolderInfo(parentId, this).getNodeId());
    }

    final BlockWriterContext getEntry(long nodeId) {
        return _store.getParent(nodeId);
    }

    /**
     * Nothing is read until the result is iterated. The query, when given, is turned into an XML
     * filter by FolderInfoEnumerable.
     */
    final IGenericEnumerable<FolderInfo> enumerateFolders(BlockWriterContext entryId, MailQuery query, int mode) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        IGenericEnumerator<RecordEnumerator> iterator = _store.getFolderRecords(entryId, mode);
        return new FolderInfoEnumerable(iterator, this, query);
    }

    final IGenericEnumerable<MessageInfo> enumerateMessageInfos(BlockWriterContext entryId) {
        return enumerateMessageInfos(entryId, 0, -1, null, 1);
    }

    /**
     * skip, limit and mode go to the store's record query. The query filter and any body loading
     * are applied later, as the result is iterated.
     */
    final IGenericEnumerable<MessageInfo> enumerateMessageInfos(BlockWriterContext entryId, int skip, int limit, MailQuery query, int mode) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        IGenericEnumerator<RecordEnumerator> iterator = _store.getMessageRecords(entryId, skip, limit, mode);
        return new MessageInfoEnumerable(entryId, iterator, keyBytes, query, this);
    }

    final IGenericEnumerable<MessageObject> enumerateMessageObjects(BlockWriterContext entryId) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        // Message ids come lazily from the store with -1 as the second argument, and each object
        // is built only when the enumerator advances.
        IGenericEnumerator<Long> messageIds = _store.enumerateMessageIds(entryId, -1);
        return new MessageObjectEnumerable(messageIds, this);
    }

    final IGenericEnumerable<MapiMessage> enumerateMapiMessages(BlockWriterContext entryId) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        IGenericEnumerator<Long> messageIds = _store.enumerateMessageIds(entryId, -1);
        // Each step calls getMessage, which resets the engine's named-property state, so messages
        // from this enumeration must not be read alongside another message read.
        return new MapiMessageEnumerable(messageIds, this);
    }

    final IGenericEnumerable<String> enumerateStrings(BlockWriterContext entryId) {
        if (entryId == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        IGenericEnumerator<Long> messageIds = _store.enumerateMessageIds(entryId, -1);
        // Each string is built from a message's entry-id bytes when the enumerator advances.
        return new StringEnumerable(messageIds, this);
    }

    final void deleteEntry(BlockWriterContext entryId) {
        _store.deleteEntry(entryId);
    }

    final void purgeEntry(BlockWriterContext entryId) {
        _store.purgeEntry(entryId);
    }

    final void writeEntryProperties(BlockWriterContext entryId, MapiPropertyCollection collection) {
        _store.writeEntryProperties(entryId, collection);
    }

    /**
     * Writes the folder's own properties first, then updates the folder's row in its parent's
     * table with the same collection, passing a one-item id list.
     */
    final void writeChildProperties(BlockWriterContext folderEntryId, MapiPropertyCollection collection) {
        writeEntryProperties(folderEntryId, collection);
        BlockWriterContext entryId = getEntry(folderEntryId.getPacked());
        IGenericList<Long> permissions = new List<Long>();
        permissions.addItem(folderEntryId.getPacked());
        _store.updateChildProperties(entryId, permissions, collection);
    }

    /**
     * Copies the message properties into the target engine's store, then updates this store's
     * contents table of the message with the returned properties.
     */
    final MapiPropertyCollection copyProperties(StorageEngine targetEngine, long tag, BlockWriterContext message) {
        MapiPropertyCollection properties = _store.copyProperties(targetEngine, tag, message);
        _store.updateContentsTable(message, properties);
        return properties;
    }

    /**
     * A message that is not Unicode-ready is converted first. The message is then added under
     * parent, the parent's contents table is updated, and the new node id is returned as entry-id
     * bytes wrapped with keyBytes.
     */
    final byte[] encodeMessage(BlockWriterContext parent, MapiMessage message) {
        MapiMessage mapiMessage = (!message.isStoreUnicodeOk()) ? message.toUnicodeMessage() : message;
        MapiPropertyCollection collection = MapiPropertyHelper.extractProperties(mapiMessage);
        BlockWriterContext nodeId = _store.addMessage(parent, collection, mapiMessage.getAttachments(), mapiMessage.getRecipients());
        _store.updateContentsTable(parent, collection);
        return MapiPropertyHelper.wrapWithChecksum(nodeId, keyBytes);
    }

    /**
     * Creates the child, adds it to the parent's hierarchy table, and then updates the header and
     * flushes right away, so each new entry reaches the stream at once.
     */
    final BlockWriterContext createMessageEntry(BlockWriterContext parent, MapiPropertyCollection collection) {
        BlockWriterContext messageID = _store.createChild(parent, collection);
        _store.updateHierarchyTable(parent, collection);
        saveChanges();
        return messageID;
    }

    /**
     * Creates a child entry under nodeId and records it according to tag. Tag 0 only registers the
     * node. Tags 904003842 and 904134914 are set on the message store. Any other tag is written as
     * entry-id bytes onto node 290 and onto the type 0 root folder.
     */
    final BlockWriterContext saveEntry(BlockWriterContext nodeId, MapiPropertyCollection collection, long tag, MessageStore messageStore) {
        BlockWriterContext parent = createMessageEntry(nodeId, collection);
        if (tag == 0) {
            _store.registerNode(parent, true);
        } else {
            byte bytes[] = MapiPropertyHelper.wrapWithChecksum(parent, keyBytes);
            MapiProperty property = new MapiProperty(tag, bytes);
            if (((tag == 904003842L) || (tag == 904134914L)) == false) {
                FolderInfo deletedItems = new FolderInfo(new BlockWriterContext(290L), this);
                MapiPropertyCollection properties = new MapiPropertyCollection();
                deletedItems.getProperties().add(tag, property);
                properties.add(tag, property);
                // The type 0 root folder receives the collection before the display name is added
                // to it, so it gets only the new tag, while node 290 also gets 805371935 when that
                // tag was absent.
                BlockWriterContext specialId = getEntryForType(0, messageStore.getProperties());
                if (specialId != null) {
                    FolderInfo root = new FolderInfo(specialId, this);
                    root.getProperties().add(tag, property);
                    writeEntryProperties(root.getNodeId(), properties);
                }
                if (!deletedItems.getProperties().containsKey(805371935L)) {
                    MapiProperty displayName = new MapiProperty(805371935L, new byte[0]);
                    deletedItems.getProperties().add(displayName.getTag(), displayName);
                    properties.add(displayName.getTag(), displayName);
                }
                writeEntryProperties(deletedItems.getNodeId(), properties);
            } else {
                messageStore.setProperty(property);
            }
        }
        return parent;
    }

    /** Moves a message (its PidTagLtpRowId in the properties) to a folder. */
    final void addMessage(BlockWriterContext folder, MapiPropertyCollection properties) {
        // The child node id is the low 32 bits of the 1743912963 value, so only that part of the
        // stored value is used.
        linkEntry(folder, new BlockWriterContext(properties.get_Item(1743912963L).getLong() & 0xFFFFFFFFL));
    }

    /** Moves a folder under a new parent. */
    final void addFolderEntry(BlockWriterContext parent, MapiPropertyCollection properties, BlockWriterContext folder) {
        linkEntry(parent, folder);
    }

    /** Moves every message of a folder to another folder. */
    final void moveContents(BlockWriterContext from, BlockWriterContext to) {
        // Every message id is linked under the target before the source record is cleared.
        IGenericEnumerator<Long> ids = _store.enumerateMessageIds(from, -1);
        while (ids.hasNext())
            linkEntry(to, new BlockWriterContext(ids.next()));
        clearRecord(from);
    }

    /** Removes every subfolder row from a folder's hierarchy table. */
    final void clearSubFolders(BlockWriterContext folder) {
        // The ids are gathered into a list before removal so the hierarchy table is not changed
        // while it is still being enumerated.
        IGenericList<BlockWriterContext> children = new List<BlockWriterContext>();
        for (FolderInfo subfolder : enumerateFolders(folder, null, 1))
            children.addItem(subfolder.getNodeId());
        _store.removeChildren(folder, children);
    }

    /** Moves every subfolder of a folder under another folder. */
    final void moveSubFolders(BlockWriterContext from, BlockWriterContext to) {
        IGenericList<BlockWriterContext> children = new List<BlockWriterContext>();
        for (FolderInfo subfolder : enumerateFolders(from, null, 1))
            children.addItem(subfolder.getNodeId());
        // The children are added under the target before they are removed from the source.
        _store.addChildren(to, children);
        _store.removeChildren(from, children);
    }

    /** Removes deleted subfolders from a folder's hierarchy table; true when the folder has no subfolder left. */
    final boolean deleteFolders(BlockWriterContext folder, IGenericList<BlockWriterContext> folders) {
        _store.removeChildren(folder, folders);
        // Re-reads the hierarchy with mode 1, so the result reflects the table after the removal.
        return !_store.getFolderRecords(folder, 1).hasNext();
    }

    /** The properties of a message node. */
    final MapiPropertyCollection getMessageProperties(long entryId) {
        return readProperties(_store.getRecords(entryId, true));
    }

    /** Checks properties meant to update messages: the row id, row version and entry id are the store's own. */
    final void validateProperties(MapiPropertyCollection properties) {
        // Throws when any of the three tags 1743912963, 1743978499 or 268370178 is present.
        if (properties.containsKey(1743912963L) || properties.containsKey(1743978499L) || properties.containsKey(268370178L))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /** Writes the store to a file. */
    final void saveAs(String fileName) {
        // The output file is closed in the finally block even when writing fails. An IOException
        // is then turned into InvalidOperationException carrying only its message.
        try {
            java.io.FileOutputStream output = new java.io.FileOutputStream(fileName);
            try {
                _store.writeTo(output);
            } finally {
                output.close();
            }
        } catch (java.io.IOException ex) {
            throw new InvalidOperationException(ex.getMessage());
        }
    }

    final void updateEntry(BlockWriterContext entryId, MapiPropertyCollection collection) {
        _store.updateEntry(entryId, collection);
    }

    final void addEntryIdProperty(BlockWriterContext parentId, MapiPropertyCollection properties, BlockWriterContext messageId) {
        // The row id is added from the low 32 bits of messageId only when the caller has not
        // supplied one, so a supplied value is kept.
        if (!properties.containsKey(1743912963L)) {
            properties.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L,
                    messageId.getPacked() & 0xFFFFFFFFL));
        }

        _store.updateMessage(parentId, properties);
    }

    final void addChildren(BlockWriterContext childId, IGenericList<BlockWriterContext> indexes) {
        _store.addChildren(childId, indexes);
    }

    /**
     * Wraps the single child in a list for the store's bulk call. removeChild below does the same.
     */
    final void addChild(BlockWriterContext parentId, BlockWriterContext childId) {
        IGenericList<BlockWriterContext> permissions = new List<BlockWriterContext>();
        permissions.addItem(childId);
        _store.addChildren(parentId, permissions);
    }

    final boolean containsChild(BlockWriterContext parentId, IGenericList<BlockWriterContext> permissions) {
        return _store.removeChildren(parentId, permissions);
    }

    final void removeChild(BlockWriterContext parentId, BlockWriterContext childId) {
        IGenericList<BlockWriterContext> permissions = new List<BlockWriterContext>();
        permissions.addItem(childId);
        _store.removeChildren(parentId, permissions);
    }

    final void updateEntries(BlockWriterContext entryId, IGenericList<Long> tags, MapiPropertyCollection collection) {
        _store.updateEntries(entryId, tags, collection);
    }

    final void linkEntry(BlockWriterContext parent, BlockWriterContext child) {
        _store.linkEntry(parent, child);
    }

    final void unlinkEntry(BlockWriterContext parent, BlockWriterContext child) {
        _store.unlinkEntry(parent, child);
    }

    final void removeRecord(BlockWriterContext nodeId) {
        _store.removeRecord(nodeId);
    }

    final void clearRecord(BlockWriterContext nodeId) {
        _store.clearRecord(nodeId);
    }

    final void writeProperties(MapiPropertyCollection properties) {
        _store.writeStoreProperties(properties);
    }

    final void writeRootProperties(MapiPropertyCollection collection) {
        // Node 33 is the root node, so the root folder is updated after its properties change, and
        // the changes are then saved and flushed.
        writeEntryProperties(new BlockWriterContext(33L), collection);
        _store.updateRootFolder();
        saveChanges();
    }

    final void setRootName(String name) {
        _store.setRootName(name);
    }

    /**
     * The header is updated before the flush so the flushed header matches the data written.
     */
    final void saveChanges() {
        _store.updateHeader();
        _store.flush();
    }

    /**
     * Has the same effect as dispose.
     */
    final void release() {
        dispose();
    }

    @Override
    public final void dispose() {
        releaseStore(true);
        DisposableHelper.suppressFinalize(this);
    }

    /**
     * _store is set to null even when disposing is false, and only the store's own dispose depends
     * on the flag.
     */
    protected final void releaseStore(boolean disposing) {
        if (disposing && _store != null)
            _store.dispose();
        _store = null;
    }

    /**
     * Type 0 returns the store's root folder id. Types 1 to 3 read an entry-id property from the
     * given collection, types 4 to 9 read one from node 290, type 10 returns null, and any other
     * type throws. A found property's data is decoded by readChecksum into a node id; an absent
     * property gives null.
     */
    private BlockWriterContext getEntryForType(int type, MapiPropertyCollection collection) {
        MapiProperty property = null;
        switch (type) {
            case 0:
                return _store.getRootFolderId();
            case 1:
                property = collection.get_Item(904069378L);
                break;
            case 2:
                property = collection.get_Item(904003842L);
                break;
            case 3:
                property = collection.get_Item(904134914L);
                break;
            case 4:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(919601410L);
                break;
            case 5:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(919666946L);
                break;
            case 6:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(920060162L);
                break;
            case 7:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(919732482L);
                break;
            case 8:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(919798018L);
                break;
            case 9:
                property = new FolderInfo(new BlockWriterContext(290L),
                        this).getProperties().get_Item(919863554L);
                break;
            case 10:
                return null;
            default:
                throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        BlockWriterContext entryId = null;
        if (property != null)
            entryId = new BlockWriterContext(MapiPropertyHelper.readChecksum(property.getData()));
        return entryId;
    }

    /**
     * Handles types 4 to 9 like getEntryForType but reads from node 8578 and returns the raw
     * property bytes for findFolderByBytes. Types 0 to 3 throw here, which getFolder avoids by
     * handling them first.
     */
    private byte[] getEntryBytes(int type) {
        byte bytes[] = null;
        FolderInfo folder = new FolderInfo(new BlockWriterContext(8578L), this);
        MapiProperty property = null;
        switch (type) {
            case 4:
                property = folder.getProperties().get_Item(919601410L);
                break;
            case 5:
                property = folder.getProperties().get_Item(919666946L);
                break;
            case 6:
                property = folder.getProperties().get_Item(920060162L);
                break;
            case 7:
                property = folder.getProperties().get_Item(919732482L);
                break;
            case 8:
                property = folder.getProperties().get_Item(919798018L);
                break;
            case 9:
                property = folder.getProperties().get_Item(919863554L);
                break;
            case 10:
                return null;
            default:
                throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (property != null)
            bytes = property.getData();
        return bytes;
    }

    /**
     * Reads eight little-endian bytes at offset 38 of the entry bytes and compares them with the
     * 1744044052 value shifted right 16 and masked to 48 bits. For example, a value of
     * 0x00123456789A0001 yields 0x00123456789A, so a match also needs the two high bytes read from
     * the entry to be zero.
     */
    private FolderInfo findFolderByBytes(byte[] bytes) {
        long folderUID = BitConverter.toInt64(bytes, 38);
        // Only the direct subfolders of node 0x2142 (8514) are searched. Each one is reopened by
        // its node id to load its properties.
        for (FolderInfo info : new FolderInfo(new BlockWriterContext(0x2142), this).enumerateFolders()) {
            FolderInfo folder = new FolderInfo(info.getNodeId(), this);
            if (folder.getProperties().containsKey(1744044052L)
                    && (folderUID == ((folder.getProperties().get_Item(1744044052L).getLong() >> 16) & 0x0000FFFFFFFFFFFFL))) {
                return folder;
            }
        }
        return null;
    }

    /**
     * Skips null records and records without a value. A named property is not written here but
     * stored in namedMapping for renumbering.
     */
    private void writeRecords(IGenericEnumerator<MapiPropertyRecord> records, MapiPropertyCollection namedMapping, MapiPropertyCollection collection, MapiPropertyWriter2 writer, DirectoryNode node) {
        while (records.hasNext()) {
            MapiPropertyRecord record = records.next();
            if (record == null || (record.getValue() == null))
                continue;
            if (MapiPropertyWriter.isNamedPropertyId(record.getTag())) {
                namedMapping.add(record.getTag(), record.toNamedProperty());
            } else if ((record.getTag() == 3604510L) || (record.getTag() == 3604511L)) {
                writeBodyProperty(record, node, collection, writer);
            } else {
                writer.writePropertyRecord(record, node, collection);
            }
        }
    }

    /**
     * Writes an embedded message into node much as writeMessage writes the top message, but
     * without calling normalizeMessageProperties and with recipients and attachments read from the
     * attachment's subnode block.
     */
    private void writeEmbeddedMessage(BlockRef reference, BlockWriterContext id, MapiPropertyWriter2 writer, DirectoryNode node) {
        MapiPropertyCollection namedMapping = new MapiPropertyCollection();
        MapiPropertyCollection collection = new MapiPropertyCollection();
        IGenericEnumerator<MapiPropertyRecord> propertiesRef = _store.getSubnodeRecords(reference, id);
        writeRecords(propertiesRef, namedMapping, collection, writer, node);
        writer.writePropertyToCollection(873267203L, BitConverter.getBytesInt64(
                (getStoreVariant() == 0) ? 265849L
                        : 134777L),
                node, collection);
        if (collection.get_Item(MapiPropertyTag.PR_RTF_COMPRESSED) != null) {
            writer.writePropertyToCollection(236912651L, BitConverter.getBytesInt64(1L), node, collection);
        }
        for (MapiProperty mapiNamedProperty : buildNamedProperties((IGenericDictionary) namedMapping).getValues()) {
            MapiProperty namedProperty = (MapiNamedProperty) mapiNamedProperty;
            if (namedProperty.getData() != null)
                writer.writePropertyToCollection(namedProperty.getTag(), namedProperty.getData(),
                        node, collection);
        }
        BlockRef miniNode = _store.getSubnode(reference, id);
        int recipientsCount = writeRecipients(miniNode, writer, node);
        int attachmentsCount = writeAttachments(miniNode, writer, node);
        byte streamData[] = new MapiMessagePropertyStream(collection).buildPropertyStream(recipientsCount, attachmentsCount).toArray();
        // The embedded stream header is 8 bytes shorter. For a 100-byte stream, bytes 0 to 23 are
        // kept, bytes 24 to 31 are dropped, and bytes 32 to 99 land at positions 24 to 91 of a
        // 92-byte array.
        byte messagePropertyStreamData[] = new byte[streamData.length - 8];
        ArrayCopy.copy(Array.boxing(streamData), 0, Array.boxing(messagePropertyStreamData), 0, 24);
        ArrayCopy.copy(Array.boxing(streamData), 32, Array.boxing(messagePropertyStreamData), 24, streamData.length - 32);
        writer.writeStreamEntry(messagePropertyStreamData, node);
    }

    /**
     * Renumbers named properties using the name map in node 97, whose records 2, 3 and 4 hold the
     * GUID stream, the entry stream and the string table. Each input property gets a new id from
     * _propertyIndex and is appended to NameBytes, StringBytes, _propertyCollection and
     * namedPropertyIds. Any RuntimeException yields an empty collection; NameBytes and StringBytes
     * are assigned only at the end, but the other state may already hold entries added before the
     * failure.
     */
    private MapiPropertyCollection buildNamedProperties(IGenericDictionary<Long, MapiProperty> dictionary) {
        try {
            MapiPropertyCollection namedPropertyMapping = new MapiPropertyCollection();
            Guid propertySetId = new Guid();
            IGenericEnumerator<MapiPropertyRecord> records = _store.getRecords(97L, true);
            byte GuidStream[] = null, EntryStream[] = null, StringTable[] = null;
            int offset = 0;

            while (records.hasNext()) {
                MapiPropertyRecord nameRecord = records.next();
                switch ((int) nameRecord.getId()) {
                    case 2:
                        GuidStream = nameRecord.getValue();
                        break;
                    case 3:
                        EntryStream = nameRecord.getValue();
                        break;
                    case 4:
                        StringTable = nameRecord.getValue();
                        break;
                }
            }

            // Both the GUID stream and the entry stream are required for every input, while the
            // string table is checked only when a string-named property appears.
            if (GuidStream == null) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }

            if (EntryStream == null) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }

            List<byte[]> TableList = new List<byte[]>();

            TableList.addItem(NameBytes);

            // This list will be concatenated into single byte array
            List<byte[]> StringList = new List<byte[]>();
            StringList.addItem(StringBytes);

            int position = (StringBytes == null) ? 0 : StringBytes.length;

            for (MapiProperty mapiProperty : dictionary.getValues()) {
                MapiNamedProperty property = new MapiNamedProperty();
                // Each entry-stream record is 8 bytes, indexed by the tag's id minus 0x8000. For
                // example, tag 0x80050003 has id 0x8005 and reads the entry at offset 40. An index
                // past the end stops the loop, leaving the remaining properties unrenumbered.
                int index = (int) ((mapiProperty.getTag() >> (4 * 4)) - 0x8000) * 8;

                if (index >= EntryStream.length)
                    break;
                property.readFromBytes(EntryStream, index);

                // nameIndex 1 and 2 map to one fixed GUID decoded from a resource. nameIndex 3 and
                // above index 16-byte slots of the GUID stream, so nameIndex 5 reads bytes 32 to
                // 47.
                if ((property.nameIndex == 1) || (property.nameIndex == 2)) {
                    propertySetId = new Guid(ResourceStringDecoder.decode(new byte[]{}));
                } else if (property.nameIndex >= 3) {
                    byte buffer[] = new byte[16];
                    Array.copy(Array.boxing(GuidStream), (property.nameIndex - 3) * 16, Array.boxing(buffer), 0, buffer.length);
                    propertySetId = new Guid(buffer);

                    if (!namedPropertyIds.containsItem(propertySetId.copy()))
                        namedPropertyIds.addItem(propertySetId.copy());
                    // guid index
                    property.nameIndex = namedPropertyIds.indexOfItem(propertySetId.copy()) + 3;
                }

                property.index = _propertyIndex;
                String name = "";
                // Kind 0 properties are named by their numeric id in hexadecimal, while other
                // kinds read a length-prefixed UTF-16 name from the string table.
                if (property.getKind() == 0) {
                    // LID named properties
                    name = UIntFormatter.format(property.propId, "X");
                } else {
                    if (StringTable == null) {
                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                    }

                    int propertyOffset = (int) (property.propId & 0xFFFFFFFFl);
                    // Both the length prefix and the name bytes must lie inside the string table,
                    // or the call fails into the empty result of the catch.
                    if (propertyOffset < 0 || (long) propertyOffset + 4 > StringTable.length) {
                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    int size = BitConverter.toInt32(StringTable, propertyOffset);
                    if (size < 0 || (long) propertyOffset + 4 + size > StringTable.length) {
                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    // Pads the name to a multiple of 4. For example, size 10 gives offset 2 and a
                    // 12-byte buffer, while size 8 gives offset 0.
                    offset = (size % 4) > 0 ? (4 - (size % 4)) : 0;
                    byte[] buffer = new byte[size + offset];
                    ArrayCopy.copy(Array.boxing(StringTable), propertyOffset + 4, Array.boxing(buffer), 0, size);
                    // Resolve name of property
                    name = CodePage.getUnicode().getStringRange(buffer, 0, size);

                    // Substitute name relative offset
                    property.propId = position;
                    byte bytes[] = BitConverter.getBytesInt32(size);
                    position += bytes.length;
                    StringList.addItem(bytes);

                    position += buffer.length;
                    StringList.addItem(buffer);
                }
                // build named property record id
                long propertyTag = MapiPropertyHelper.foldHash(32768 + (_propertyIndex & 0xFFFF), mapiProperty.getDataType()) & 0xFFFFFFFFl;
                String description = MapiPropertyHelper.describeProperty(propertyTag);
                MapiProperty namedProperty = new MapiProperty(description, propertyTag, 6L, mapiProperty.getData());
                property.initialize(propertySetId.copy(), name, namedProperty);
                property.setMVEntries(mapiProperty.getMVEntries());

                TableList.addItem(property.toBytes());
                namedPropertyMapping.add(property.getTag(), property);
                _propertyCollection.add(property.getTag(), property);
                _propertyIndex++;
            }
            {
                // The lists begin with the previous NameBytes and StringBytes, so each call
                // extends the tables built earlier for the same message.
                StringBytes = ByteUtils.concatBytes(StringList);
                NameBytes = ByteUtils.concatBytes(TableList);
            }

            // drop the padding of the last string
            if (offset != 0) {
                byte array[] = new byte[StringBytes.length - offset];
                ArrayCopy.copy(Array.boxing(StringBytes), 0, Array.boxing(array), 0, array.length);
                StringBytes = array;
            }

            return namedPropertyMapping;
        } catch (RuntimeException ex) {
            return new MapiPropertyCollection();
        }
    }

    /**
     * For variant 1, the presence of 269680898 forces 236912651 to 1, updating the existing
     * property or adding a new one. The variant-dependent 873267203 value is then added, and
     * normalizeMessageProperties runs before the message is built from the collection.
     */
    private MapiMessage buildMessage(IGenericEnumerator<MapiPropertyRecord> records) {
        MapiPropertyCollection collection = readProperties(records);
        if ((getStoreVariant() == 1)) {
            if ((collection.containsKey(269680898L))) {
                if ((collection.containsKey(236912651L))) {
                    collection.get_Item(236912651L).setLongValue(1L);
                } else {
                    collection.add(236912651L, MapiProperty.createMapiPropertyFromLong(236912651L, 1L));
                }

            }

        }

        collection.add(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L, (getStoreVariant() == 0) ? 265849 : 134777, 0L));
        normalizeMessageProperties(collection);
        return MapiMessage.fromPropertyCollection(collection, false);
    }

    /**
     * Body records 3604510 and 3604511 are expanded by setBodyProperties. Other records become
     * properties, and those without data are dropped. Named ones are held back and added only
     * after buildNamedProperties renumbers them, so if renumbering fails they are left out.
     */
    final MapiPropertyCollection readProperties(IGenericEnumerator<MapiPropertyRecord> records) {
        MapiPropertyCollection collection = new MapiPropertyCollection();
        MapiPropertyCollection namedCollection = new MapiPropertyCollection();
        while (records.hasNext()) {
            MapiPropertyRecord record = records.next();
            String fieldName = MapiPropertyHelper.describeProperty(record.getTag());
            if (((int) record.getTag() == 3604510) || ((int) record.getTag() == 3604511))
                setBodyProperties(collection, record.getValue());
            else {
                MapiProperty property = record.createProperty(fieldName, 6L);
                if ((property != null) && (property.getData() != null)) {
                    if (property.isNamed()) {
                        namedCollection.add(property.getTag(), property);
                    } else {
                        collection.add(property.getTag(), property);
                    }
                }
            }
        }
        // add custom properties
        for (MapiProperty property : buildNamedProperties((IGenericDictionary) namedCollection).getValues()) {
            MapiProperty namedProperty = (MapiNamedProperty) property;
            if (namedProperty.getData() != null)
                collection.add(namedProperty.getTag(), namedProperty);
        }
        return collection;
    }

    /**
     * Builds each attachment, then expands its type 0x000D properties. The first four bytes of the
     * data are a node id inside the attachment's subnode block: slot 4 is read as an embedded
     * message with its own attachments and recipients, and slot 9 as raw data wrapped by
     * createObjectProperty.
     */
    private MapiAttachmentCollection getAttachments(BlockRef blockRef) {
        MapiAttachmentCollection attachments = new MapiAttachmentCollection();
        for (KeyValuePair<BlockWriterContext, MapiAttachment> keyValuePair : getAttachmentMap(blockRef, true)) {
            BlockWriterContext attachNid = keyValuePair.getKey();
            MapiAttachment attachment = keyValuePair.getValue();
            attachments.addMapiAttachment(attachment);

            // The values are copied into a new list because set_Item below replaces entries in the
            // same collection during the loop.
            for (MapiProperty property : new List<MapiProperty>(attachment.getProperties().getValues())) {
                if (property.getDataType() != 0x000D)
                    continue;
                BlockWriterContext id = new BlockWriterContext(BitConverter.toUInt32(property.getData(), 0));
                BlockRef attachBlock = _store.getSubnode(blockRef, attachNid);
                if (id.getSlot() == 4) {
                    MapiMessage childMessage = buildMessage(_store.getSubnodeRecords(attachBlock, id));
                    // recipients and attachments
                    BlockRef SRLT = _store.getSubnode(attachBlock, id);
                    addAttachments(SRLT, childMessage);
                    addRecipients(SRLT, childMessage);
                    attachment.getProperties().set_Item(property.getTag(), new MapiObjectProperty(childMessage));
                } else if (id.getSlot() == 9) {
                    byte data[] = _store.readData(attachBlock);
                    if (data != null)
                        attachment.getProperties().set_Item(property.getTag(), createObjectProperty(property.getTag(), data));
                }
            }
        }
        return attachments;
    }

    /**
     * An empty reference gives an empty map. Each attachment gets 237043715 set to its zero-based
     * position, and when checkLimit is true AttachmentNameWriter.setNameProperties is applied with
     * the variant-0 flag.
     */
    private Dictionary<BlockWriterContext, MapiAttachment> getAttachmentMap(BlockRef reference, boolean checkLimit) {
        Dictionary<BlockWriterContext, MapiAttachment> attachments = new Dictionary<BlockWriterContext, MapiAttachment>();
        if (reference.isEmpty())
            return attachments;
        IGenericEnumerator<Long> iterator = _store.getAttachmentIds(reference);
        while (iterator.hasNext()) {
            MapiAttachment attachment = new MapiAttachment();
            BlockWriterContext nid = new BlockWriterContext(iterator.next());
            for (MapiProperty property : readProperties(_store.getSubnodeRecords(reference, nid)).getValues()) {
                attachment.setProperty(property);
            }
            attachment.setPropertyLong(237043715L, attachments.size());
            if (checkLimit)
                AttachmentNameWriter.setNameProperties(attachment, getStoreVariant() == 0);
            attachments.addItem(nid, attachment);
            // Stops after 3 attachments when LicenseLoader.checkEvaluationMode returns zero,
            // whether or not checkLimit is set.
            if (attachments.size() == 3 && LicenseLoader.checkEvaluationMode() == 0x00) {
                break;
            }
        }
        return attachments;
    }

    /**
     * Keeps the raw data in every case. If the data opens as a compound document, each stream
     * child of its root becomes a sub-property keyed by its stream name and numbered 0, 1, 2 in
     * key order, and the format comes from the root's class id.
     */
    private static MapiObjectProperty createObjectProperty(long tag, byte data[]) {
        MapiObjectProperty property = new MapiObjectProperty(tag);
        property.setData(data);
        CompoundDocument document = null;
        try {
            // Data that is not a compound document makes this constructor throw
            // InvalidOperationException, which leaves document null and selects the unknown
            // format.
            document = new CompoundDocument(new MemoryStream(data));
        } catch (InvalidOperationException ex) {
            // Document can be not OLE.
        }

        if (document != null) {
            // Select all OLE document properties into container property.
            long index = 0;

            for (String key : document.getRoot().getKeys()) {
                MemoryStream stream = Operators.castAs(document.getRoot().findChild(key), MemoryStream.class);

                // Children that are not streams are skipped without using up an index, so the
                // numbers stay consecutive.
                if (stream != null) {
                    byte oleValue[] = stream.toArray();
                    MapiProperty oleProperty = new MapiProperty(key, index, 6L, null);
                    oleProperty.setData(oleValue);
                    property.getProperties().add(index, oleProperty);
                    index += 1;
                }
            }
            // Detect document type.
            property.setOleDocumentFormat(new OleDocumentFormat(document.getRoot().getClassId().copy()));
        } else {
            // Unrecognized document type.
            property.setOleDocumentFormat(OleDocumentFormat.getUnknown());
        }
        return property;
    }

    /**
     * Goes through the public getAttachments overload, which first looks up the node's subnode
     * block.
     */
    private void addAttachments(BlockWriterContext nodeId, MapiMessage message) {
        for (MapiAttachment attachment : (MapiAttachmentCollection) getAttachments(nodeId)) {
            message.getAttachments().addMapiAttachment(attachment);
        }
    }

    private void addAttachments(BlockRef reference, MapiMessage message) {
        for (MapiAttachment attachment : (MapiAttachmentCollection) getAttachments(reference)) {
            message.getAttachments().addMapiAttachment(attachment);
        }
    }

    /**
     * Writes each attachment into its own child storage, named by its position. A 922812429
     * property whose node id has slot 4 becomes an embedded message in a child storage, and its
     * data is rewritten by setInt64Pair before the attachment's property stream is built. Returns
     * the number of attachments written.
     */
    private int writeAttachments(BlockRef blockRef, MapiPropertyWriter2 writer, DirectoryNode parent) {
        int count = 0;
        for (KeyValuePair<BlockWriterContext, MapiAttachment> keyValuePair : getAttachmentMap(blockRef, false)) {
            BlockWriterContext attachNid = keyValuePair.getKey();
            MapiAttachment attachment = keyValuePair.getValue();
            DirectoryNode attachmentNode = writer.addChildNode(writer.getStreamName(count), parent);
            for (MapiProperty property : (IGenericCollection<MapiProperty>) attachment.getProperties().getValues()) {
                if (property.getTag() == 922812429L) {
                    // This storage name is used only when the attachment holds an embedded message
                    // with slot 4. A 922812429 property with any other slot is not written at all.
                    String oleStorageName = ResourceStringDecoder.decode(new byte[]{});
                    BlockWriterContext nid = new BlockWriterContext(BitConverter.toUInt32(property.getData(), 0));
                    if (nid.getSlot() == 4) {
                        DirectoryNode oleNode = writer.addChildNode(oleStorageName, attachmentNode);
                        property.setInt64Pair(0xFFFFFFFFL, 0x1000000L);
                        BlockRef SRLT = _store.getSubnode(blockRef, attachNid);
                        writeEmbeddedMessage(SRLT, nid, writer, oleNode);
                    }
                } else
                    writer.writePropertyById(property.getTag(), property.getData(), attachmentNode);

            }

            // The property stream is read from the attachment after its properties were written,
            // so it includes the data rewritten for an embedded message.
            writer.writeStreamEntry(((MemoryStream) (attachment.getPropertyStream().getContent())).toArray(), attachmentNode);
            count++;
        }
        return (count != 0) ? count : 0;
    }

    /**
     * A reference id of 0 means the message has no recipient block. Records 26610 and 26611 are
     * not copied, and each recipient gets a record key of 0x8F000000 plus three times its
     * position, and its position as row id. For example, the third recipient gets 0x8F000006 and
     * 2.
     */
    private void addRecipients(BlockRef reference, MapiMessage message) {
        if (reference.getId() == 0)
            return;
        IGenericEnumerator<RecordEnumerator> recipients = _store.getRecipientRows(reference);
        while (recipients.hasNext()) {
            MapiRecipient recipient = new MapiRecipient();
            recipient.codePage = message.getCodePage();
            for (MapiPropertyRecord record : (Iterable<MapiPropertyRecord>) recipients.next()) {
                if (((record.getId()) == 26610) || (record.getId()) == 26611)
                    continue;
                if (record.getValue() != null)
                    recipient.setProperty(record.createProperty(MapiPropertyHelper.describeProperty(record.getTag()),
                            6L));
            }
            recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L, MapiPropertyWriter.uint32ToBytes(message.getRecipients().size() * 3 + 2399141888L)));
            recipient.setProperty(MapiProperty.createMapiPropertyFromLong(805306371L, message.getRecipients().size(), 0L));
            message.getRecipients().addMapiRecipient(recipient);
        }
        // Display names are refreshed once per recipient, so a type shared by several recipients
        // is processed repeatedly.
        for (MapiRecipient recipient : message.getRecipients()) {
            message.setRecipientDisplayNames(recipient.getRecipientType());
        }
    }

    /**
     * Writes each recipient into its own child storage, named by its position, and returns the
     * count. Records 26610 and 26611 and records without a value are skipped. The record key and
     * row id are derived from count, so for count 0 they are 0x8F000003 and 1.
     */
    private int writeRecipients(BlockRef reference, MapiPropertyWriter2 writer, DirectoryNode node) {
        if (reference.getId() == 0)
            return 0;
        MapiPropertyCollection collection = new MapiPropertyCollection();
        int count = 0;
        IGenericEnumerator<RecordEnumerator> recipients = _store.getRecipientRows(reference);
        while (recipients.hasNext()) {
            DirectoryNode blockNode = writer.addChildNode(writer.getBlockName(count), node);
            for (MapiPropertyRecord record : (Iterable<MapiPropertyRecord>) recipients.next()) {
                if (((record.getId()) != 26610) && ((record.getId()) != 26611) && (record.getValue() != null)) {
                    writer.writePropertyToCollection(record.getTag(), record.getValue(), blockNode, collection);
                }
            }

            writer.writePropertyToCollection(267780354L, MapiPropertyWriter.uint32ToBytes(count + 3 + 2399141888L),
                    blockNode, collection);
            writer.writePropertyToCollection(805306371L, BitConverter.getBytesInt64(count + 1L),
                    blockNode, collection);
            writer.writeStreamEntry(((MemoryStream) (new MapiRecipientPropertyStream(collection).getContent())).toArray(), blockNode);
            count++;
        }
        return (count != 0) ? count : 0;
    }

    /**
     * Wraps the current named-property state, so it describes only what has been renumbered since
     * the last reset.
     */
    private MapiNamedPropertyMappingStorage getNamedPropertyMapping() {
        return new MapiNamedPropertyMappingStorage(_propertyCollection, namedPropertyIds, NameBytes, StringBytes);
    }

    /**
     * Fills in body forms that are missing. The plain-text tag is 268435486 for variant 1 and
     * 268435487 for variant 0. When 269680898 or 269680670 is present, their text (269680898
     * first) yields a plain body and compressed RTF if these are absent. Otherwise compressed RTF
     * may be built from 268435486.
     */
    private void normalizeMessageProperties(MapiPropertyCollection collection) {
        if ((collection.get_Item(MapiPropertyTag.PR_RTF_COMPRESSED) != null))
            collection.add(236912651L,
                    new MapiProperty(236912651L, 6L, BitConverter.getBytesInt64(1L)));
        long tag = 268435486L + ((getStoreVariant() == 1) ? 0 : 1);

        if (((collection.get_Item(269680898L) != null) || (collection.get_Item(269680670L) != null))
                || (collection.get_Item(268435486L) != null)) {

            CodePage codePage = resolveCodePage(collection);

            if (((collection.get_Item(269680898L) != null) || (collection.get_Item(269680670L) != null))) {
                String bodyText = StringHelper.EMPTY;
                MapiProperty unicode = collection.get_Item(269680898L);
                MapiProperty ascii = collection.get_Item(269680670L);
                if ((unicode != null)) {
                    if ((unicode.getData() != null))
                        bodyText = codePage.getString(unicode.getData());
                } else if (((ascii != null) && (ascii.getData() != null))) {
                    bodyText = codePage.getString(ascii.getData());
                }

                if (!collection.containsKey(tag)) {
                    String text = BodyEncoder.decodeSafe(bodyText, codePage);
                    collection.add(tag, MapiProperty.createMapiPropertyFromBytes(tag, ((getStoreVariant() == 1) ? codePage.getBytes(text) : CodePage.getUnicode().getBytes(text))));
                }

                if (!collection.containsKey(MapiPropertyTag.PR_RTF_COMPRESSED)) {
                    collection.add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(bodyText));
                    if (!collection.containsKey(236912651L)) {
                        // When the RTF is built here, 236912651 is set to 0 if 269680898 is
                        // present and to 1 if only 269680670 is.
                        byte[] outb = BitConverter.getBytesInt64((collection.get_Item(269680898L) != null) ? 0 : 1);
                        collection.add(236912651L, new MapiProperty(236912651L,
                                6L, outb));
                    }
                } else if (!collection.containsKey(236912651L)) {
                    collection.add(236912651L, new MapiProperty(236912651L,
                            6L, BitConverter.getBytesInt64(0L)));
                }
            } else {
                if (!collection.containsKey(MapiPropertyTag.PR_RTF_COMPRESSED) && collection.containsKey(tag)) {
                    String text = BodyEncoder.normalizeText(codePage.getString(collection.get_Item(268435486L).getData()));
                    byte[] data = (getStoreVariant() == 1) ? codePage.getBytes(text) : CodePage.getUnicode().getBytes(text);
                    collection.add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(data));
                }
            }
        }
    }

    /**
     * Takes the code page from 1071513603. The value 50000 defers to 1073545219, a failed lookup
     * is ignored, and a missing or failed page falls back to the default. For example, 50000
     * without 1073545219 gives the default page.
     */
    private static CodePage resolveCodePage(MapiPropertyCollection collection) {
        CodePage codePage = null;
        if ((collection.get_Item(1071513603L) != null)) {
            long cp = collection.get_Item(1071513603L).getLong();
            if (cp == 50000) {
                if ((collection.get_Item(1073545219L) != null)) {
                    codePage = CodePages.getEncodingByCodePage((int) collection.get_Item(1073545219L).getLong());
                }
            } else {
                try {
                    codePage = CodePages.getEncodingByCodePage((int) cp);
                } catch (RuntimeException ex) {
                }
            }
        }
        if ((codePage == null))
            codePage = CodePage.getDefault();
        return codePage;
    }

    /**
     * These four helpers share the same checks: the low 32 bits of the id must be nonzero and the
     * target must be non-null. They then pick the subnode or recipient block of that node.
     */
    private void addAttachmentsById(long messageEntryId, MapiMessage message) {
        if ((messageEntryId & 0xFFFFFFFFl) == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (message == null) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        addAttachments(new BlockWriterContext(messageEntryId), message);
    }

    private int writeAttachmentsById(long messageEntryId, MapiPropertyWriter2 writer) {
        if ((messageEntryId & 0xFFFFFFFFl) == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (writer == null) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return writeAttachments(_store.getSubnodes(new BlockWriterContext(messageEntryId)), writer, writer.getRootNode());
    }

    private void addRecipientsById(long messageEntryId, MapiMessage message) {
        if ((messageEntryId & 0xFFFFFFFFl) == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (message == null) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        addRecipients(_store.getRecipientSubnodes(new BlockWriterContext(messageEntryId)), message);
    }

    private int writeRecipientsById(long messageEntryId, MapiPropertyWriter2 writer) {
        if ((messageEntryId & 0xFFFFFFFFl) == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (writer == null) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return writeRecipients(_store.getRecipientSubnodes(new BlockWriterContext(messageEntryId)), writer, writer.getRootNode());
    }

    /**
     * Variant 0 uses the odd tags (base plus 1) and Unicode, and variant 1 the even tags and the
     * default code page. The deciphered data is stored under 3604510 or 3604511. A regex match
     * then splits the text: the match goes under 3997726 or 3997727 and the rest under 236781598
     * or 236781599; without a match the whole data goes under the latter.
     */
    private void setBodyProperties(MapiPropertyCollection collection, byte[] data) {
        boolean codePage = getStoreVariant() == 0;
        String tag = IntFormatter.format(30 + (codePage ? 1 : 0), "");
        // The record data is copied so applyCipher does not change the record's own bytes.
        byte[] decompressed = data.clone();
        MapiPropertyHelper.applyCipher(decompressed, getStoreVariant());
        if (decompressed == null)
            return;
        collection.add(3604510L + (codePage ? 1 : 0), new MapiProperty(StringHelper.concat(new String[]{}),
                3604510L + (codePage ? 1 : 0), 6L, decompressed));
        String rtfTag = ResourceStringDecoder.decode(new byte[]{});
        String rtfText = collection.get_Item(3604510L + (codePage ? 1 : 0)).getString();
        if ((StringHelper.isNullOrEmpty(rtfText)))
            return;
        if (StringFormatter.isMatch(rtfText, rtfTag)) {
            RegexMatch index = StringFormatter.match(rtfText, rtfTag);
            byte[] htmlTagData = (codePage) ? (CodePage.getUnicode().getBytes(index.getValue())) : (CodePage.getDefault()
                    .getBytes(index.getValue()));
            collection.add(3997726L + (codePage ? 1 : 0), new MapiProperty(StringHelper.concat(new String[]{}),
                    3997726L + (codePage ? 1 : 0), 6L, htmlTagData));
            // The rest is taken from the position equal to the match length, which treats the
            // match as the text's prefix. For example, 100 characters with a 20-character match
            // keep characters 20 to 99.
            byte[] bodyTagData
                    = (codePage)
                    ? CodePage.getUnicode()
                    .getBytes(StringHelper.substring(rtfText, index.getValue().length(), rtfText.length() - index.getValue().length()))
                    : CodePage.getDefault()
                    .getBytes(StringHelper.substring(rtfText, index.getValue().length(), rtfText.length() - index.getValue().length()));
            collection.add(236781598L + (codePage ? 1 : 0),
                    new MapiProperty(StringHelper.concat(new String[]{}), 236781598L + (codePage ? 1 : 0),
                            6L, bodyTagData));
        } else {
            // other cases
            collection.add(236781598L + (codePage ? 1 : 0),
                    new MapiProperty(StringHelper.concat(new String[]{}), 236781598L + (codePage ? 1 : 0),
                            6L, decompressed));
        }
    }

    /**
     * Performs the same split as setBodyProperties but sends each piece to the writer. It decodes
     * the text with the variant's encoding explicitly instead of through the property's getString.
     */
    private void writeBodyProperty(MapiPropertyRecord record, DirectoryNode blockNode, MapiPropertyCollection collection, MapiPropertyWriter2 writer) {
        boolean codePage = getStoreVariant() == 0;
        CodePage encoding = (codePage) ? CodePage.getUnicode()
                : CodePage.getDefault();
        byte content[] = record.getValue().clone();
        MapiPropertyHelper.applyCipher(content, getStoreVariant());
        if (content == null)
            return;
        writer.writePropertyToCollection(3604510L + (codePage ? 1 : 0), content, blockNode, collection);
        String rtfTag = ResourceStringDecoder.decode(new byte[]{});
        String rtfText = encoding.getString(content);
        if ((StringHelper.isNullOrEmpty(rtfText)))
            return;
        if (StringFormatter.isMatch(rtfText, rtfTag)) {
            RegexMatch index = StringFormatter.match(rtfText, rtfTag);
            writer.writePropertyToCollection(3997726L + (codePage ? 1 : 0), encoding.getBytes(index.getValue()), blockNode, collection);
            writer.writePropertyToCollection(236781598L + (codePage ? 1 : 0),
                    encoding.getBytes(StringHelper.substring(rtfText, index.getValue().length(), rtfText.length() - index.getValue().length())), blockNode, collection);
        } else
            // other cases
            writer.writePropertyToCollection(236781598L + (codePage ? 1 : 0), content, blockNode, collection);
    }

    /**
     * Creates six table templates, numbered 1549, 1550, 1551, 1552, 1682 and 1649. The later init
     * steps build folder tables from the first three, using them as hierarchy, contents and
     * associated-contents patterns with the numbers 13, 14 and 15.
     */
    private void initStoreRecords() {
        _store.createHierarchyTemplate(1549L);
        _store.createContentsTemplate(1550L);
        _store.createAssociatedContentsTemplate(1551L);
        _store.createSearchContentsTemplate(1552L);
        _store.createRecipientTableTemplate(1682L);
        _store.createAttachmentTableTemplate(1649L);
        _store.registerNode((BlockWriterContext) null, false);
        _store.commitStep();
    }

    /**
     * Creates node 8739 under node 290. It runs after the node and block trees are written, as
     * ordered in the constructor.
     */
    private void initMailboxRecords() {
        MapiPropertyCollection collection = createFolderHeaders(false);
        _store.createNode(collection, 8739L, 290L);
        _store.commitStep();
    }

    /**
     * Creates the slot-2 folder 32802 with its three tables. 32802 is also the stop node of
     * resolveFolderPath on kind 0 and the node wrapped into 903872770 by initRootRecords.
     */
    private void initMessageRecords() {
        MapiPropertyCollection collection = createAttachmentHeaders(false);
        _store.createChildFolder(collection, (short) 2, 32802L);
        _store.createFolderTable(1549L, (short) 13);
        _store.createFolderTable(1550L, (short) 14);
        _store.createFolderTable(1551L, (short) 15);
        _store.commitStep();
    }

    /**
     * Creates another slot-2 child folder under node 290 with three empty tables.
     */
    private void initFolderRecords() {
        MapiPropertyCollection collection = createRecipientHeaders(false);
        _store.createChildFolder(collection, (short) 2, 290L);
        _store.createFolderTable(1549L, (short) 13);
        _store.createFolderTable(1550L, (short) 14);
        _store.createFolderTable(1551L, (short) 15);
        _store.commitStep();
    }

    /**
     * Creates a slot-2 child folder under node 290 whose hierarchy table is seeded with one row
     * carrying the row id 32866.
     */
    private void initContactRecords() {
        MapiPropertyCollection collection = createMessageHeaders(false);
        _store.createChildFolder(collection, (short) 2, 290L);
        IGenericList<MapiPropertyCollection> collections = new List<MapiPropertyCollection>();
        collections.addItem(createAttachmentHeaders(true));
        _store.createFolderTableWithRows(1549L, (short) 13, collections);
        _store.createFolderTable(1550L, (short) 14);
        _store.createFolderTable(1551L, (short) 15);
        _store.commitStep();
    }

    /**
     * Node 290 is created with itself as parent, which is the top that isSubFolderOf and
     * resolveFolderPath stop at. Its hierarchy table 301 gets three rows with row ids 32802, 32834
     * and 8739, and tables 302 and 303 start empty.
     */
    private void initFullRecords() {
        MapiPropertyCollection collection = MapiPropertyHelper.createHeaderProperties(StringHelper.EMPTY, true, null);
        _store.createNode(collection, 290L, 290L);

        IGenericList<MapiPropertyCollection> collections = new List<MapiPropertyCollection>();
        collections.addItem(createMessageHeaders(true));
        collections.addItem(createRecipientHeaders(true));
        collections.addItem(createFolderHeaders(true));
        _store.createTableFromTemplate(1549L, 301L, collections);
        _store.createEmptyTableFromTemplate(1550L, 302L);
        _store.createEmptyTableFromTemplate(1551L, 303L);
        _store.commitStep();
    }

    /**
     * With name true, the row-id and row-version properties are added, and the version is the
     * store's node index at the moment of the call. The three builders below differ only in the
     * header name, the flag passed to createHeaderProperties and the row id.
     */
    private MapiPropertyCollection createMessageHeaders(boolean name) {
        MapiPropertyCollection collection = MapiPropertyHelper.createHeaderProperties(ResourceStringDecoder.decode(new byte[]{}), true, null);
        if (name) {
            collection.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32802L));
            collection.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, _store.getNodeIndex() & 0xFFFFFFFFL));
        }
        return collection;
    }

    private MapiPropertyCollection createAttachmentHeaders(boolean name) {
        MapiPropertyCollection collection = MapiPropertyHelper.createHeaderProperties(ResourceStringDecoder.decode(new byte[]{}), false, null);
        if (name) {
            collection.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32866L));
            collection.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, _store.getNodeIndex() & 0xFFFFFFFFL));
        }
        return collection;
    }

    private MapiPropertyCollection createRecipientHeaders(boolean name) {
        MapiPropertyCollection collection = MapiPropertyHelper.createHeaderProperties(ResourceStringDecoder.decode(new byte[]{}), false, null);
        if (name) {
            collection.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 32834L));
            collection.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, _store.getNodeIndex() & 0xFFFFFFFFL));
        }
        return collection;
    }

    private MapiPropertyCollection createFolderHeaders(boolean name) {
        MapiPropertyCollection collection = MapiPropertyHelper.createHeaderProperties(ResourceStringDecoder.decode(new byte[]{}), false, null);
        if (name) {
            collection.add(1743912963L, MapiProperty.createMapiPropertyFromLong(1743912963L, 8739L));
            collection.add(1743978499L, MapiProperty.createMapiPropertyFromLong(1743978499L, _store.getNodeIndex() & 0xFFFFFFFFL));
        }
        return collection;
    }

    /**
     * Creates the header and index nodes before the root node, as the constructor's order
     * requires.
     */
    private void initHeaderRecords() {
        _store.createHeaderNodes();
        _store.createIndexNodes();
        _store.commitStep();
    }

    /**
     * Root node 33 gets a fresh random GUID under 267976962 and a display name decoded from a
     * resource. It also gets entry ids for nodes 32802, 32866 and 32834, wrapped with that GUID as
     * key, plus 1744764931 set to 0. getEntryForType type 1 reads 904069378, which points at
     * 32866.
     */
    private void initRootRecords() {
        MapiPropertyCollection collection = new MapiPropertyCollection();
        byte data[] = Guid.newGuid().toByteArray();
        collection.add(267976962L, new MapiProperty(267976962L, data));
        byte entryId[] = CodePage.getUnicode().getBytes(ResourceStringDecoder.decode(new byte[]{}));
        collection.add(805371935L, new MapiProperty(805371935L, entryId));
        byte key[] = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(32802L), data);
        collection.add(903872770L, new MapiProperty(903872770L, key));
        byte key2[] = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(32866L), data);
        collection.add(904069378L, new MapiProperty(904069378L, key2));
        byte key3[] = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(32834L), data);
        collection.add(904331522L, new MapiProperty(904331522L, key3));
        collection.add(1744764931L, MapiProperty.createMapiPropertyFromLong(1744764931L,
                0L));
        _store.createNode(collection, 33L, 0L);
        _store.commitStep();
    }

    /**
     * NamedPropertyMapper builds the name map that buildNamedProperties later reads from node 97.
     */
    private void initNamedProperties() {
        new NamedPropertyMapper(_store).initialize();
        _store.commitStep();
    }

    /**
     * Serves as both the enumerable and its own enumerator, so it can be iterated only once.
     * hasNext advances and caches the item, and next only returns the cached item, so calling next
     * without hasNext repeats the previous one.
     */
    private static class MessageInfoEnumerable implements IGenericEnumerable<MessageInfo>, IGenericEnumerator {

        private final BlockWriterContext entryId;
        private final byte keyBytes[];
        private final MailQuery query;
        private final StorageEngine engine;
        private SignedData filter;
        private MessageInfo current;
        private final IGenericEnumerator<RecordEnumerator> records;

        public MessageInfoEnumerable(BlockWriterContext entryId, IGenericEnumerator<RecordEnumerator> records, byte keyBytes[], MailQuery query, StorageEngine engine) {
            this.keyBytes = keyBytes;
            this.query = query;
            this.engine = engine;
            this.records = records;
            this.entryId = entryId;
            // The query is written as XML under the store keyword, loaded back, and a node is
            // selected by a path built from the two keywords. If no node is selected, filter stays
            // null and every message passes.
            if (query != null) {
                String formatting = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword});
                XmlDocument document = new XmlDocument();
                MemoryStream stream = new MemoryStream();
                try {
                    XmlTextWriter xdw
                            = XmlTextWriter.create(stream);
                    xdw.writeStartElement(ImapKeywords.storeKeyword);
                    query.fillSchema(xdw);
                    xdw.writeEndElement();
                    xdw.flush();
                    stream.seek(0, 0);
                    document.load(stream);
                    xdw.close();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
                filter = document.selectSingleNode(formatting);
            }
        }

        public final MessageInfo getCurrent() {
            return current;
        }

        /**
         * With a filter, messages that do not match are skipped in a loop, and each candidate's
         * body is loaded before it is matched.
         */
        @Override
        public final boolean hasNext() {
            MessageInfo current;
            if (filter != null) {
                do {
                    current = nextInfo();
                    applyBody(current);
                } while ((current != null) && !current.matches(filter));
            } else {
                current = nextInfo();
            }
            if (current != null) {
                this.current = current;
                return true;
            }
            return false;
        }

        /**
         * The body is loaded only when the query text equals a decoded constant. Loading goes
         * through engine.readMessage, which calls reset and clears the engine's named-property
         * state.
         */
        private void applyBody(MessageInfo current) {
            if ((current == null) || (query == null) || (!StringHelper.equalsIgnoreCase(query.getQueryText(), ResourceStringDecoder.decode(new byte[]{}))))
                return;
            current.setBody(engine.readMessage(current.getMsgNodeId().getPacked()).getBody());
        }

        /**
         * Returns null once the store records run out, which hasNext takes as the end.
         */
        private MessageInfo nextInfo() {
            if (records.hasNext()) {
                RecordEnumerator records = this.records.next();
                return new MessageInfo(records, entryId, keyBytes, filter);
            }
            return null;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final IGenericEnumerator<MessageInfo> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Does not advance; it returns whatever the last successful hasNext stored.
         */
        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Has the same single-pass, hasNext-advances design as MessageInfoEnumerable, with folder
     * matching done by MapiPropertyHelper.matchesFolder and no body loading.
     */
    private static class FolderInfoEnumerable implements IGenericEnumerable<FolderInfo>, IGenericEnumerator {

        private final StorageEngine engine;
        private SignedData filter;
        private FolderInfo current;
        private final IGenericEnumerator<RecordEnumerator> records;

        public FolderInfoEnumerable(IGenericEnumerator<RecordEnumerator> records, StorageEngine engine, MailQuery query) {
            if (query != null) {
                String formatting = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword});
                XmlDocument document = new XmlDocument();
                MemoryStream stream = new MemoryStream();
                try {
                    XmlTextWriter xdw
                            = XmlTextWriter.create(stream);
                    xdw.writeStartElement(ImapKeywords.storeKeyword);
                    query.fillSchema(xdw);
                    xdw.writeEndElement();
                    xdw.flush();
                    stream.seek(0, 0);
                    document.load(stream);
                    xdw.close();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
                filter = document.selectSingleNode(formatting);
            }
            this.engine = engine;
            this.records = records;
        }

        @Override
        public final boolean hasNext() {
            FolderInfo current;
            if (filter != null) {
                do {
                    current = nextInfo();
                } while ((current != null) && !MapiPropertyHelper.matchesFolder(filter, current));
            } else {
                current = nextInfo();
            }
            if (current != null) {
                this.current = current;
                return true;
            }
            return false;
        }

        private FolderInfo nextInfo() {
            if (records.hasNext()) {
                RecordEnumerator records = (RecordEnumerator) this.records.next();
                return new FolderInfo(records, engine);
            }
            return null;
        }

        public final FolderInfo getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final IGenericEnumerator<FolderInfo> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Builds each MessageObject straight from store reads, without readProperties or
     * named-property renumbering. Every property it adds uses data type 6.
     */
    private static class MessageObjectEnumerable implements IGenericEnumerable<MessageObject>, IGenericEnumerator {

        private MessageObject current;
        private final int dataType;
        private final IGenericEnumerator<Long> ids;
        private final StorageEngine engine;

        public MessageObjectEnumerable(IGenericEnumerator<Long> ids, StorageEngine engine) {
            this.engine = engine;
            this.dataType = 6;
            this.ids = ids;
        }

        @Override
        public final boolean hasNext() {
            if (ids.hasNext()) {
                long id = ids.next().longValue();
                MessageObjectPropertiesCollection properties = engine._store.readMessageObjectProperties(id, null);
                int value = (engine.getStoreVariant() == 0) ? 265849 : 134777;
                // The variant-dependent value is added only when the store has no 873267203
                // property of its own.
                if (!properties.contains(873267203L))
                    properties.addItem(new MessageObjectProperty(873267203L, dataType, Integer.valueOf(value)));
                MessageObjectAttachmentsCollection attachments = new MessageObjectAttachmentsCollection();
                MessageObjectRecipientsCollection recipients = new MessageObjectRecipientsCollection();
                BlockRef node = engine._store.getSubnodes(new BlockWriterContext(id));
                // A subnode id of 0 means no attachment or recipient block, so both collections
                // stay empty.
                if (node.getId() != 0) {
                    IGenericEnumerator<Long> attachmentRefs = engine._store.getAttachmentIds(node);
                    while (attachmentRefs.hasNext()) {
                        MessageObjectPropertiesCollection attach = engine._store.readAttachmentObjectProperties(node,
                                new BlockWriterContext(attachmentRefs.next().longValue()));
                        attachments.addItem(new MessageObjectAttachmentEntity(attach));
                    }
                    IGenericEnumerator<RecordEnumerator> recipientsRefs = engine._store.getRecipientRows(node);
                    while (recipientsRefs.hasNext()) {
                        MessageObjectPropertiesCollection recipient = engine._store.readRecipientObjectProperties(recipientsRefs.next());
                        // Recipient keys follow the same rule as in addRecipients: for example,
                        // the second recipient gets 0x8F000003 and row id 1.
                        long tag = recipients.size() * 3 + 2399141888L;
                        byte data[] = MapiPropertyWriter.uint32ToBytes(tag);
                        // add recipient record key
                        recipient.addItem(new MessageObjectProperty(267780354L, dataType, data));
                        // add recipient row id (zero based)
                        recipient.addItem(new MessageObjectProperty(805306371L, dataType, Integer.valueOf(recipients.size())));
                        recipients.addItem(new MessageObjectRecipientEntity(recipient));
                    }
                }
                current = new MessageObject(properties, recipients, attachments);
                return true;
            }
            return false;
        }

        public final MessageObject getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final IGenericEnumerator<MessageObject> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Each hasNext reads a whole message through getMessage, so a failure surfaces during
     * iteration, not when the enumerable is created.
     */
    private static class MapiMessageEnumerable implements IGenericEnumerable<MapiMessage>, IGenericEnumerator {

        private MapiMessage current;
        private final IGenericEnumerator<Long> ids;
        private final StorageEngine engine;

        public MapiMessageEnumerable(IGenericEnumerator<Long> ids, StorageEngine engine) {
            this.engine = engine;
            this.ids = ids;
        }

        @Override
        public final boolean hasNext() {
            if (ids.hasNext()) {
                current = engine.getMessage(ids.next().longValue());
                return true;
            }
            return false;
        }

        public final MapiMessage getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final IGenericEnumerator<MapiMessage> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /**
     * Turns each message id into entry-id bytes with the key and then into a string through
     * NumberUtil.bytesToString.
     */
    private static class StringEnumerable implements IGenericEnumerable<String>, IGenericEnumerator {

        private String current;
        private final IGenericEnumerator<Long> ids;
        private final byte keyBytes[];

        public StringEnumerable(IGenericEnumerator<Long> ids, StorageEngine engine) {
            this.ids = ids;
            // The key is taken at construction, so a later setKey does not change strings produced
            // by this enumerator.
            keyBytes = engine.keyBytes;
        }

        @Override
        public final boolean hasNext() {
            if (ids.hasNext()) {
                final byte[] bs = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(ids.next().longValue()), keyBytes);
                current = NumberUtil.bytesToString(bs);
                return true;
            }
            return false;
        }

        public final String getCurrent() {
            return current;
        }

        @Override
        public final void reset() {
            throw new NotSupportedException();
        }

        @Override
        public final void dispose() {
        }

        @Override
        public final IGenericEnumerator<String> iterator() {
            return this;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }
    /**
     * Named properties renumbered since the last reset, keyed by their new tags. getMessage tests
     * its size and getNamedPropertyMapping hands it out. As a field initializer it is set before
     * any constructor body runs.
     */
    private final MapiPropertyCollection _propertyCollection = new MapiPropertyCollection();
}

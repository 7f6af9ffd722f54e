package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/// <summary>
/// Block index (node)
/// </summary>
class BlockIndex extends AbstractNode
{
    /// <summary>
    /// Leaf tag
    /// </summary>
    private final byte leafTag = (byte) 1;

    /// <summary>
    /// Node tag
    /// </summary>
    private final byte nodeTag = (byte) 2;

    /// <summary>
    /// Gets or set count of all exist blocks
    /// </summary>
    private int writeAttempts;

    /// <summary>
    /// Gets or set total size of encoded data
    /// </summary>
    private long size = 0;

    /// <summary>
    /// Gets list of children
    /// </summary>
    private List<BlockRef> children = new List<BlockRef>();

    /// <summary>
    /// Gets list of children
    /// </summary>
    public final List<BlockRef> getEntries()
    {
        return this.children;
    }

    /// <summary>
    /// Gets leaf tag for this class
    /// </summary>
    /// <value>integer value of tag</value>
    public final byte getLeafTag()
    {
        return this.leafTag;
    }

    /// <summary>
    /// Gets node tag for this class
    /// </summary>
    /// <value>integer value of tag</value>
    public final byte getNodeTag()
    {
        return this.nodeTag;
    }

    /// <summary>
    /// Gets count of all blocks under this index node
    /// </summary>
    /// <value>count of blocks</value>
    public final int getCount()
    {
        return this.writeAttempts;
    }

    /// <summary>
    /// Sets count of all blocks under this index node
    /// </summary>
    /// <param name="value">count of blocks</param>
    public final void setCount(int value)
    {
        this.writeAttempts = value;
    }

    /// <summary>
    /// Gets total length for all data
    /// </summary>
    /// <value>total length of data</value>
    public final long getTotalLength()
    {
        return this.size;
    }

    /// <summary>
    /// Sets total length for all data
    /// </summary>
    /// <param name="value">total length of data</param>
    public final void setTotalLength(long value)
    {
        this.size = value;
    }

    /// <summary>
    /// size of encoded block
    /// </summary>
    /// <returns>size on the disk</returns>
    @Override
    public int getSize()
    {
        return 8 * (this.getEntries().size() + 1);
    }

    /// <summary>
    /// Get kind od node
    /// </summary>
    /// <returns>indicates the kind of node</returns>
    @Override
    public int getType()
    {
        return this.nodeTag;
    }

    /// <summary>
    /// This replaces data of an existing leaf block
    /// </summary>
    /// <param name="data">binary data</param>
    /// <returns>An updated reference to this node</returns>
    @Override
    BlockRef2 createNode(BlockWriterContext context, BlockRef ref, byte[] data, BlockWriter writer) {
        if (data == null || data.length == 0)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));

        if (data.length > 8176)
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");

        for (int i = 0; i < this.getEntries().size(); ++i) {
            BlockList current = (BlockList) writer.getNode(this.getEntries().get_Item(i));

            // Check if this is the block list holding our content
            long oldSize = current.getTotalLength();

            for (BlockRef l : current.getEntries()) {
                if (l.getId() == ref.getId()) {
                    BlockRef2 newRef = current.createNode(null, ref, data, writer);
                    this.size = (this.size & 0xFFFFFFFFL) - (oldSize & 0xFFFFFFFFL) + (current.getTotalLength() & 0xFFFFFFFFL);
                    this.children.set_Item(i, newRef.getRef());

                    RecordHeader oldHead = writer.getHeader(this.getOwner().getRef());
                    BlockRef2 nref2 = writer.writeNode(this);
                    RecordHeader newHead = new RecordHeader(nref2, this.getSize() & 0xFFFF, oldHead.getLength());

                    if (context != null)
                        writer.updateHeader(context, newHead);
                    else
                        writer.replaceHeader(oldHead, newHead);

                    return nref2;
                }
            }
        }

        return null;
    }

    /// <summary>
    /// This creates leaf block
    /// </summary>
    /// <param name="data">binary data</param>
    /// <returns>An updated reference to this node</returns>
    @Override
    BlockRef2 createLeaf(BlockWriterContext context, byte[] data, BlockWriter writer) {
        if (data == null || data.length == 0)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));

        if (data.length > 8176)
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");

        // Create list entry with link to data
        BlockRef2 dataRef = writer.writeBlock(data, true);

        // Create data entry metadata
        RecordHeader dataHead = new RecordHeader(dataRef, Array.boxing(data).getLength(), this.nodeTag);
        writer.addHeader(dataHead);

        // Cache last block in case we can reuse it
        BlockList current;

        // Check every block list if it is not full, so we could write entry to it
        current = this.findWritableBlock(writer);

        // The rest of variables used for meta information in list/node
        RecordHeader head;
        BlockRef2 listRef;

        // Reuse a block list that still has room
        if (current != null) {
            // Add entry to the list
            current.getEntries().addItem(dataRef.getRef());
            current.setCount(current.getCount() + 1);
            current.setTotalLength(current.getTotalLength() + Array.boxing(data).getLength());

            // Save updated list, replace old key to a new one
            head = writer.getHeader(current.getOwner().getRef());
            listRef = writer.writeNode(current);
            writer.replaceHeader(head, new RecordHeader(listRef, current.getSize(), this.nodeTag));

            // Substitute entry in the node list
            for (int i = 0; i < this.getEntries().size(); ++i) {
                if (this.getEntries().get_Item(i).getId() == head.getKey().getRef().getId()) {
                    this.getEntries().set_Item(i, listRef.getRef());
                }
            }

            // Change node entry as well
            this.setTotalLength(this.getTotalLength() + Array.boxing(data).getLength());

            // Save updated node
            head = writer.getHeader(this.getOwner().getRef());
            BlockRef2 nodeRef = writer.writeNode(this);
            RecordHeader newHead = new RecordHeader(nodeRef, this.getSize() & 0xFFFF, head.getLength());

            // Send update down the stack
            if (context != null)
                writer.updateHeader(context, newHead);
            else
                writer.replaceHeader(head, newHead);

            return nodeRef;
        } else {
            // Write new block list if needed
            if (this.getEntries().size() == 64)
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));

            // Create a new one and add to the list
            current = new BlockList();
            current.setCount(1);
            current.setTotalLength(Array.boxing(data).getLength());
            current.getEntries().addItem(dataRef.getRef());

            // Write info about new list and update parent
            listRef = writer.writeNode(current);
            writer.addHeader(new RecordHeader(listRef, current.getSize(), this.nodeTag));

            // Update and save this node
            this.setCount(this.getCount() + 1);
            this.setTotalLength((this.getTotalLength() & 0xFFFFFFFFL) + Array.boxing(data).getLength());
            this.getEntries().addItem(listRef.getRef());
            head = writer.getHeader(this.getOwner().getRef());
            BlockRef2 nodeRef = writer.writeNode(this);
            RecordHeader newHead = new RecordHeader(nodeRef, this.getSize() & 0xFFFF, head.getLength());

            // Send update down the stack
            if (context != null)
                writer.updateHeader(context, newHead);
            else
                writer.replaceHeader(head, newHead);

            return nodeRef;
        }
    }

    /// <summary>
    /// Saves node data (if modified), and children
    /// </summary>
    @Override
    public void save(BlockWriter writer) {
        ArgumentChecks.checkNotNull(writer, ResourceStringDecoder.decode(new byte[]{}));

        // Save node data
        RecordHeader head = writer.getHeader(this.getOwner().getRef());
        if (writer.saveNode(head, this.getOwner().getState(), this.getFlags())) {
            // Write children data right after node details, only if node saved
            for (BlockRef entry : this.getEntries()) {
                writer.getNode(entry).save(writer);
            }
        }
    }

    /// <summary>
    /// This creates index block with leafs, what it represents binary data
    /// </summary>
    /// <param name="data">binary data</param>
    /// <returns>Reference to the index block</returns>
    static BlockRef2 buildFromData(byte[] data, BlockWriter writer) {
        byte[] dataBuf = new byte[8176];
        int writtenLen = 0;
        int writtenBlk = 0;

        BlockIndex index = new BlockIndex();
        index.setTotalLength(Array.boxing(data).getLength());

        BlockList list = new BlockList();
        while (writtenLen < data.length) {
            if (data.length - writtenLen < dataBuf.length)
                dataBuf = new byte[data.length - writtenLen];

            com.aspose.email.internal.util.ArrayHelper.copy(Array.boxing(data), writtenLen, Array.boxing(dataBuf), 0, dataBuf.length);

            writtenLen += dataBuf.length;
            writtenBlk += dataBuf.length;

            // Create list entry with link to the data
            BlockRef2 dataRef = writer.writeBlock(dataBuf, true);

            // Create data entry metadata
            RecordHeader dataHead = new RecordHeader(dataRef, Array.boxing(dataBuf).getLength(), index.getNodeTag());
            writer.addHeader(dataHead);
            list.getEntries().addItem(dataRef.getRef());

            // Add list to index
            if (list.getEntries().size() == 1021 || writtenLen == data.length) {
                // Set info
                list.setCount(list.getEntries().size());
                list.setTotalLength(writtenBlk);

                // Write
                BlockRef2 listRef = writer.writeNode(list);
                RecordHeader listHead = new RecordHeader(listRef, list.getSize(), index.getNodeTag());
                writer.addHeader(listHead);
                index.getEntries().addItem(listRef.getRef());
                writtenBlk = 0;

                // Create a new one
                if (writtenLen != data.length) {
                    list = new BlockList();
                }
            }
        }

        // Set info
        index.setCount(index.getEntries().size());

        // Save index header to the file
        BlockRef2 indexRef = writer.writeNode(index);
        RecordHeader indexHead = new RecordHeader(indexRef, index.getSize(), index.getNodeTag());
        writer.addHeader(indexHead);

        return indexRef;
    }

    /// <summary>
    /// Get number of all stored entries in metadata storage
    /// </summary>
    /// <returns>number of all entries</returns>
    @Override
    int sizeOf(BlockWriter writer) {
        int rv = 0;

        for (BlockRef entry : this.getEntries()) {
            rv = ((short) rv & 0xFFFF) + (((BlockList) writer.getNode(entry)).getCount() & 0xFFFF);
        }

        return rv;
    }

    /// <summary>
    /// This returns metadata, stored in this block in a binary form.
    /// </summary>
    /// <returns>Binary preview</returns>
    @Override
    public byte[] toBytes(BlockWriter writer) {
        List<byte[]> refs = new List<byte[]>();

        for (BlockRef entry : this.getEntries()) {
            refs.addItem(writer.getNode(entry).toBytes(writer));
        }

        return ByteUtils.concatBytes(refs);
    }

    @Override
    public void collectEntries(BlockWriterContext context, BlockWriter writer, IGenericList<BlockRef> list) {
        for (BlockRef ref : this.getEntries()) {
            writer.getNode(ref).collectEntries(context, writer, list);
        }
    }

    /// <summary>
    /// Gets key of block list entry at specified position across all block lists
    /// </summary>
    /// <param name="index">position of the entry</param>
    /// <returns>a BlockRef gets block ref</returns>
    @Override
    BlockRef childAt(int index, BlockWriter writer) {
        int idx = index;
        for (BlockRef ref : this.getEntries()) {
            BlockList list = com.aspose.email.internal.runtime.Operators.as(writer.getNode(ref), BlockList.class);

            if (list != null) {
                if (idx < list.getEntries().size()) {
                    return list.getEntries().get_Item(idx);
                } else {
                    idx -= list.getEntries().size();
                }
            }
        }

        return BlockRef.empty();
    }

    /// <summary>
    /// Finds block list node that still capable to hold at least one more entry
    /// </summary>
    /// <returns>reference to dictionary entry representing a list</returns>
    private BlockList findWritableBlock(BlockWriter writer) {
        BlockList list = (BlockList) writer.getNode(this.getEntries().get_Item(this.getEntries().size() - 1));

        if (list.getEntries().size() < 1021) {
            return list;
        }

        for (BlockRef ref : this.getEntries()) {
            list = (BlockList) writer.getNode(ref);

            if (list.getEntries().size() < 1021) {
                return list;
            }
        }

        return null;
    }
}

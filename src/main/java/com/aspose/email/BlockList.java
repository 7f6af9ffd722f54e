/*
 * Keeps one list node of references to data blocks of at most 8176 bytes each, along with the
 * entry count and total data length, which every method that adds or replaces a block keeps in
 * step with the entries. createLeaf appends a new block and rewrites this list. Once the list
 * holds 1021 entries, createLeaf instead puts the block into a fresh list and writes a BlockIndex
 * over both. createNode swaps an existing block for new data, buildFromBytes builds a list from a
 * whole byte array, and toBytes joins the listed blocks' data back together. Each write goes
 * through the BlockWriter and is followed by adding or replacing the matching RecordHeader.
 */
package com.aspose.email;

import com.aspose.email.internal.arrays.ArrayCopier;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class BlockList extends AbstractNode {
    public final List<BlockRef> getEntries() {
        return this.entries;
    }

    public final long getTotalLength() {
        return this.totalLength;
    }

    public final void setTotalLength(long value) {
        this.totalLength = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private final byte kind = 1;

    public final byte getKind() {
        return this.kind;
    }

    private final byte level = 1;

    public final byte getLevel() {
        return this.level;
    }

    @Override
    public int getSize() {
        // Eight bytes per entry plus eight more: 3 entries give 32, and a full list of 1021
        // entries gives 8176, the same limit set on one data block.
        return 8 * (getEntries().size() + 1);
    }

    @Override
    public int getType() {
        return 1;
    }

    private List<BlockRef> entries = new List<BlockRef>();
    private long totalLength;
    private int count;

    @Override
    BlockRef2 createNode(BlockWriterContext context, BlockRef toInsert, byte
            [] data, BlockWriter writer) {
        // Empty data is refused the same way as null, and data above 8176 bytes would not fit in
        // one block.
        if ((data == null || data.length == 0)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode
                    (new byte[]{}));
        }

        if (data.length > 8176) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef2 ref = writer.writeBlock(data, true);
        // The replaced block's header hands its third value on to the new header.
        RecordHeader oldH = writer.getHeader(toInsert);
        RecordHeader newH = new RecordHeader(ref, com.aspose.email.system.Array.boxing(data).getLength(), oldH.getLength());
        writer.replaceHeader(oldH, newH);
        {
            // totalLength is held as an unsigned 32-bit value, then moved by the difference
            // between the old and new headers' getKind values, each read as unsigned 16-bit.
            totalLength = totalLength & 0xffffffffL;

            totalLength = totalLength - (oldH.getKind() & 0xFFFF);
            totalLength = totalLength + (newH.getKind() & 0xFFFF);
        }
        // Every entry whose id matches toInsert is pointed at the new block, so duplicate entries
        // are all replaced.
        for (int i = 0; i < this.entries.size(); i++) {
            if (this.entries.get_Item(i).getId() == toInsert.getId()) {
                this.entries.set_Item(i, ref.getRef());
            }
        }
        // The list itself changed, so it is written again; its header is updated through the
        // context when one is given, otherwise the owner's header is replaced directly.
        RecordHeader oh = writer.getHeader(getOwner().getRef());
        BlockRef2 rf = writer.writeNode(this);
        newH = new RecordHeader(rf, this.getSize(), oh.getLength());
        if (context !=
                null) {
            writer.updateHeader(context, newH);
        } else {
            writer.replaceHeader(oh, newH);

        }
        return rf;
    }

    @Override
    BlockRef2 createLeaf(BlockWriterContext context, byte[] data,
                         BlockWriter writer) {
        if ((data == null || data.length == 0)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode
                    (new byte[]{}));
        }

        if (data.length > 8176) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef2 ref = writer.writeBlock(data, true);
        // The new data block gets its own header before the list decides where to reference it.
        RecordHeader h = new RecordHeader(ref, com.aspose.email.system.Array.boxing(data).getLength(), 2);
        writer.addHeader(h);
        // 1021 entries is the capacity, since one more would push getSize past 8176.
        if (getEntries().size() == 1021) {

            // This list is full: put the new block into a fresh list and
            // index this list together with the new one.
            BlockList list = new BlockList();
            list.setCount(1);
            list.setTotalLength(com.aspose.email.system.Array.boxing(data).getLength());
            list.getEntries().addItem(ref.getRef());

            BlockRef2 r2 = writer.writeNode(list);
            RecordHeader h2 = new RecordHeader(r2, list.getSize(), 2);
            writer.addHeader(h2);
            BlockIndex ind = new BlockIndex();
            ind.setCount(2);

            // The index covers both lists: a full list totalling 8000000 bytes plus a new 500-byte
            // block gives 8000500. This list is left unchanged and is referenced through its
            // owner's ref.
            ind.setTotalLength((totalLength & 0xffffffffL) + com.aspose.email.system.Array.boxing(data).getLength());

            ind.getEntries().addItem(getOwner().getRef());
            ind.getEntries().addItem(r2.getRef());


            RecordHeader oh = writer.getHeader(getOwner().getRef());
            BlockRef2 rf = writer.writeNode(ind);
            h = new RecordHeader(rf, ind.getSize() & 0xFFFF,
                                 oh.getLength());
            // Unlike the other branch, the index header is inserted or added rather than replacing
            // the owner's header.
            if (context !=
                    null) {
                writer.insertHeader(context,
                         h);
            } else {
                writer.addHeader(h);
            }

            return rf;
        } else {


            getEntries().addItem(ref.getRef());
            // count and totalLength move together with the new entry, and the length is added as
            // unsigned 32-bit.
            this.count++;
            {
                this.totalLength = this.totalLength & 0xffffffffL;

                this.totalLength = this.totalLength + (com.aspose.email.system.Array.boxing(data).getLength() & 0xffffffffL);
            }
            RecordHeader oh = writer.getHeader(getOwner().getRef());
            BlockRef2 rf = writer.writeNode(this);
            h = new RecordHeader(rf, this.getSize() & 0xFFFF, oh.getLength());
            if (context != null) {
                writer.updateHeader(context, h);
            } else {
                writer.replaceHeader(oh, h);
            }
            return rf;
        }

    }

    @Override
    public void save(BlockWriter writer) {
        ArgumentChecks.checkNotNull(writer, ResourceStringDecoder.decode(new byte[]{}));
        // The header is looked up through the owner's ref, so getOwner must be set before save is
        // called.
        RecordHeader h = writer.getHeader(getOwner().getRef());
        // save the list itself, then (only when it was saved) its data blocks
        if (writer.saveNode(h, getOwner().getState(), getFlags())) {
            for (BlockRef ref : getEntries()) {
                writer.getNode(ref).save(writer);
            }
        }
    }

    static BlockRef2 buildFromBytes(byte[] contents, BlockWriter
            writer) {
        // Example: 20000 bytes become blocks of 8176, 8176 and 3648 bytes, giving count 3,
        // totalLength 20000 and getSize 32; empty contents give an empty list of size 8.
        final int CHUNK_SIZE = 8176;
        byte[] buffer = new byte[CHUNK_SIZE];
        int index = 0;
        {

            BlockList block = new BlockList();
            IGenericList<RecordHeader> headers = new List<RecordHeader>();


            while (index < contents.length) {
                if (contents.length - index < buffer.length) {

                    // Only the last chunk can be shorter, so the buffer is shrunk to exactly the
                    // remaining bytes.
                    buffer = new byte[contents.length - index];
                }


                ArrayCopier.copy(com.aspose.email.system.Array.boxing(contents), index, com.aspose.email.system.Array.boxing(buffer), 0, buffer.length);
                index += buffer.length;

                BlockRef2 ref = writer.writeBlock(buffer, true);
                headers.addItem(new RecordHeader(ref, com.aspose.email.system.Array.boxing(buffer).getLength(), 2));
                block.getEntries().addItem(ref.getRef());
            }


            block.setCount(block.getEntries().size());
            block.setTotalLength(com
                                         .aspose.email.system.Array.boxing(contents).getLength());
            BlockRef2 rf = writer.writeNode(block);
            headers.addItem(new RecordHeader(rf, block.getSize(),
                                             2));
            // All headers, data blocks first and the list last, are handed to the writer in one
            // call.
            writer.addHeaders(headers);
            return rf;
        }
    }

    @Override
    int sizeOf(BlockWriter writer) {
        // Returns the number of blocks, not a byte length.
        return this.getCount();
    }

    @Override
    public byte[] toBytes(BlockWriter writer) {
        IGenericList<byte
                []> bytes = new List<byte
                []>();


        for (BlockRef reference : getEntries()) {


            // Each entry must resolve to a BlockElement, otherwise the cast throws
            // ClassCastException.
            BlockElement elem = (BlockElement) writer.getNode(reference);


            bytes.addItem(elem.getData());
        }
        return ByteUtils.concatBytes(bytes);
    }

    @Override
    public void collectEntries(BlockWriterContext context, BlockWriter writer,
                        IGenericList<BlockRef> toCollect) {
        for (BlockRef ref : getEntries()) {


            // Adds only this list's own references, in order, without visiting the blocks behind
            // them.
            toCollect.addItem(ref);
        }
    }

    @Override
    BlockRef childAt(int index, BlockWriter writer) {
        // index must lie within the entries list.
        return getEntries().get_Item(index);
    }
}

package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.internal.util.IntegerFormatter;

/**
 Streams bytes into a chain of fixed-size leaf blocks, folds the
 leaves into intermediate index blocks once the chain grows long
 enough, and finalises with a single root ref.
 */
class ChunkedWriter {
    /* Layout constraints. */
    private static final int SPLIT_THRESHOLD = (8192 - 16);
    private static final int LEAF_REF_LIMIT = 1024 - 3;

    private final BlockWriter context;

    /* When set, the next {@link #write(byte[])} call stitches the
     pending tail in front of the incoming bytes. */
    private byte[] pending;
    private final IGenericList<BlockRef> leafRefs = new List<BlockRef>();
    private final IGenericList<BlockRef> indexRefs = new List<BlockRef>();
    /* Refs visited while resolving an existing chain; handed back
     to the writer in {@link #finish()}. */
    private final IGenericList<BlockRef> pathRefs = new List<BlockRef>();

    ChunkedWriter(BlockWriter context) {
        this.context = context;
    }

    /** Seed with a pre-existing tail (so a {@link #write(byte[])}
     that follows can reuse it rather than allocate a fresh
     block). */
    final void setPending(byte[] buffer) {
        this.pending = buffer;
    }

    /**
     Resolves an existing chain and adopts its blocks, so that
     further writes continue after its data.  The last block's
     bytes become the new "pending" buffer.
     */
    final void resolveRef(BlockWriterContext oldRef, BlockWriterContext nextRef) {
        NodeEntry oldEntry = context.findEntry(oldRef);
        NodeLink newRef = context.resolveChild(oldEntry.getTarget(), nextRef);
        StoreBlock block = context.getNode(newRef.getRef());
        pathRefs.addItem(newRef.getRef());
        if (IntegerFormatter.isInstance(block, BlockElement.class)) {
            pending = ((BlockElement) block).getData();
        } else if (IntegerFormatter.safeCast(block, BlockList.class) != null) {
            collectLeafChain((BlockList) block);
        } else {
            collectIndexChain(
                    (BlockIndex) IntegerFormatter.safeCast(block, BlockIndex.class));
        }
    }

    final void write(byte[] data) {
        if (pending != null && pending.length <= SPLIT_THRESHOLD
                && pending.length + data.length > SPLIT_THRESHOLD) {
            /* Pad out the pending block to full size with zeros,
             commit as a leaf, start a fresh pending bucket. */
            byte[] padded = MapiPropertyHelper.concatBytes(pending, new byte[SPLIT_THRESHOLD - pending.length]);
            leafRefs.addItem(context.writeBlock(padded, true).getRef());
            pending = null;
            /* Flush when the leaf list is full so each list stays
             within LEAF_REF_LIMIT entries. */
            if (leafRefs.size() == LEAF_REF_LIMIT)
                flushLeaves(leafRefs.size() * SPLIT_THRESHOLD);
        }
        pending = MapiPropertyHelper.concatBytes(pending, data);
    }

    final BlockRef finish() {
        long dataLength = leafRefs.size() * SPLIT_THRESHOLD + (pending != null ? pending.length : 0);
        long totalLength = indexRefs.size() * LEAF_REF_LIMIT * SPLIT_THRESHOLD + dataLength;
        for (BlockRef r : pathRefs)
            context.releaseBlock(r);

        /* Path 1: index tower already built — wrap up the pending
         block as a leaf, flush it, then flush the index. */
        if (indexRefs.size() != 0) {
            if (pending != null) {
                leafRefs.addItem(context.writeBlock(pending, true).getRef());
                pending = null;
            }
            flushLeaves(dataLength);
            return flushIndex(totalLength);
        }
        /* Path 2: no index blocks but a couple of leaves. */
        if (leafRefs.size() != 0) {
            if (pending != null) {
                leafRefs.addItem(context.writeBlock(pending, true).getRef());
                pending = null;
            }
            return flushLeaves(dataLength);
        }
        /* Path 3: a single pending leaf doubles as the root. */
        return context.writeBlock(pending, true).getRef();
    }

    /** Flush the current leaf list as a list block that records the
     running data size. */
    private BlockRef flushLeaves(long dataSoFar) {
        BlockList block = new BlockList();
        block.setCount(leafRefs.size() & 0xffff);
        block.setTotalLength(dataSoFar);
        for (BlockRef leaf : leafRefs)
            block.getEntries().addItem(leaf);
        BlockRef2 ref = context.writeNode(block);
        context.addHeader(new RecordHeader(ref,
                block.getSize() & 0xffff,
                2));
        leafRefs.clear();
        indexRefs.addItem(ref.getRef());
        return ref.getRef();
    }

    private void collectLeafChain(BlockList block) {
        for (int i = 0; i < block.getEntries().size(); i++) {
            if (i != block.getEntries().size() - 1) {
                leafRefs.addItem(block.getEntries().get_Item(i));
            } else {
                pathRefs.addItem(block.getEntries().get_Item(i));
                StoreBlock tail = context.getNode(block.getEntries().get_Item(i));
                pending = ((BlockElement) tail).getData();
            }
        }
    }

    private void collectIndexChain(BlockIndex block) {
        for (int i = 0; i < block.getEntries().size(); i++) {
            if (i != block.getEntries().size() - 1) {
                indexRefs.addItem(block.getEntries().get_Item(i));
            } else {
                pathRefs.addItem(block.getEntries().get_Item(i));
                BlockList tail = (BlockList) context.getNode(block.getEntries().get_Item(i));
                collectLeafChain(tail);
            }
        }
    }

    private BlockRef flushIndex(long totalLength) {
        BlockIndex block = new BlockIndex();
        block.setCount(indexRefs.size() & 0xffff);
        block.setTotalLength(totalLength);
        for (BlockRef ref : indexRefs)
            block.getEntries().addItem(ref);
        BlockRef2 pair = context.writeNode(block);
        context.addHeader(new RecordHeader(pair,
                block.getSize() & 0xffff, 2));
        return pair.getRef();
    }
}

/*
 * Keeps the owner and flags that every store block carries, behind final accessors that subclasses
 * cannot override, and leaves building a node or a leaf from bytes, measuring size and finding a
 * child by index to subclasses, each given the BlockWriter in use.
 */
package com.aspose.email;

/** Base block that carries an owner and flags. */
abstract class AbstractNode implements StoreBlock {
    private BlockInfo owner;
    private int flags;

    @Override
    public final BlockInfo getOwner() {
        return owner;
    }

    @Override
    public final void setOwner(BlockInfo value) {
        owner = value;
    }

    @Override
    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    abstract BlockRef2 createNode(BlockWriterContext writer, BlockRef parentRef, byte[] data, BlockWriter context);

    abstract BlockRef2 createLeaf(BlockWriterContext writer, byte[] data, BlockWriter context);

    abstract int sizeOf(BlockWriter context);

    abstract BlockRef childAt(int index, BlockWriter context);
}

package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 Collects the entries of a tree page together with its level,
 format and layout.
 */
class NodeBuilder {
    private final byte level;
    private final PageLayout tree;
    private final IGenericList<TreeEntry> children = new List<TreeEntry>();
    private final int format;
    private BlockRef2 parent;

    public NodeBuilder(int size, byte level, int format) {
        this.format = format;
        this.level = level;
        this.tree = new PageLayout();
        getTree().setSize(size);
    }

    /** Layout of the page being built. */
    public final PageLayout getTree() {
        return tree;
    }

    /** Page level. */
    public final byte getLevel() {
        return level;
    }

    /** Value chosen by format, layout size and whether the level is 0. */
    public final byte getFlagByte() {
        if (format == 0) {
            return (byte) (tree.getSize() != 128
                    && level == 0
                    ? 32 : 24);
        }
        return (byte) (tree.getSize() != 128
                && level == 0
                ? 16 : 12);
    }

    /** Value chosen by format, layout size and whether the level is 0. */
    public final byte getSizeByte() {
        if (format == 0) {
            return (byte) (tree.getSize() != 128
                    && level == 0
                    ? 15
                    : 20);
        }
        return (byte) (tree.getSize() != 128
                && level == 0
                ? 31
                : 41);
    }

    /** Number of entries registered against this builder. */
    public final byte getEntryCount() {
        return (byte) getChildren().size();
    }

    /** Entries of this page. */
    public final IGenericList<TreeEntry> getChildren() {
        return children;
    }

    /** Reference of the page this builder belongs to. */
    public final BlockRef2 getParent() {
        return parent;
    }

    public final void setParent(BlockRef2 value) {
        parent = value;
    }
}

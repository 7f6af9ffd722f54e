/*
 * Tree entry holding a 64-bit key and the child block reference it points to, read from a
 * fixed-layout buffer whose field widths depend on the format.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

/** Tree entry that pairs a key with a child block reference. */
class Pointer implements TreeEntry {
    private long value;
    private BlockRef2 child;

    public Pointer(byte[] buffer, int format) {
        // Format 0 reads an 8-byte key at offset 0 and the two reference fields at offsets 8 and
        // 16; any other format uses 4-byte fields at offsets 0, 4 and 8.
        if (format == 0) {
            value = BitConverter.toUInt64(buffer, 0);
            child = new BlockRef2(
                    BitConverter.toUInt64(buffer, 8),
                    BitConverter.toInt64(buffer, 16),
                    format);
        } else {
            // Masking keeps a 32-bit key non-negative when widened to long.
            value = BitConverter.toUInt32(buffer, 0) & 0xffffffffL;
            child = new BlockRef2(
                    BitConverter.toUInt32(buffer, 4),
                    BitConverter.toUInt32(buffer, 8) & 0xffffffffL,
                    format);
        }
    }

    public Pointer(long key, BlockRef2 child) {
        this.value = key;
        this.child = child;
    }

    public final BlockRef2 getChild() {
        return child;
    }

    public final void setChild(BlockRef2 value) {
        child = value;
    }

    public final long getKey() {
        return value;
    }

    @Override
    public final int getKind() {
        // Always reports kind 0 for this entry type.
        return 0;
    }

    @Override
    public final long getValue() {
        return value;
    }

    @Override
    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    public final TreeEntry copy() {
        // The copy has the same key and shares the same BlockRef2 instance.
        return new Pointer(value, child);
    }
}

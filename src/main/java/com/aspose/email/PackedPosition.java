/*
 * Packs a block number and an index into one long, or splits such a long back into the two parts.
 * Equality and the hash code look only at the packed value, so two positions match exactly when
 * their values do.
 */
package com.aspose.email;

import com.aspose.email.internal.core.LongFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

class PackedPosition {
    /**
     * Subclasses fill these three fields directly through the empty constructor, using their own
     * bit layout.
     */
    protected int index;
    protected int block;
    protected long value;

    protected PackedPosition() {
    }

    // Bits 5-15 hold the index, the upper 16 bits the block.
    PackedPosition(long value) {
        this.index = (int) ((4294967295L & value & 65504L) >> 5);
        this.block = (int) ((4294967295L & value) >> 16);
        this.value = value;
    }

    /**
     * The block goes to bit 16 and up and the index to bit 5 and up: index 2 with block 3 gives
     * 196608 + 64 = 196672. The long constructor gives back the same parts only for an index from
     * 0 to 2047.
     */
    PackedPosition(int index, int block) {
        this.index = index;
        this.block = block;
        this.value = (65535 & block) << 16 | (65535 & index) << 5;
    }

    final int getBlock() {
        return this.block;
    }

    final int getIndex() {
        return this.index;
    }

    final long getValue() {
        return this.value;
    }

    public final boolean isEqualTo(PackedPosition packedPosition) {
        return packedPosition != null && getValue() == packedPosition.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        return isEqualTo(IntegerFormatter.tryCast(obj, PackedPosition.class));
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, which keeps the hash consistent with equals.
        return (int) (4294967295L & getValue());
    }

    @Override
    public String toString() {
        return StringHelper.concat(new String[]{"", LongFormatter.format(this.value, "")});
    }
}

/*
 * Maps between entry indexes and byte offsets in a block-structured stream and pads writes to
 * whole blocks, using a block size that defaults to 512 and can be changed.
 */
package com.aspose.email;

import com.aspose.email.internal.io.LittleEndianWriter;

class BlockLayout {
    final long toOffset(long index, boolean skipHeader) {
        // The index is read as unsigned 32-bit; with skipHeader, index 0 maps to offset 512 at the
        // default size, because the first block is skipped.
        return skipHeader ? ((index & 0xffffffffL) + 1) * getBlockSize() : (index & 0xffffffffL) * 64;
    }

    final long toIndex(long offset, boolean skipHeader) {
        return skipHeader ? offset / getBlockSize() - 1 : offset / 64;
    }

    final void padToBlock(LittleEndianWriter writer) {
        while (writer.getStream().getPosition() % getBlockSize() != 0)
            writer.writeUInt32(0xffffffffL);
    }

    final void setBlockSize(int size) {
        blockSize = size;
    }

    final int getBlockSize() {
        return blockSize;
    }

    private int blockSize = 512;

    final int getEntriesPerBlock() {
        return getBlockSize() / 4;
    }

    final int getLastEntryIndex() {
        return getEntriesPerBlock() - 1;
    }
}

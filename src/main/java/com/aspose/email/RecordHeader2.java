/*
 * Mutable holder of a block reference, a 64-bit offset, an int length and a one-byte kind.
 */
package com.aspose.email;

class RecordHeader2
{
    private BlockRef entry;
    private long offset;
    private int length;
    private byte kind;

    public final BlockRef getEntry()
    {
        return entry;
    }

    public final void setEntry(BlockRef value)
    {
        entry = value;
    }

    public final long getOffset()
    {
        return offset;
    }

    public final void setOffset(long value)
    {
        offset = value;
    }

    public final int getLength()
    {
        return length;
    }

    public final void setLength(int value)
    {
        length = value;
    }

    /**
     * The kind is stored as a byte, so setKind keeps only the low 8 bits: setKind(300) yields 44
     * here, and values 128 to 255 come back unsigned rather than negative.
     */
    public final int getKind()
    {
        return kind & 0xFF;
    }

    public final void setKind(int value)
    {
        kind = (byte)value;
    }
}

package com.aspose.email;

/**
 * A range of characters of a buffer (the buffer is shared, not copied).
 */
class RequestContext
{
    private final char[] buffer;
    private final int offset;
    private final int count;

    public RequestContext(char[] buffer, int offset, int count)
    {
        // The array is shared, so later changes to it show in toString.
        this.buffer = buffer;
        this.offset = offset;
        this.count = count;
    }

    /** Gets the buffer. */
    public final char[] getBuffer()
    {
        return buffer;
    }

    /** Gets the position of the range in the buffer. */
    public final int getOffset()
    {
        return offset;
    }

    /** Gets the number of characters of the range. */
    public final int getCount()
    {
        return count;
    }

    /** Gets the characters of the range as a string. */
    @Override
    public String toString()
    {
        // A null buffer gives ""; otherwise an offset or count outside the array throws here,
        // since the constructor does not check them. For example, "hello" with offset 1 and count
        // 3 gives "ell".
        return buffer == null ? "" : new String(buffer, offset, count);
    }
}

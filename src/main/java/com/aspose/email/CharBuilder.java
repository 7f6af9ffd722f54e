/*
 * Accumulates chars in a growable array, filling it from decoders, single chars, strings or char
 * arrays, and exposes the filled part as segments or substrings. Every fill method calls
 * ensureCapacity, which allocates 64 chars on first use, doubles the array only when it is full,
 * and returns 0 once length reaches the caller's minCapacity, so that argument bounds how far
 * length can grow. Copies share the array with the source.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.ObjectUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.system.Struct;

class CharBuilder extends Struct {

    /**
     * Null until the first fill; only the first length chars hold content.
     */
    private char[] buffer;
    private int length;

    public CharBuilder()
    {
    }

    public final char[] getBuffer() {
        return buffer;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final int capacity() {
        // Before any allocation this reports 64, the size ensureCapacity will allocate first.
        return buffer != null ? buffer.length : 64;
    }

    public final RequestContext toSegment() {
        return new RequestContext(buffer, 0, length);
    }

    public final RequestContext subSegment(int start, int count) {
        return new RequestContext(buffer, start, count);
    }

    public final char charAt(int index) {
        return buffer[index];
    }

    public final void setCharAt(int index, char value) {
        buffer[index] = value;
    }

    public final void reset() {
        length = 0;
    }

    /**
     * Keeps decoding into the free space until the decoder returns 0 or length reaches
     * minCapacity, and returns true if at least one char arrived. Each pass offers all free slots,
     * so length may pass minCapacity: starting empty with minCapacity 10, the first pass offers 64
     * slots.
     */
    public final boolean readFrom(ItemBuffer source, int minCapacity) {
        int totalRead = 0;
        for (; ; ) {

            int remaining = ensureCapacity(minCapacity);
            if (remaining == 0)
                break;

            int bytesRead;
            if ((bytesRead = source.getDecoder().decode(buffer, length, remaining)) == 0)
                break;

            length += bytesRead;
            totalRead += bytesRead;
        }

        return totalRead != 0;
    }

    public final boolean readFrom(CharSource source, int minCapacity) {
        int totalRead = 0;
        for (; ; ) {

            int remaining = ensureCapacity(minCapacity);
            if (remaining == 0)
                break;

            int bytesRead;
            if ((bytesRead = source.getDecoder().decode(buffer, length, remaining)) == 0)
                break;

            length += bytesRead;
            totalRead += bytesRead;
        }

        return totalRead != 0;
    }

    public final boolean readFrom(ItemFlagsAccessor source, int minCapacity) {
        int totalRead = 0;
        for (; ; ) {

            int remaining = ensureCapacity(minCapacity);
            if (remaining == 0)
                break;

            int bytesRead;
            if ((bytesRead = source.getReader().decode(buffer, length, remaining)) == 0)
                break;

            length += bytesRead;
            totalRead += bytesRead;
        }

        return totalRead != 0;
    }

    /**
     * Returns 0 and adds nothing once length has reached minCapacity.
     */
    public final int append(char value, int minCapacity) {
        if (ensureCapacity(minCapacity) == 0)
            return 0;

        buffer[length++] = value;
        return 1;
    }

    public final int appendString(String s, int minCapacity) {
        int totalAppended = 0;
        for (; ; ) {
            // Copies as much as fits in the current free space, bounded by the chars left in s;
            // the loop ends when s is used up or length reaches minCapacity, so the return value
            // can be below s.length().
            int copyCount = MathUtil.min(ensureCapacity(minCapacity), s.length() - totalAppended);
            if (copyCount == 0)
                break;

            StringHelper.copyChars(s, totalAppended, buffer, length, copyCount);
            length += copyCount;
            totalAppended += copyCount;
        }

        return totalAppended;
    }

    public final int appendChars(char[] chars, int offset, int count, int minCapacity) {
        int totalAppended = 0;
        for (; ; ) {

            int copyCount = MathUtil.min(ensureCapacity(minCapacity), count);
            if (copyCount == 0)
                break;

            // offsets and lengths are given in bytes
            ArrayCopy.copy(com.aspose.email.system.Array.boxing(chars), offset * 2, com.aspose.email.system.Array.boxing(buffer), length * 2, copyCount * 2);
            // Both positions advance so the next pass continues where this one stopped.
            length += copyCount;
            offset += copyCount;
            count -= copyCount;
            totalAppended += copyCount;
        }

        return totalAppended;
    }

    public final String substring(int start, int count) {
        return StringHelper.fromChars(buffer, start, count);
    }

    /**
     * The array grows only when it is completely full: with 64 chars used it becomes 128 chars,
     * copying length*2 bytes.
     */
    private int ensureCapacity(int minCapacity) {
        if (length >= minCapacity)
            return 0;

        if (buffer == null)
            buffer = new char[64];
        else if (buffer.length == length) {
            char[] newBuffer = new char[buffer.length * 2];
            ArrayCopy.copy(com.aspose.email.system.Array.boxing(buffer), 0, com.aspose.email.system.Array.boxing(newBuffer), 0, length * 2);
            buffer = newBuffer;
        }

        return buffer.length - length;
    }

    public void copyTo(CharBuilder other) {
        // The array itself is shared, not copied, so writes through either builder show in both.
        other.buffer = buffer;
        other.length = length;
    }

    public CharBuilder copy() {
        CharBuilder other = new CharBuilder();
        copyTo(other);
        return other;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean contentEquals(CharBuilder other) {
        return ObjectUtil.arrayEquals(other.buffer, buffer) && other.length == length;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the whole array, including slots past length.
        result = prime * result + java.util.Arrays.hashCode(buffer);
        result = prime * result + length;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof CharBuilder)) {
            return false;
        }
        return contentEquals((CharBuilder) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((CharBuilder) dest);
    }
}

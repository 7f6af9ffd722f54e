/*
 * Mutable holder for a cursor's numeric positions (start, end, length, capacity), two BlockRef2
 * handles, an int of flags, and revision and marker values. Every member is a plain getter or
 * setter with no checks, derived values or coupling between fields, so any consistency between
 * start, end, length and capacity is left to the callers.
 */
package com.aspose.email;

class CursorState {
    private long start;
    private long end;
    private long length;
    private long capacity;
    private BlockRef2 primaryHandle;
    private BlockRef2 secondaryHandle;

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    /**
     * Flags is stored and returned as one whole int; no bit meanings are defined in this class.
     */
    private int flags;

    public final void setRevision(long value) {
        revision = value;
    }

    /**
     * Revision and marker start at -1 while the other numbers start at 0, and this class declares
     * setters but no getters for these two.
     */
    private long revision = -1;
    private long marker = -1;

    public final BlockRef2 getSecondaryHandle() {
        return secondaryHandle;
    }

    public final void setSecondaryHandle(BlockRef2 value) {
        secondaryHandle = value;
    }

    public final BlockRef2 getPrimaryHandle() {
        return primaryHandle;
    }

    public final void setPrimaryHandle(BlockRef2 value) {
        primaryHandle = value;
    }

    public final long getCapacity() {
        return capacity;
    }

    public final void setCapacity(long value) {
        capacity = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    public final void setMarker(long value) {
        marker = value;
    }

    public final long getEnd() {
        return end;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final long getStart() {
        return start;
    }

    public final void setStart(long value) {
        start = value;
    }

}

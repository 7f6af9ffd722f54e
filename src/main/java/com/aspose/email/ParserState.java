/*
 * Holds the state of one parse step on top of PackedStore: scalar fields, a key and a value
 * pointer, and the window [start, end) of the ranges array of EntryRecord with a current index.
 * Each nested cursor holds only a reference to its owner and works on the owner's fields.
 * RangeCursor moves index and copies the selected record's pointer positions into keyData and
 * valueData. ItemCursor and ValueCursor act on ranges[index], so index must first be set by
 * moveNext returning true, seekRange or seekKey. KeyCursor and ExtraCursor act on keyPointer and
 * valuePointer, and every write passes a pointer in a one-element array and copies the result
 * back.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.objects.ObjectFactory;
import com.aspose.email.internal.objects.StructRegistry;
import com.aspose.email.system.Struct;

/**
 * Packed store state holding a range of entry records and cursors over them.
 */
class ParserState extends PackedStore {

    /**
     * Entry record with key and value pointers into the packed buffer.
     */
    static class EntryRecord extends Struct {
        /**
         * Key matched by {@link RangeCursor#seekKey(short)}.
         */
        short keyIndex;

        /**
         * Copied, compared and hashed together with the other fields.
         */
        byte kind;

        /**
         * Flag bits stored with the entry.
         */
        short flags;

        /**
         * State bits stored with the entry.
         */
        short state;

        /**
         * Key pointer into the packed buffer.
         */
        PackedStore.Pointer keyData = new PackedStore.Pointer();

        /**
         * Value pointer into the packed buffer.
         */
        PackedStore.Pointer valueData = new PackedStore.Pointer();

        static {
            // Registers a factory so StructRegistry can create EntryRecord instances; create
            // delegates to the typed createRecord.
            StructRegistry.register(EntryRecord.class, new ObjectFactory() {
                public EntryRecord createRecord() {
                    return new EntryRecord();
                }

                @Override
                public Object create() {
                    return createRecord();
                }
            });
        }

        public EntryRecord() {
        }

        /**
         * Tests whether flag bits 0x08 and 0x10 are both set.
         */
        final boolean hasHiddenMarker() {
            return (flags & 24) == 24;
        }

        /**
         * Tests whether flag bits 0x10 and 0x20 are both set.
         */
        final boolean hasEncodingMarker() {
            return (flags & 48) == 48;
        }

        /**
         * Tests whether state bits 0x02 and 0x04 are both set.
         */
        final boolean isFinalState() {
            return (state & 6) == 6;
        }

        /**
         * Gets flag bits 0x08, 0x10 and 0x20.
         */
        final short getVisibilityFlags() {
            return (short) (flags & 56);
        }

        final short getState() {
            return state;
        }

        final void setState(short value) {
            state = (short) value;
        }

        /**
         * Tests flag bit 0x40.
         */
        final boolean isPinned() {
            return (short) (flags & 64) == 64;
        }

        /**
         * Sets or clears flag bit 0x40.
         */
        final void setPinned(boolean value) {
            // The mask 191 (0xBF) keeps only the low eight bits other than 0x40, so any bit above
            // 0x80 is also cleared when unpinning.
            flags = value ? (short) (flags | 64) : (short) (flags & 191);
        }

        /**
         * Sets or clears flag bit 0x80.
         */
        final void setLocked(boolean value) {
            // The mask 127 keeps only bits 0x01 to 0x40, so clearing also drops any higher bit.
            flags = value ? (short) (flags | 128) : (short) (flags & 127);
        }

        /**
         * Scalars are assigned directly, and the two pointers are copied into the target's own
         * Pointer instances, which the target keeps.
         */
        public void copyTo(EntryRecord target) {
            target.keyIndex = keyIndex;
            target.kind = kind;
            target.flags = flags;
            target.state = state;
            this.keyData.copyTo(target.keyData);
            this.valueData.copyTo(target.valueData);
        }

        public EntryRecord copy() {
            EntryRecord copy = new EntryRecord();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Compares all six fields, with the pointers compared through ObjectHelper.areEqual.
         */
        private boolean equalsRecord(EntryRecord other) {
            return other.keyIndex == keyIndex && other.kind == kind && other.flags == flags && other.state == state
                    && ObjectHelper.areEqual(other.keyData, keyData)
                    && ObjectHelper.areEqual(other.valueData, valueData);
        }

        /**
         * Uses the same six fields as equalsRecord.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((keyData == null) ? 0 : keyData.hashCode());
            result = prime * result + keyIndex;
            result = prime * result + flags;
            result = prime * result + state;
            result = prime * result + kind;
            result = prime * result
                    + ((valueData == null) ? 0 : valueData.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled a null argument fails here with AssertionError; with them
            // disabled the next check returns false.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof EntryRecord))
                return false;

            return this.equalsRecord((EntryRecord) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((EntryRecord) target);
        }
    }

    /**
     * Exposes the key pointer of a parser state.
     */
    static class KeyCursor extends Struct {
        /**
         * The only state a cursor has; copies, equality and hashing all depend on it alone.
         */
        private ParserState owner;

        public KeyCursor() {
            super();
        }

        KeyCursor(ParserState parserState) {
            this.owner = parserState;
        }

        /**
         * Keeps ordinalData in line with keyPointer's current position.
         */
        final void updateKeyPointer() {
            owner.ordinalData.set(owner.keyPointer.getPosition());
        }

        final void writeKeyPointer(ValueWriter fn) {
            // The one-element array lets write replace the pointer. The result is then copied back
            // into the owner's existing keyPointer object, so other references to it see the
            // change.
            PackedStore.Pointer[] a = new PackedStore.Pointer[]{owner.keyPointer};
            owner.write(a, fn);
            a[0].copyTo(owner.keyPointer);
        }

        /**
         * Clears the pointer and then resyncs ordinalData, so the two never disagree after a
         * clear.
         */
        final void clearKeyPointer() {
            owner.keyPointer.clear();
            updateKeyPointer();
        }

        public void copyTo(KeyCursor target) {
            target.owner = owner;
        }

        public KeyCursor copy() {
            KeyCursor copy = new KeyCursor();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Two cursors are equal when they refer to equal owners.
         */
        private boolean equalsCursor(KeyCursor other) {
            return ObjectHelper.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((owner == null) ? 0 : owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof KeyCursor))
                return false;

            return this.equalsCursor((KeyCursor) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((KeyCursor) target);
        }
    }

    /**
     * Exposes the key pointer of the current entry record.
     */
    static class ItemCursor extends Struct {
        private ParserState owner;

        public ItemCursor() {
            super();
        }

        ItemCursor(ParserState parserState) {
            this.owner = parserState;
        }

        /**
         * Copies the current record's key position into the owner's shared keyData.
         */
        final void updateKeyRange() {
            owner.keyData.set(owner.ranges[owner.index].keyData.getPosition());
        }

        /**
         * Writes through the record's keyData pointer and copies the result back into the record
         * in the array.
         */
        final void writeKey(ValueWriter fn) {
            PackedStore.Pointer[] a = new PackedStore.Pointer[]{owner.ranges[owner.index].keyData};
            owner.write(a, fn);
            a[0].copyTo(owner.ranges[owner.index].keyData);
        }

        /**
         * Clears the record's key pointer, then resyncs keyData the same way.
         */
        final void clearKey() {
            owner.ranges[owner.index].keyData.clear();
            updateKeyRange();
        }

        public void copyTo(ItemCursor target) {
            target.owner = owner;
        }

        public ItemCursor copy() {
            ItemCursor copy = new ItemCursor();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsCursor(ItemCursor other) {
            return ObjectHelper.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((owner == null) ? 0 : owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof ItemCursor))
                return false;

            return this.equalsCursor((ItemCursor) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((ItemCursor) target);
        }
    }

    /**
     * Enumerates entries of a parser state.
     */
    static class RangeCursor extends Struct {
        private ParserState owner;

        public RangeCursor() {
            super();
        }

        RangeCursor(ParserState parserState) {
            this.owner = parserState;
        }

        /**
         * Number of records in the window; end is exclusive.
         */
        final int rangeLength() {
            return owner.end - owner.start;
        }

        /**
         * Builds a fresh EntryView over the owner each time it is called.
         */
        final EntryView currentValue() {
            return new EntryView(this.owner);
        }

        /**
         * Sets index to any position in ranges, without checking it against start and end, then
         * syncs keyData and valueData to that record.
         */
        final EntryView seekRange(int index) {
            owner.index = index;
            owner.keyData.set((owner.ranges[index].keyData.getPosition()));
            owner.valueData.set((owner.ranges[index].valueData.getPosition()));
            return new EntryView(this.owner);
        }

        /**
         * With start 2 and end 4, after reset index is 1. Calls then return true at 2, true at 3
         * and false at 4, and further calls stay at 4 and return false. Positions are not synced
         * once index reaches end.
         */
        final boolean moveNext() {
            if (owner.index != owner.end) {
                owner.index++;
                if (owner.index != owner.end) {
                    owner.keyData.set((owner.ranges[owner.index].keyData.getPosition()));
                    owner.valueData.set((owner.ranges[owner.index].valueData.getPosition()));
                }
            }
            return (owner.index != owner.end);
        }

        /**
         * Places index one before start, so the first moveNext lands on start.
         */
        final void reset() {
            owner.index = owner.start - 1;
        }

        final RangeCursor self() {
            return this;
        }

        /**
         * Linear search of the window for the first record whose keyIndex equals key; on a hit it
         * moves index there and syncs both positions.
         */
        final boolean seekKey(short key) {
            for (int i = owner.start; i < owner.end; i++) {
                if (owner.ranges[i].keyIndex == key) {
                    owner.index = i;
                    owner.keyData.set((owner.ranges[i].keyData.getPosition()));
                    owner.valueData.set((owner.ranges[i].valueData.getPosition()));
                    return true;
                }
            }

            // On a miss, index and the shared positions are left unchanged.
            return false;
        }

        public void copyTo(RangeCursor target) {
            target.owner = owner;
        }

        public RangeCursor copy() {
            RangeCursor copy = new RangeCursor();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsCursor(RangeCursor other) {
            return ObjectHelper.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((owner == null) ? 0 : owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof RangeCursor))
                return false;

            return this.equalsCursor((RangeCursor) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((RangeCursor) target);
        }
    }

    /**
     * Provides access to the value data of the current entry record.
     */
    static class ValueCursor extends Struct {
        private ParserState owner;

        public ValueCursor() {
            super();
        }

        ValueCursor(ParserState parserState) {
            this.owner = parserState;
        }

        /**
         * Each value operation wraps the current record's valueData pointer in a one-element array
         * for the PackedStore call.
         */
        final int valueLength() {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            return owner.getValueLength(valueData);
        }

        final boolean hasValue() {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            return owner.hasValue(valueData);
        }

        final boolean isEmptyValue() {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            return owner.isEmptyValue(valueData);
        }

        /**
         * Builds a reader over the block that holds the value, starting at the pointer's offset
         * within that block.
         */
        final RequestContext valueReader() {
            return new RequestContext(owner.source, owner.ranges[owner.index].valueData.offset,
                    owner.blocks[owner.ranges[owner.index].valueData.blockIndex].getData());
        }

        /**
         * Passes the owner's shared valueData position together with the record's pointer, so
         * reading uses the position that seekRange, moveNext or seekKey last set.
         */
        final int readChars(char[] buffer, int bufferSize, int start) {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            PackedStore.Position[] valuePos = new PackedStore.Position[]{owner.valueData};
            return owner.readChars(valueData, valuePos, buffer, bufferSize, start);
        }

        final void updateValueRange() {
            owner.valueData.set(owner.ranges[owner.index].valueData.getPosition());
        }

        /**
         * Copies the possibly replaced pointer back into the record after writing.
         */
        final void writeValue(ValueWriter fn) {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            owner.write(valueData, fn);
            valueData[0].copyTo(owner.ranges[owner.index].valueData);
        }

        final String readString(int maxLength) {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            return owner.readString(valueData, maxLength);
        }

        /**
         * Delegates the comparison to PackedStore.matchesValue for the current record.
         */
        final boolean matchValue(String value) {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            return owner.matchesValue(valueData, value);
        }

        /**
         * After removal the updated pointer is stored back into the record, and valueData is
         * resynced from it.
         */
        final void removeValue() {
            PackedStore.Pointer[] valueData = new PackedStore.Pointer[]{owner.ranges[owner.index].valueData};
            owner.removeValue(valueData);
            valueData[0].copyTo(owner.ranges[owner.index].valueData);
            updateValueRange();
        }

        public void copyTo(ValueCursor target) {
            target.owner = owner;
        }

        public ValueCursor copy() {
            ValueCursor copy = new ValueCursor();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsCursor(ValueCursor other) {
            return ObjectHelper.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((owner == null) ? 0 : owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof ValueCursor))
                return false;

            return this.equalsCursor((ValueCursor) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((ValueCursor) target);
        }
    }

    /**
     * Exposes the value pointer of a parser state.
     */
    static class ExtraCursor extends Struct {
        private ParserState owner;

        public ExtraCursor() {
            super();
        }

        ExtraCursor(ParserState parserState) {
            this.owner = parserState;
        }

        /**
         * Writes through the owner's valuePointer and copies the result back into that same
         * object.
         */
        final void writeExtra(ValueWriter fn) {
            PackedStore.Pointer[] a = new PackedStore.Pointer[]{owner.valuePointer};
            owner.write(a, fn);
            a[0].copyTo(owner.valuePointer);
        }

        public void copyTo(ExtraCursor target) {
            target.owner = owner;
        }

        public ExtraCursor copy() {
            ExtraCursor copy = new ExtraCursor();
            this.copyTo(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsCursor(ExtraCursor other) {
            return ObjectHelper.areEqual(other.owner, owner);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((owner == null) ? 0 : owner.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof ExtraCursor))
                return false;

            return this.equalsCursor((ExtraCursor) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyTo((ExtraCursor) target);
        }
    }


    /**
     * Key pointer into the packed buffer.
     */
    PackedStore.Pointer keyPointer = new PackedStore.Pointer();

    /**
     * Value pointer into the packed buffer.
     */
    PackedStore.Pointer valuePointer = new PackedStore.Pointer();
    /**
     * Bounds of the window over ranges used by RangeCursor; start is inclusive and end exclusive.
     */
    int start;
    int end;
    /**
     * Shared positions kept in line with the current record's key and value pointers by the
     * cursors.
     */
    PackedStore.Position keyData = new PackedStore.Position();
    PackedStore.Position valueData = new PackedStore.Position();
    /**
     * Synced to keyPointer by KeyCursor.
     */
    PackedStore.Position ordinalData = new PackedStore.Position();
    /**
     * Cleared by reset; no other code in this class reads or writes it.
     */
    PackedStore.Position extraData = new PackedStore.Position();
    /**
     * Current record in ranges; reset sets it to -1.
     */
    int index;
    byte kind;
    short ordinal;
    byte level;
    short flags;
    short status;
    short mode;
    /**
     * Record storage that reset leaves in place; only the window and index are cleared.
     */
    EntryRecord[] ranges;

    public ParserState() {
    }

    /**
     * Clears every scalar, both pointers and all four positions, leaving ranges untouched.
     */
    final void reset() {
        kind = (byte) 0;
        level = (byte) 0;
        ordinal = (short) 0;
        flags = (short) 0;
        status = (short) 0;
        mode = (short) 0;
        keyPointer.clear();
        valuePointer.clear();
        ordinalData.reset();
        extraData.reset();
        // With start and end both 0 and index -1, a following moveNext moves index to 0 and
        // returns false, so the window is empty.
        start = end = 0;
        index = -1;
        keyData.reset();
        valueData.reset();
    }

    /**
     * Returns a new cursor each time; every cursor shares this state's index.
     */
    final RangeCursor rangeCursor() {
        return new RangeCursor(this);
    }

    final short getFlags() {
        return flags;
    }

    final void setFlags(short value) {
        flags = value;
    }

    /**
     * True once keyPointer has been written and not cleared.
     */
    final boolean hasKey() {
        return !keyPointer.isEmpty();
    }

    /**
     * Bit 0x20 of flags.
     */
    final boolean isHidden() {
        return (flags & 32) == 32;
    }

    /**
     * Bit 0x10 of flags.
     */
    final boolean isLocked() {
        return (flags & 16) == 16;
    }

    /**
     * True only when status bits 0x01 and 0x02 are both set.
     */
    final boolean isPending() {
        return (status & 3) == 3;
    }

    /**
     * True only when status bits 0x02 and 0x04 are both set.
     */
    final boolean isReady() {
        return (status & 6) == 6;
    }

    /**
     * True only when mode bits 0x02 and 0x04 are both set.
     */
    final boolean isFinal() {
        return (mode & 6) == 6;
    }

    final short getMode() {
        return mode;
    }

    final KeyCursor keyCursor() {
        return new KeyCursor(this);
    }

    final short getOrdinal() {
        return ordinal;
    }

    final byte getKind() {
        return kind;
    }

    /**
     * Returns the length byte kept by PackedStore.
     */
    final byte getLength() {
        return super.getLengthByte();
    }

    final ExtraCursor extraCursor() {
        return new ExtraCursor(this);
    }
}

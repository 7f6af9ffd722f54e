/*
 * Reads the slot at the current position of a shared CalendarState, indexing state.slots with
 * state.slotIndex on every call rather than storing a slot, so the answers follow the state as its
 * slot index changes. The three flag tests and getIndex report on that slot, the two span checks
 * tell whether its cursor and reader spans hold anything, and getCursor and getReader wrap the
 * same state in new CalendarState objects. Copies hold the same state reference, and equality and
 * hashing depend only on it.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class ItemFlagsAccessor extends Struct {
    private CalendarState state;

    ItemFlagsAccessor(CalendarState state) {
        this.state = state;
    }

    final boolean isPrimaryFlag() {
        // Each accessor needs slotIndex inside the slots array; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return this.state.slots[this.state.slotIndex].isPrimary();
    }


    final boolean isSecondaryFlag() {
        return this.state.slots[this.state.slotIndex].isSecondary();
    }


    final boolean isTertiaryFlag() {
        return this.state.slots[this.state.slotIndex].isTertiary();
    }


    final int getIndex() {
        return this.state.slots[this.state.slotIndex].index;
    }


    final boolean isNotExtended() {
        return !this.state.slots[this.state.slotIndex].cursorSpan.isEmpty();
    }


    final CalendarState.Cursor getCursor() {
        return new CalendarState.Cursor(this.state);
    }


    final boolean isNotFinal() {

        return !this.state.slots[this.state.slotIndex].readerSpan.isEmpty();
    }


    final CalendarState.Reader getReader() {
        return new CalendarState.Reader(this.state);
    }

    public void copyTo(ItemFlagsAccessor output) {
        output.state = state;
    }

    public ItemFlagsAccessor copy() {
        ItemFlagsAccessor copyInstance = new ItemFlagsAccessor();
        copyTo(copyInstance);
        return copyInstance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(ItemFlagsAccessor obj2) {
        boolean fieldsAreEqual;


        fieldsAreEqual = (ObjectHelper.areEqual(obj2.state, state));

        return fieldsAreEqual;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null state hashes to 31; otherwise the result is 31 plus the state's own hash.
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj1) {

        ItemFlagsAccessor obj2;

        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj1)) {
            return true;

        }
        if (!ItemFlagsAccessor.class.isInstance(obj1)) {
            return false;
        }

        obj2 = ((obj1 instanceof ItemFlagsAccessor) ? (ItemFlagsAccessor) obj1 : (ItemFlagsAccessor) null);
        return valueEquals(obj2);
    }

    public ItemFlagsAccessor() {
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((ItemFlagsAccessor) target);
    }
}

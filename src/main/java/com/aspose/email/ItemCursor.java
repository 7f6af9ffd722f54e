/*
 * Reads the item at the current position of a shared CalendarState without keeping a position of
 * its own. Every query indexes state.items with state.itemIndex at call time, so the answers
 * follow the state as its index changes, and each cursor over the same state sees the same item.
 * getHandle and getEntry wrap that same state in new CalendarState.Handle and Entry objects.
 * Copies hold the same state reference, and equality and hashing depend only on that state.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class ItemCursor extends Struct {
    private CalendarState state;

    ItemCursor(CalendarState state) {
        this.state = state;
    }

    final boolean isCurrentValid() {
        return this.state.items[this.state.itemIndex].isValid();
    }

    final short getCurrentCode() {
        return this.state.items[this.state.itemIndex].code;
    }

    final boolean isNotAvailable() {
        return !this.state.items[this.state.itemIndex].handleSpan.isEmpty();
    }

    final CalendarState.Handle getHandle() {
        return new CalendarState.Handle(this.state);
    }


    final boolean isNotEnabled() {
        return !this.state.items[this.state.itemIndex].entrySpan.isEmpty();
    }


    final CalendarState.Entry getEntry() {
        return new CalendarState.Entry(this.state);
    }


    final byte getCurrentFlags() {
        return this.state.items[this.state.itemIndex].flags;
    }


    // True when the current item has no mark and neither has the following one, if any.
    final boolean isLastEntry() {
        // For itemCount 5 and itemIndex 4 the bounds test skips the look-ahead, so items[5] is
        // never read; at itemIndex 3, a zero current mark and an item 4 with mark 2 give false.
        if (this.state.items[this.state.itemIndex].mark != 0) {
            return false;
        } else if (this.state.itemCount != this.state.itemIndex + 1) {
            return !(this.state.items[this.state.itemIndex + 1].mark != 0);
        }
        return true;

    }


    final byte getCurrentMark() {
        return this.state.items[this.state.itemIndex].mark;
    }


    public void copyTo(ItemCursor output) {
        output.state = state;
    }


    public ItemCursor copy() {
        ItemCursor copyInstance = new ItemCursor();
        copyTo(copyInstance);
        return copyInstance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public ItemCursor() {
    }

    private boolean valueEquals(ItemCursor obj2) {
        boolean fieldsAreEqual;


        fieldsAreEqual = (ObjectHelper.areEqual(obj2.state, state));

        return fieldsAreEqual;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj1) {

        ItemCursor obj2;

        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj1)) {
            return true;

        }
        if (!ItemCursor.class.isInstance(obj1)) {
            return false;
        }

        obj2 = ((obj1 instanceof ItemCursor) ? (ItemCursor) obj1 : (ItemCursor) null);
        return valueEquals(obj2);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((ItemCursor) target);
    }
}

/*
 * Wraps a single byte as a value-type struct whose copies, clones and equality all work on that
 * one field. copy builds a fresh instance through the no-argument constructor and fills it with
 * copyTo, and both clone and Clone return such a copy.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class ByteValue extends Struct {
    byte value;

    ByteValue(byte value) {
        this.value = value;
    }

    public void copyTo(ByteValue output) {
        output.value = value;
    }

    public ByteValue copy() {
        ByteValue copyInstance = new ByteValue();
        copyTo(copyInstance);
        return copyInstance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(ByteValue obj2) {
        return obj2.value == value;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The byte is added as a signed int, so a value of -1 hashes to 31 * 1 + (-1) = 30.
        result = prime * result + value;
        return result;
    }

    @Override
    public boolean equals(Object obj1) {

        ByteValue obj2;

        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1))
            return false;

        if (ObjectHelper.referenceEquals(this, obj1))
            return true;

        // Only ByteValue instances get past this check to the cast and valueEquals; any other type
        // is unequal.
        if (!ByteValue.class.isInstance(obj1))
            return false;

        obj2 = ((obj1 instanceof ByteValue) ? (ByteValue) obj1 : (ByteValue) null);
        return valueEquals(obj2);
    }

    public ByteValue() {
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((ByteValue) target);
    }
}

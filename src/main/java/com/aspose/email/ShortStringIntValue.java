/*
 * Groups a short code, a string label and an int size as a value-type struct. copyTo assigns all
 * three fields, so the label object is shared, and copy applies it to a fresh instance from the
 * no-argument constructor. Two instances are equal when codes and sizes match and
 * ObjectHelper.areEqual accepts the labels, and hashCode combines the same three fields in the
 * same order.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class ShortStringIntValue extends Struct {
    short code;
    String label;
    int size;

    ShortStringIntValue(short code, String label, int size) {
        this.code = code;
        this.label = label;
        this.size = size;
    }

    public void copyTo(ShortStringIntValue output) {
        output.code = code;
        output.label = label;
        output.size = size;

    }

    public ShortStringIntValue copy() {
        ShortStringIntValue copyInstance = new ShortStringIntValue();
        copyTo(copyInstance);
        return copyInstance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(ShortStringIntValue obj2) {
        boolean fieldsAreEqual;


        fieldsAreEqual = obj2.code == this.code && ObjectHelper.areEqual(obj2.label, label) && obj2.size == size;

        return fieldsAreEqual;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For code 1, a null label and size 4 the hash runs 31 + 1 = 32, then 32 * 31 + 0 = 992,
        // then 992 * 31 + 4 = 30756.
        result = prime * result + code;
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + size;
        return result;
    }

    @Override
    public boolean equals(Object obj1) {

        ShortStringIntValue obj2;

        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj1)) {
            return true;

        }
        if (!ShortStringIntValue.class.isInstance(obj1)) {
            return false;
        }

        obj2 = ((obj1 instanceof ShortStringIntValue) ? (ShortStringIntValue) obj1 : (ShortStringIntValue) null);
        return valueEquals(obj2);
    }

    public ShortStringIntValue() {
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((ShortStringIntValue) target);
    }
}

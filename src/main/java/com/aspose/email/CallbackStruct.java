/*
 * Pairs an index with a ResponseHandler as a value-type struct. The static block registers a
 * factory with IntegerFormatter that creates empty instances, the same ones the public no-argument
 * constructor gives and that copy fills through copyTo. copyTo assigns both fields, so a copy
 * holds the same handler object as its source. Equality and hashing both cover the index and the
 * handler, so two structs match only when the indexes are equal and ObjectHelper.areEqual accepts
 * the handlers.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.objects.ObjectFactory;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class CallbackStruct extends Struct {
    // Registers a factory that creates empty instances of this struct.
    static {
        IntegerFormatter.register(CallbackStruct.class, new ObjectFactory() {
            public CallbackStruct createStruct() {
                return new CallbackStruct();

            }

            @Override
            public Object create() {
                return createStruct();
            }

        });
    }

    private int index;
    private ResponseHandler callback;

    CallbackStruct(int index, ResponseHandler callback) {
        this.index = index;
        this.callback = callback;
    }

    final int getIndex() {
        return index;
    }


    final ResponseHandler getCallback() {
        return callback;
    }

    public void copyTo(CallbackStruct output) {
        output.index = index;
        output.callback = callback;
    }

    public CallbackStruct copy() {
        CallbackStruct copyInstance = new CallbackStruct();
        copyTo(copyInstance);
        return copyInstance;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(CallbackStruct obj2) {
        boolean fieldsAreEqual;


        fieldsAreEqual = obj2.index == index && ObjectHelper.areEqual(obj2.callback, callback);

        return fieldsAreEqual;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null callback contributes 0, so a struct with index 2 and no callback hashes to 31 *
        // (31 * 1 + 0) + 2 = 963.
        result = prime * result + ((callback == null) ? 0 : callback.hashCode());
        result = prime * result + index;
        return result;
    }


    @Override
    public boolean equals(Object obj1) {

        CallbackStruct obj2;

        assert obj1 != null;

        if (ObjectHelper.referenceEquals(null, obj1)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj1)) {
            return true;

        }
        // Only CallbackStruct instances reach the cast and valueEquals; any other type is unequal.
        if (!CallbackStruct.class.isInstance(obj1)) {
            return false;
        }

        obj2 = ((obj1 instanceof CallbackStruct) ? (CallbackStruct) obj1 : (CallbackStruct) null);
        return valueEquals(obj2);
    }

    public CallbackStruct() {
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((CallbackStruct) target);
    }
}

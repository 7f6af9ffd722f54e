/*
 * Names PropertySetId as Guid; each constructor just passes its argument on to the parent.
 */
package com.aspose.email.internal.core;

/**
 * A GUID value; see PropertySetId.
 */
public class Guid extends PropertySetId {

    public Guid() {
    }

    public Guid(byte[] value) {
        super(value);
    }

    public Guid(String value) {
        super(value);
    }
}

/*
 * Represents a fixed set of message file formats, each instance wrapping a PropertySetId that
 * identifies it. Six shared instances are built when the class loads and are returned by the
 * getters, and the private constructor prevents any others. Equality and hashing go through the
 * wrapped id, while toString recognizes the shared instances by reference.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

public final class MessageFormat {
    /**
     * The constructor fills this field through copyTo rather than storing the argument it
     * receives.
     */
    private final PropertySetId formatId = new PropertySetId();
    
    private MessageFormat(PropertySetId guid) {
        guid.copyTo(formatId);
    }
    
    public static MessageFormat getTnef() {
        return com.aspose.email.MessageFormat.tnef;
    }
    
    public static MessageFormat getHtml() {
        return com.aspose.email.MessageFormat.html;
    }
    
    public static MessageFormat getEml() {
        return com.aspose.email.MessageFormat.eml;
    }
    
    public static MessageFormat getEmlx() {
        return com.aspose.email.MessageFormat.emlx;
    }
    
    public static MessageFormat getMht() {
        return com.aspose.email.MessageFormat.mht;
    }
    
    public static MessageFormat getMsg() {
        return com.aspose.email.MessageFormat.msg;
    }
    
    @Override
    public boolean equals(Object obj) {
        // When tryCast gives null, the method returns false, so only another MessageFormat can
        // compare equal.
        MessageFormat localObj = IntegerFormatter.tryCast(obj, MessageFormat.class);
        if (localObj == null) {
            return false;
        }
        return PropertySetId.areEqual(formatId, localObj.formatId);
    }
    
    @Override
    public int hashCode() {
        return formatId.hashCode();
    }
    
    @Override
    public String toString() {
        // Uses reference checks, so the name depends on identity with a shared instance, not on id
        // equality.
        if (this == msg) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        if (this == eml) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        if (this == mht) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        if (this == emlx) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        if (this == html) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        if (this == tnef) {
            return ResourceStringDecoder.decode(new byte[] { });
        }
        return StringHelper.concat(new Object[] { ResourceStringDecoder.decode(new byte[] { }), formatId, "]" });
    }
    
    /**
     * These fields are not final, but static initialization assigns them before any getter can
     * run.
     */
    private static MessageFormat eml = new MessageFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[] { })));
    private static MessageFormat mht = new MessageFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[] { })));
    private static MessageFormat msg = new MessageFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[] { })));
    private static MessageFormat html = new MessageFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[] { })));
    private static MessageFormat tnef = new MessageFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[] { })));
    /**
     * emlx gets a copy of PropertySetId.EMPTY instead of an id decoded from a string.
     */
    private static MessageFormat emlx = new MessageFormat(PropertySetId.EMPTY.copy());
}

package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

abstract class HeaderKeys {

    final static char[] separators = new char[] { 
        58, 
        59, 
        44 };

    // Values containing a separator have to be quoted.
    private boolean needsQuoting() {
        String value = this.getValue();
        if ((value != null)) {
            if (StringHelper.indexOfAny(value, separators) > -1) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }
    final static String literalB3 = bek.a(new byte[] {}),
        literalC3 = bek.a(new byte[] {}),
        literalD = bek.a(new byte[] {}),
        literalE = bek.a(new byte[] {}),
        literalF = bek.a(new byte[] {}),
        literalG = bek.a(new byte[] {}),
        literalH = bek.a(new byte[] {}),
        literalI = bek.a(new byte[] {}),
        literalJ = bek.a(new byte[] {}),
        literalK = bek.a(new byte[] {}),
        literalL = bek.a(new byte[] {}),
        literalM = bek.a(new byte[] {}),
        literalN = bek.a(new byte[] {}),
        literalO = bek.a(new byte[] {}),
        literalP = bek.a(new byte[] {}),
        literalQ = bek.a(new byte[] {}),
        literalR = bek.a(new byte[] {}),
        literalS = bek.a(new byte[] {}),
        literalT = bek.a(new byte[] {}),
        literalU = bek.a(new byte[] {}),
        literalV = bek.a(new byte[] {}),
        literalW = bek.a(new byte[] {});
    private final String name;

    protected HeaderKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        String value = HeaderFormatter.toSafeString((Object) getValue());
        return getName() + "=" + (needsQuoting() ? HeaderFormatter.formatObject((Object) value) : value);
    }

    protected abstract String getValue();

    public boolean equalsProperty(final HeaderKeys other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        return ObjectHelper.objectsEqual(other.name, this.name) && ObjectHelper.objectsEqual(other.getValue(), this.getValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != IntegerFormatter.typeOf(HeaderKeys.class)) {
            return false;
        }
        return this.equalsProperty((HeaderKeys)obj);
    }

    @Override
    public int hashCode() {
        String n = this.name == null ? "" : this.name;
        String value = this.getValue();
        String v = value == null ? "" : value;

        return StringHelper.normalizeCase(n).hashCode() + v.hashCode();
    }
}

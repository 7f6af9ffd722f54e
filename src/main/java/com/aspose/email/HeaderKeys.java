/*
 * Represents one named parameter whose value a subclass supplies through getValue, and renders it
 * as name=value text, quoting the value through HeaderFormatter when it holds a character from
 * separators. The name is fixed at construction, while the value is read again on every call, so
 * toString, equals and hashCode follow the subclass's current value. Equality needs the same
 * runtime class plus equal name and value, and hashCode combines the case-normalized name with the
 * value.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;

abstract class HeaderKeys {

    final static char[] separators = new char[] { 
        58, 
        59, 
        44 };

    // Values containing a separator have to be quoted.
    private boolean needsQuoting() {
        // A null value is never quoted; otherwise one occurrence of any separators entry anywhere
        // in the value is enough to return true.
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
    /**
     * Each literal is decoded once when the class loads, and the name constants below are plain
     * aliases of these same String objects.
     */
    final static String literalB3 = ResourceStringDecoder.decode(new byte[] {}),
        literalC3 = ResourceStringDecoder.decode(new byte[] {}),
        literalD = ResourceStringDecoder.decode(new byte[] {}),
        literalE = ResourceStringDecoder.decode(new byte[] {}),
        literalF = ResourceStringDecoder.decode(new byte[] {}),
        literalG = ResourceStringDecoder.decode(new byte[] {}),
        literalH = ResourceStringDecoder.decode(new byte[] {}),
        literalI = ResourceStringDecoder.decode(new byte[] {}),
        literalJ = ResourceStringDecoder.decode(new byte[] {}),
        literalK = ResourceStringDecoder.decode(new byte[] {}),
        literalL = ResourceStringDecoder.decode(new byte[] {}),
        literalM = ResourceStringDecoder.decode(new byte[] {}),
        literalN = ResourceStringDecoder.decode(new byte[] {}),
        literalO = ResourceStringDecoder.decode(new byte[] {}),
        literalP = ResourceStringDecoder.decode(new byte[] {}),
        literalQ = ResourceStringDecoder.decode(new byte[] {}),
        literalR = ResourceStringDecoder.decode(new byte[] {}),
        literalS = ResourceStringDecoder.decode(new byte[] {}),
        literalT = ResourceStringDecoder.decode(new byte[] {}),
        literalU = ResourceStringDecoder.decode(new byte[] {}),
        literalV = ResourceStringDecoder.decode(new byte[] {}),
        literalW = ResourceStringDecoder.decode(new byte[] {});
    // Parameter names, in the order the registry registers them.
    final static String plainTextName = literalB3,
        textName = literalT,
        modeName = literalD,
        listName = literalE,
        optionName = literalF,
        markName = literalG,
        stateName = literalH,
        referenceName = literalI,
        roleName = literalJ,
        labelName = literalK,
        addressName = literalL,
        flagName = literalM,
        switchName = literalN,
        toggleName = literalO,
        levelName = literalP,
        tokenName = literalQ,
        rangeName = literalR,
        noteName = literalS,
        formatName = literalC3,
        locatorName = literalU,
        dataTypeName = literalV,
        groupName = literalW;
    // The calendar user address parameter (SENT-BY) that EncodedMailbox holds.
    final static String MAILBOX_TYPE = addressName;
    // The TZID parameter (CharsetParameter) of a date-time property.
    final static String TIME_ZONE = BaseOption.TIME_ZONE_ID;
    /**
     * Final and set only by the constructor; equalsProperty compares it as stored, while hashCode
     * uses a case-normalized form with null treated as empty.
     */
    private final String name;

    protected HeaderKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The printed value goes through toSafeString, but the quoting decision looks at the raw
        // getValue result, so a null value is never quoted.
        String value = HeaderFormatter.toSafeString((Object) getValue());
        return getName() + "=" + (needsQuoting() ? HeaderFormatter.formatObject((Object) value) : value);
    }

    /**
     * Called by toString, needsQuoting, equalsProperty and hashCode on every use, so a subclass
     * may return a changing or null value.
     */
    protected abstract String getValue();

    /**
     * No runtime type check here, so parameters of two different subclasses with equal name and
     * value compare equal; equals adds the type check on top.
     */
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
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsProperty((HeaderKeys)obj);
    }

    @Override
    public int hashCode() {
        // Nulls hash like empty strings; equal parameters still get equal codes because equal
        // names normalize alike.
        String n = this.name == null ? "" : this.name;
        String value = this.getValue();
        String v = value == null ? "" : value;

        return StringHelper.normalizeCase(n).hashCode() + v.hashCode();
    }
}

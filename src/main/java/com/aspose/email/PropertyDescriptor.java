/*
 * Identifies a mail property by data type and names, with three concrete kinds: a numeric tag, a
 * numeric id within a property set, and a string name within a property set. Each factory and
 * parse builds a candidate descriptor and passes it to KnownPropertyList's findOrGetCurrent, so
 * callers get the registered instance when one matches. A process-wide flag, read and written
 * under one lock, makes getDataType report 8-bit strings as Unicode strings. Equality is defined
 * by each subclass through the abstract equals overload.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.hu.IntegerExtensions;
import com.aspose.email.internal.globalization.CultureHelper;

import java.util.UUID;

// The class specifies a comparable identifier of a property.

public abstract class PropertyDescriptor {
    /**
     * Lock object for the static flag below, so the setter and the getters running on other
     * threads see a consistent value.
     */
    private static final Object syncRoot = new Object();
    /**
     * Starts true, which means String8 is reported as String until a caller turns the flag off.
     */
    private static boolean use8BitStringAsUnicode = true;

    private final int dataType;
    private final String canonicalName;
    private final String name;

    public static boolean getUse8BitStringAsUnicode() {
        synchronized (syncRoot) {
            return use8BitStringAsUnicode;
        }
    }

    public static void setUse8BitStringAsUnicode(boolean value) {
        synchronized (syncRoot) {
            use8BitStringAsUnicode = value;
        }
    }

    // Returns a PropertyDescriptor instance described through the specified string.
    // @param data The string describing a property.

    public static PropertyDescriptor parse(String data) {
        // The text is split into colon-separated fields. Field 0 is the kind, field 2 the id or
        // name, field 3 the data type constant name, and the optional field 4 the property set.
        // Field 1 is not read. At least four fields are needed, or the array indexing throws.
        String[] parts = StringExtensions.split(data, ':');

        String kind = parts[0] != null ? parts[0] : "";
        String idText = parts[2];
        int dataType = (int) com.aspose.email.system.Enum.parse(IntegerExtensions.typeOf(PropertyDataType.class), parts[3]);

        // A property set is taken only when there are exactly five fields and the fifth is not
        // empty. Otherwise a copy of EMPTY is used.
        PropertySetId propertySetId =
                parts.length != 5 || StringExtensions.isNullOrEmpty(parts[4]) ? PropertySetId.EMPTY.copy() : new PropertySetId(parts[4]);

        PropertyDescriptor result = null;

        // The kind is upper-cased before lookup, so it is matched without regard to case. Indexes
        // 0, 1 and 2 select the tag, id and name kinds, and any other kind throws.
        switch (propertyKindLookup.getIndex(StringExtensions.toUpperInvariant(kind))) {
            case 0:
                int id = IntParser.parse(StringExtensions.replace(StringExtensions.toUpperInvariant(idText), "", ""), 515);
                result = new PidTagPropertyDescriptor(id, dataType);
                break;
            case 1:
                long lid = NumberFormatter.parse(StringExtensions.replace(StringExtensions.toUpperInvariant(idText), "", ""), 515);
                result = new PidLidPropertyDescriptor(lid, dataType, propertySetId.copy());
                break;
            case 2:
                result = new PidNamePropertyDescriptor(idText, dataType, propertySetId.copy());
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", data);
        }
        // The parsed descriptor is exchanged for the known instance when one matches.
        return KnownPropertyList.getValues().findOrGetCurrent(result);
    }

    PropertyDescriptor(String canonicalName, String name, int dataType) {
        // Interning lets equal name text share a single String instance, and null stays null.
        this.canonicalName = canonicalName == null ? null : StringExtensions.intern(canonicalName);
        this.name = name == null ? null : StringExtensions.intern(name);

        this.dataType = dataType;
    }

    public final int getDataType() {
        // With the flag on, a stored 0x001e (String8) is reported as 0x001f (String). With the
        // flag off, 0x001e comes back unchanged. The stored field itself never changes.
        return getUse8BitStringAsUnicode() && dataType == PropertyDataType.String8 ? PropertyDataType.String : dataType;
    }

    public final String getCanonicalName() {
        return this.canonicalName;
    }

    public final String getName() {
        return this.name;
    }

    public abstract boolean equals(PropertyDescriptor other);

    @Override
    public boolean equals(Object obj) {
        // Routes object equality to the abstract overload, so each subclass decides equality in
        // one place.
        return this.equals(IntegerExtensions.safeCast(obj, PropertyDescriptor.class));
    }

    /**
     * Two nulls compare equal and a single null compares unequal, before any instance method is
     * called.
     */
    public static boolean op_Equality(PropertyDescriptor pd1, PropertyDescriptor pd2) {
        if (pd1 == null && pd2 == null) {
            return true;
        }
        if (pd1 == null || pd2 == null) {
            return false;
        }
        return pd1.equals((Object) pd2);
    }

    public static boolean op_Inequality(PropertyDescriptor pd1, PropertyDescriptor pd2) {
        return !op_Equality(pd1, pd2);
    }


    public static PidTagPropertyDescriptor getInstance(int id, int dataType) {
        return (PidTagPropertyDescriptor) KnownPropertyList.getValues().findOrGetCurrent(new PidTagPropertyDescriptor(id, dataType));
    }

    public static PidTagPropertyDescriptor getInstance(long tag) {
        return (PidTagPropertyDescriptor) KnownPropertyList.getValues().findOrGetCurrent(new PidTagPropertyDescriptor(tag));
    }

    public static PidLidPropertyDescriptor getInstance(long lid, int dataType, UUID propertySet) {
        return getLidDescriptor(lid, dataType, PropertySetId.fromUuid(propertySet));
    }

    static PidLidPropertyDescriptor getLidDescriptor(long lid, int dataType, PropertySetId propertySetId) {
        return (PidLidPropertyDescriptor) KnownPropertyList.getValues().findOrGetCurrent(new PidLidPropertyDescriptor(lid, dataType, propertySetId.copy()));

    }

    public static PidNamePropertyDescriptor getInstance(String name, int dataType, UUID propertySet) {
        return getNameDescriptor(name, dataType, PropertySetId.fromUuid(propertySet));
    }

    static PidNamePropertyDescriptor getNameDescriptor(String name, int dataType, PropertySetId propertySetId) {
        return (PidNamePropertyDescriptor) KnownPropertyList.getValues().findOrGetCurrent(new PidNamePropertyDescriptor(name, dataType, propertySetId.copy()));

    }

    public static PropertyDescriptor getInstance(MapiProperty property) {
        // For a named property, a name id that parses as a number gives the numeric-id kind and
        // any other text gives the string-name kind. Any other property is looked up by its full
        // tag.
        MapiNamedProperty namedProperty = IntegerExtensions.safeCast(property, MapiNamedProperty.class);

        if (namedProperty != null) {
            String nameId = namedProperty.getNameId();
            long[] lid = new long[]{0};
            boolean has = NumberFormatter.tryParse(nameId, 515, CultureHelper.getInvariantCulture(), lid);
            PropertySetId propertySetId = namedProperty.joinMVEntries().copy();
            // The data type is the low 16 bits of the tag. For example, tag 0x8005001F gives
            // 0x001F.
            int dataType = (int) (namedProperty.getTag() & 0xffff);

            if (has) {
                return getLidDescriptor(lid[0], dataType, propertySetId.copy());
            }
            return getNameDescriptor(nameId, dataType, propertySetId.copy());
        }
        return getInstance(property.getTag());
    }

    /**
     * The order of these entries gives the indexes 0, 1 and 2 that the switch in parse depends on.
     */
    private static final CharsetMap propertyKindLookup = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})
    );

}

/*
 * Represents one message object property: a 16-bit id and a 16-bit type that together form the
 * 32-bit tag, fixed flags, a value, and optional named-property metadata (property-set GUID, kind,
 * name and numeric name id). The constructors check the type and then set the value through
 * setValue. setValue turns a Date into a DateTime and a UUID into a PropertySetId, both alone and
 * inside iterables, so the accessors read one internal form. Each to... accessor returns a typed
 * view of the value, or a default such as 0, DateTime.MinValue, an empty string, list or array, or
 * PropertySetId.EMPTY when the value has another type.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Enum;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

import java.util.Date;
import java.util.UUID;

final public class MessageObjectProperty
{
    final private int propertyType;
    final private int flags;
    final private int id;

    private Object value;

    public final int getPropertyType()
    {
        return propertyType;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final int getId()
    {
        return id;
    }

    public final long getPropertyTag()
    {
        // Masking with 0xFFFFFFFFL keeps the tag unsigned: id 0x8001 shifted left 16 is a negative
        // int, but with type 0x0003 the result is 0x80010003L.
        return ((this.id << 16 | this.propertyType) & 0xFFFFFFFFL);
    }

    /**
     * This object is never reassigned: setInternalGuid copies into it and getInternalGuid returns
     * it itself, so changes a caller makes to the returned object alter this property.
     */
    private PropertySetId guidValue = new PropertySetId();

    public final UUID getGuid()
    {
        return PropertySetId.toUuid(getInternalGuid());
    }

    /**
     * Gets GUID.<br >
     */
    PropertySetId getInternalGuid() {
        return this.guidValue;
    }

    public final void setGuid(UUID value)
    {
        setInternalGuid(PropertySetId.fromUuid(value));
    }

    /**
     * Sets GUID internally by copying the given value.<br >
     */
    void setInternalGuid(PropertySetId guid) {
        guid.copyTo(this.guidValue);
    }

    private int propertyKind;

    public final int getPropertyKind()
    {
        return propertyKind;
    }

    public final void setPropertyKind(int value)
    {
        // Any value not defined in NamedPropertyKind throws and leaves the previous kind in place.
        if (!Enum.isDefined(IntegerFormatter.toType(NamedPropertyKind.class), value))
            throw new InvalidEnumArgumentException();
        propertyKind = value;
    }

    private String name;

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    private long nameId;

    public final long getNameId()
    {
        return nameId;
    }

    public final void setNameId(long value)
    {
        nameId = value;
    }

    public final boolean getNamed()
    {
        // Ids 0x8000 through 0xFFFE count as named; 0xFFFF and anything below 0x8000 do not.
        return (id >= 0x8000 && id <= 0xfffe);
    }

    public final boolean getAtomic()
    {
        // True when bit 0x1000 of the type is set; for example, type 0x101F gives true and 0x001F
        // gives false.
        return ((getPropertyType() & 0x1000) > 0);
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value)
    {
        // Null is rejected before any conversion, so once the constructor finishes the stored
        // value is never null.
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (value instanceof Date)
        {
            this.value = DateTime.fromJava((Date)value);
        }
        else if (value instanceof UUID)
        {
            UUID guid = (UUID)value;
            this.value = PropertySetId.fromUuid(guid);
        }
        else if (value instanceof Iterable)
        {
            this.value = convertIterable(value);
        }
        else
            this.value = value;
    }

    /**
     * Returns a new list only when every element is a Date or UUID, converting each one. At the
     * first element of any other type it returns the original iterable unchanged and drops the
     * partial list. An empty iterable yields an empty new list, not the original.
     */
    private Object convertIterable(Object iterable)
    {
        List DateTimes = new List();
        for (Object o : (Iterable)iterable)
        {
            if (o instanceof Date)
                DateTimes.add(DateTime.fromJava((Date)o));
            else if (o instanceof UUID)
                DateTimes.add(PropertySetId.fromUuid((UUID)o));
            else
                return iterable;
        }
        return DateTimes;
    }


    public MessageObjectProperty(long propertyTag, int flags, Object value)
    {
        // Splits the tag into its halves: 0x3001001F gives id 0x3001 and type 0x001F.
        this((int)((propertyTag >> 16) & 0xFFFF), (int)(propertyTag & 0xFFFF), flags, value);
    }

    public MessageObjectProperty(int id, int type, int flags, Object value)
    {
        // Only the type is checked against MapiType; id and flags are stored as given.
        if (!Enum.isDefined(IntegerFormatter.toType(MapiType.class), type))
            throw new InvalidEnumArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        this.id = id;
        this.propertyType = type;
        this.flags = flags;
        setValue(value);
    }

    // Other Getters
    public final int toInt()
    {
        try
        {
            // Only a value that is an Integer converts; any other value throws ClassCastException,
            // which is logged, and the method falls through to return 0.
            return ((Integer)value).intValue();
        }
        catch (ClassCastException e)
        {
            DebugLog.write(ResourceStringDecoder.decode(new byte[]{}), e.getMessage());
        }

        return 0;
    }

    /**
     * Gets DateTime Value.<br >
     * @return Returns Date Time.
     */
    public final Date toDateTime() {
        return DateTime.toJava(this.getDateTimeValue());
    }

    /**
     * Gets DateTime Value.<br >
     */
    DateTime getDateTimeValue(){
        // Returns a clone of DateTime.MinValue whenever the value is not a DateTime, for example
        // when it holds a string or a converted list.
        return (this.value != null && this.value instanceof DateTime) ? 
                ((DateTime)this.value) : DateTime.MinValue.Clone();
    }

    /**
     * Gets String Representation of the Value.<br >
     * @return String Value.
     */
    public final String toStringRepresentation() {
        String value = IntegerFormatter.castTo(this.value, String.class);
        // Falls back to the empty string when the cast yields null, so this method never returns
        // null.
        return (value != null) ? value : StringHelper.EMPTY;
    }

    /**
     * Gets List Of Values.<br >
     * @return List Objects.
     */
    public IList toList() {
        IGenericList list = IntegerFormatter.castTo(this.value, IGenericList.class);
        // Tries a generic list first and wraps it through Collection to expose it as an IList.
        // Next it tries a non-generic IList, and otherwise it returns a new empty ArrayList.
        return (list != null) ? new Collection(list).getIList()
                : (IntegerFormatter.coalesce((IList) IntegerFormatter.castTo(
                        this.value, IList.class), new ArrayList()));
    }

    /**
     * Gets Guid Value.<br >
     * @return Guid Value.
     */
    public final UUID toGuid() {
        return PropertySetId.toUuid(this.toInternalGuid());
    }

    /**
     * Gets Guid Value (for Internal Use).<br >
     */
    PropertySetId toInternalGuid() {
        // Values given as UUID were stored as PropertySetId by setValue, so they come back here;
        // any other value yields PropertySetId.EMPTY.
        return (this.value != null && this.value instanceof PropertySetId) ?
                ((PropertySetId)this.value) : PropertySetId.EMPTY;
    }

    /**
     * Gets Bytes.<br >
     */
    final byte[] toBytes(){
        byte[] bytes = IntegerFormatter.castTo(this.value, byte[].class);
        // Values that are not byte arrays yield a new empty array rather than null.
        return (bytes != null) ? bytes : new byte[0];
    }
}

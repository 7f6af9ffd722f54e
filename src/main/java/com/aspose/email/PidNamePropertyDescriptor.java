/*
 * Describes a MAPI named property by its name, data type and property set. Each constructor
 * resolves the property set, either from a UUID or from a PropertySetId, and ends in the
 * four-argument internal constructor. That constructor registers the set into this instance's own
 * PropertySetId and then precomputes a hash and a display string. Equality matches the name, the
 * data type and the property set, and it can treat 8-bit and Unicode string types as the same.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

import java.util.UUID;

/**
*
*  Represents a MAPI property descriptor identified by property name.
*
*/
public class PidNamePropertyDescriptor extends PropertyDescriptor
{
    /**
    * Initializes a new instance of the PidNamePropertyDescriptor class.
    * 
    * @param name The property name.
    * @param dataType The property data type.
    * @param propertySet The property set id.
    */
    public PidNamePropertyDescriptor(String name, int dataType, UUID propertySet)
    {
        this(name, dataType, PropertySetId.fromUuid(propertySet));
    }
    PidNamePropertyDescriptor(String name, int dataType, PropertySetId propertySet)
    {
        // A copy of the given PropertySetId is passed on instead of the caller's instance, and the
        // canonical name defaults to empty.
        this(StringHelper.Empty, name, dataType, propertySet.copy());
    }
    
    /**
    * Initializes a new instance of the PidNamePropertyDescriptor class.
    * 
    * @param canonicalName Specifies - friendly name.
    * @param name The property name.
    * @param dataType The property data type.
    * @param propertySet The property set id.
    */
    public PidNamePropertyDescriptor(String canonicalName, String name, int dataType, UUID propertySet)
    {
        this(canonicalName, name, dataType, PropertySetId.fromUuid(propertySet));
    }
    PidNamePropertyDescriptor(String canonicalName, String name, int dataType, PropertySetId propertySet)
    {
        super(canonicalName, name, dataType);
        // Field initializers run after super(), so propertySetGuid already exists here; the hash
        // and display string below read it, so this call must come before them.
        propertySet.register(propertySetGuid);
        // The hash is taken once, from a string formatted from the name, data type and property
        // set, because every one of those inputs is fixed after construction.
        this.hash = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            name, ObjectExt.box(this.getDataType()), ObjectExt.box(this.getPropertySetInternal())
        
        }).hashCode();
        // The display string adds the canonical name to the same inputs the hash uses, and
        // toString returns it unchanged.
        this.displayString = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            this.getCanonicalName(), name, ObjectExt.box(this.getDataType()), ObjectExt.box(this.getPropertySetInternal())
        
        });
    }
    
    /**
    * Gets the property set guid.
    * 
    * @return UUID
    */
    public final UUID getPropertySet()
    {
        // Converts the stored set back to a UUID on each call.
        return PropertySetId.toUuid(getPropertySetInternal());
    }
    
    /**
    * Gets the property set guid.
    * 
    * @return PropertySetId
    */
    PropertySetId getPropertySetInternal()
    {
        return propertySetGuid;
    }
    
    /**
     * Two nulls compare equal and a single null compares unequal; otherwise the result comes from
     * equals(Object).
     */
    public static boolean op_Equality(PidNamePropertyDescriptor pd1, PropertyDescriptor pd2)
    {
        PidNamePropertyDescriptor px = pd1;
        PropertyDescriptor py = pd2;
        if (px == null && py == null)
        {
            return true;
        }
        if (px != null && py != null)
        {
            return px.equals((Object) py);
        }
        return false;
    }
    
    public static boolean op_Inequality(PidNamePropertyDescriptor pd1, PropertyDescriptor pd2)
    {
        return !op_Equality(pd1, pd2);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }
    
    @Override
    public boolean equals(PropertyDescriptor other)
    {
        // Any descriptor that is not name-based is rejected, whatever its data type.
        if (other == null || !ObjectExt.isInstance(other, PidNamePropertyDescriptor.class))
        {
            return false;
        }
        // With this flag set on this descriptor, the MAPI 8-bit and Unicode string types 0x001E
        // and 0x001F match each other, and so do their multi-value forms 0x101E and 0x101F. For
        // example, this descriptor of type 0x001F against another of type 0x001E goes on to the
        // name check, while with the flag off the same pair returns false.
        if (this.getUse8BitStringAsUnicode())
        {
            switch (other.getDataType())
            {
                case 0x001E:
                case 0x001F:
                    if (getDataType() != 0x001F && getDataType() != 0x001E)
                    {
                        return false;
                    }
                    break;
                case 0x101E:
                case 0x101F:
                    if (getDataType() != 0x101F && getDataType() != 0x101E)
                    {
                        return false;
                    }
                    break;
                default:
                    if (other.getDataType() != this.getDataType())
                    {
                        return false;
                    }
                    break;
            }
        }
        else
        {
            if (other.getDataType() != this.getDataType())
            {
                return false;
            }
        }
        PidNamePropertyDescriptor _o = (PidNamePropertyDescriptor)other;
        // Once the types agree, the names and the property sets must both be equal.
        return StringHelper.equals(getName(), _o.getName()) && PropertySetId.areEqual(this.getPropertySetInternal(), _o.getPropertySetInternal());
    }
    
    @Override
    public int hashCode()
    {
        return this.hash;
    }
    
    @Override
    public String toString()
    {
        return this.displayString;
    }
    
    private final PropertySetId propertySetGuid = new PropertySetId();
    private final String displayString;
    private final int hash;
}

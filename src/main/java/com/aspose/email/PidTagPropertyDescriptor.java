package com.aspose.email;

import com.aspose.email.internal.core.IdFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

/**
*
*  Represents a MAPI property descriptor identified by property id.
*
*/
public class PidTagPropertyDescriptor extends PropertyDescriptor
{
    /**
    * Initializes a new instance of the PidTagPropertyDescriptor class.
    * 
    * @param propertyId Specifies MAPI property id.
    * @param dataType Specifies MAPI property data type.
    */
    public PidTagPropertyDescriptor(int propertyId, int dataType)
    {
        this(StringHelper.Empty, propertyId, dataType);
    }
    
    /**
    * Initializes a new instance of the PidTagPropertyDescriptor class.
    * 
    * @param canonicalName Specifies - friendly name.
    * @param propertyId Specifies MAPI property id.
    * @param dataType Specifies MAPI property data type.
    */
    public PidTagPropertyDescriptor(String canonicalName, int propertyId, int dataType)
    {
        this(canonicalName, null, propertyId, dataType);
    }
    
    /**
    * Initializes a new instance of the PidTagPropertyDescriptor class.
    * 
    * @param canonicalName Specifies - friendly name.
    * @param name Specifies - friendly name.
    * @param propertyId Specifies MAPI property id.
    * @param dataType Specifies MAPI property data type.
    */
    public PidTagPropertyDescriptor(String canonicalName, String name, int propertyId, int dataType)
    {
        super(canonicalName, name, dataType);
        this.propertyId = propertyId;
        this.hash = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            IdFormatter.format(this.getId(), ""), ObjectExt.box(this.getDataType())
        
        }).hashCode();
        this.displayString = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            this.getCanonicalName(), IdFormatter.format(this.getId(), ""), ObjectExt.box(this.getDataType())
        
        });
        this.tag = ((long)propertyId << 0x10) | this.getDataType();
    }
    
    /**
    * Initializes a new instance of the PidTagPropertyDescriptor class.
    * 
    * @param tag Specifies MAPI property tag.
    */
    public PidTagPropertyDescriptor(long tag)
    {
        this(null, null, tag);
    }
    
    /**
    * Initializes a new instance of the PidTagPropertyDescriptor class.
    * 
    * @param canonicalName Specifies - friendly name.
    * @param name Specifies - friendly name.
    * @param tag Specifies MAPI property tag.
    */
    public PidTagPropertyDescriptor(String canonicalName, String name, long tag)
    {
        super(canonicalName, name, (int)(tag & 0xFFFFL));
        this.propertyId = (int)((tag & 0xFFFF0000L) >> 0x10);
        this.hash = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            IdFormatter.format(this.getId(), ""), ObjectExt.box(this.getDataType())
        
        }).hashCode();
        this.displayString = StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            this.getCanonicalName(), IdFormatter.format(this.getId(), ""), ObjectExt.box(this.getDataType())
        
        });
        this.tag = tag;
    }
    
    /**
    * Gets MAPI property id.
    * 
    * @return int
    */
    public final int getId()
    {
        return propertyId;
    }
    
    /**
    * Gets MAPI property tag.
    * 
    * @return long
    */
    public final long getTag()
    {
        return tag;
    }
    
    public static boolean op_Equality(PidTagPropertyDescriptor pd1, PropertyDescriptor pd2)
    {
        PidTagPropertyDescriptor px = pd1;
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
    
    public static PidTagPropertyDescriptor to_PidTagPropertyDescriptor(long tag)
    {
        return (PidTagPropertyDescriptor) KnownPropertyList.getValues().findOrGetCurrent(new PidTagPropertyDescriptor(tag));
    }
    
    public static boolean op_Inequality(PidTagPropertyDescriptor pd1, PropertyDescriptor pd2)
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
        if (other == null || !ObjectExt.isInstance(other, PidTagPropertyDescriptor.class))
        {
            return false;
        }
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
        PidTagPropertyDescriptor _o = (PidTagPropertyDescriptor)other;
        return this.getId() == _o.getId();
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
    
    private final int propertyId;
    private final String displayString;
    private final int hash;
    private final long tag;
}

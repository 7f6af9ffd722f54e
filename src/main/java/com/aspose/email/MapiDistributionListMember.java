package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.io.BinaryWriter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.io.MemoryStream;

/**
 Provides information about a member of a distribution list message.
*/
public final class MapiDistributionListMember
{
    /**
     Initializes a new instance of the <b>MapiDistributionListMember</b> class from display name and the email address.
     
     @param displayName See <see cref="getDisplayName"/>     
     @param emailAddress See <see cref="getEmailAddress"/>    
    */
    public MapiDistributionListMember(String displayName, String emailAddress)
    {
        if (StringHelper.isNullOrEmpty(displayName))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        
        this.displayName = displayName;
        this.emailAddress = emailAddress == null ? StringHelper.EMPTY : emailAddress;
        if (emailAddress == null)
        {            
            this.addressType=ResourceStringDecoder.decode(new byte[]{});
            setEntryIdType(MapiDistributionListEntryIdType.DistributionList);
        }
        else
        {
            this.addressType=ResourceStringDecoder.decode(new byte[]{});
            setEntryIdType(MapiDistributionListEntryIdType.OneOff);
        }
        setContactAddressType(MapiDistributionListContactAddressType.None);
        setEntryId(buildOneOffEntryId());
    }

    /**
     Constructor for parsing distribution member
    */
    MapiDistributionListMember(byte[] entryIDbytes, int entryIDType, int contactAddressType)
    {
        this.contactAddressType = contactAddressType;
        this.entryId = entryIDbytes;
        this.entryIdType = entryIDType;
    }

    private String displayName;

    /**
     Gets the display name of the member
    */
    public final String getDisplayName()
    {
        return displayName;
    }

    /**
     Sets the display name of the member
    */
    public final void setDisplayName(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        displayName = value;
    }

    private String emailAddress;

    /**
     Member email address as available.
    */
    public final String getEmailAddress()
    {
        return emailAddress;
    }

    /**
     Member email address as available.
    */
    public final void setEmailAddress(String value)
    {
        emailAddress = value;
    }

    /**
     Represents email address type.
    */
    private String addressType;
    
    public final String getAddressType()
    {
        return addressType;
    }

    /**
     Represents email address type.
    */
    public final void setAddressType(String value)
    {
        addressType = value;
    }

    private byte[] entryId;

    /**
     The entryID of the member.
    */
    public final byte[] getEntryId()
    {
        return entryId;
    }

    /**
     The entryID of the member.
    */
    public final void setEntryId(byte[] value)
    {
        entryId = value;
    }

    private int entryIdType;

    /**
     Type of entryid.
     @see MapiDistributionListEntryIdType
    */
    public final int getEntryIdType()
    {
        return entryIdType;
    }

    /**
     Type of entryid.
    */
    public final void setEntryIdType(int value)
    {
        if (!com.aspose.email.system.Enum.isDefined(Operators.typeOf(MapiDistributionListEntryIdType.class), value))
            throw new InvalidEnumArgumentException(ResourceStringDecoder.decode(new byte[]{}));        
        
        entryIdType = value;
    }

    private int contactAddressType;

    /**
     Type of contact this member represents.
     @see MapiDistributionListContactAddressType
    */
    public final int getContactAddressType()
    {
        return contactAddressType;
    }

    /**
     Type of contact this member represents.
    */
    public final void setContactAddressType(int value)
    {
        if (!com.aspose.email.system.Enum.isDefined(Operators.typeOf(MapiDistributionListContactAddressType.class), value))
            throw new InvalidEnumArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        contactAddressType = value;
    }

    /**
     Builds one-off entryid from display and email address           
    */
    final byte[] buildOneOffEntryId()
    {
        MemoryStream result = new MemoryStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(result);
            writer.writeInt32(0);
            writer.write(new byte[]{});
            writer.writeUInt16(0);
            writer.writeUInt16(0x8001); // one-off flags
            writer.write(Encoding.getUnicode().getBytes(StringHelper.concat(new Object[]{getDisplayName(), Character.valueOf('\0')})));
            writer.write(Encoding.getUnicode().getBytes(StringHelper.concat(new Object[]{getAddressType(), Character.valueOf('\0')})));
            writer.write(Encoding.getUnicode().getBytes(StringHelper.concat(new Object[]{getEmailAddress(), Character.valueOf('\0')})));
            writer.flush();

            return result.toArray();
        }
        finally
        {
            if (result != null)
                result.dispose();
        }
    }

    /**
     Builds contact entryid from properties           
    */
    final byte[] buildContactEntryId()
    {
        MemoryStream result = new MemoryStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(result);
            writer.writeInt32(0);
            writer.write(new byte[]{});
            writer.writeByte((byte)(0x80 | ((byte)getContactAddressType() & 0xff) << 4 | (byte)getEntryIdType()));
            writer.write(getEntryId());
            writer.flush();
            return result.toArray();
        }
        finally
        {
            if (result != null)
                result.dispose();
        }
    }
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 <p>Represents one electronic address (Email)</p>
*/
public final class MapiContactElectronicAddress
{
    private String displayName;
    private String addressType;
    private String emailAddress;
    private String faxNumber;
    private String originalDisplayName;

    /** 
     Initializes a new instance of the MapiContactElectronicAddress class.
    */
    public MapiContactElectronicAddress()
    {
    }

    /** 
     Initializes a new instance of the MapiContactElectronicAddress class.
     
     @param displayName Display name.
     @param addressType Address type (smtp)
     @param emailAddress The email address, must not be empty.
    */
    public MapiContactElectronicAddress(String displayName, String addressType, String emailAddress)
    {
        if (StringHelper.isNullOrEmpty(emailAddress))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    /** 
     Initializes a new instance of the MapiContactElectronicAddress class.
     
     @param emailAddress The email address.
    */
    public MapiContactElectronicAddress(String emailAddress)
    {
        this("", emailAddress);
    }

    /** 
     Initializes a new instance of the MapiContactElectronicAddress class.
     
     @param faxNumber Fax number.
     @param emailAddress The email address, must not be empty.
    */
    public MapiContactElectronicAddress(String faxNumber, String emailAddress)
    {
        if (StringHelper.isNullOrEmpty(emailAddress))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    /*
     * Creates a {@link MapiContactElectronicAddress} from the specified string.
     * @param emailAddress Email address string.
     * @return Returns electronic address created from specified string, or null if it is empty.
    */
    public static MapiContactElectronicAddress to_MapiContactElectronicAddress(String emailAddress)
    {
        return StringHelper.isNullOrEmpty(emailAddress) ? null : new MapiContactElectronicAddress(emailAddress);
    }

    /**  Shows if all properties are empty or null. */
    public final boolean isEmpty()
    {
        return StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.util.IntegerFormatter.coalesce(this.displayName, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.util.IntegerFormatter.coalesce(this.addressType, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.util.IntegerFormatter.coalesce(this.emailAddress, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.util.IntegerFormatter.coalesce(this.faxNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.util.IntegerFormatter.coalesce(this.originalDisplayName, StringHelper.EMPTY)), StringHelper.EMPTY);
    }

    /**  Gets or sets display name. */
    public final String getDisplayName()
    {
        return this.displayName;
    }

    public final void setDisplayName(String value)
    {
        this.displayName = value;
    }

    /**  Gets or sets original display name. */
    public final String getOriginalDisplayName()
    {
        return this.originalDisplayName;
    }

    public final void setOriginalDisplayName(String value)
    {
        this.originalDisplayName = value;
    }

    /**  Gets or sets address type. */
    public final String getAddressType()
    {
        return this.addressType;
    }

    public final void setAddressType(String value)
    {
        this.addressType = value;
    }

    /**  Gets or sets email address. */
    public final String getEmailAddress()
    {
        return this.emailAddress;
    }

    public final void setEmailAddress(String value)
    {
        this.emailAddress = value;
    }

    /**  Gets or sets fax number. */
    public final String getFaxNumber()
    {
        return this.faxNumber;
    }

    public final void setFaxNumber(String value)
    {
        this.faxNumber = value;
    }

    /** 
     Returns string form (email address).
     
     @return Email address
    */
    @Override
    public String toString()
    {
        return this.getEmailAddress();
    }

    @Override
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}

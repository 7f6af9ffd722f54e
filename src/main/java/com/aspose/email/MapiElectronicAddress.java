package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 Defines an electronic address of a recipient.
*/
public final class MapiElectronicAddress
{
    private String displayName;
    private String addressType;

    /**
     Creates an empty instance of MapiElectronicAddress   
    */
    public MapiElectronicAddress()
    {
    }

    /**
     Creates an instance of MapiElectronicAddress          
     
     @param displayName    DisplayName of recipient          
     @param addressType    Address type of recipient         
     @param emailAddress    EmailAddress of recipient. Required.         
    */
    public MapiElectronicAddress(String displayName, String addressType, String emailAddress)
    {
        if (StringHelper.isNullOrEmpty(emailAddress))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    /**
     Creates an instance of MapiElectronicAddress.
     
     @param emailAddress EmailAddress of recipient. Required.
    */
    public MapiElectronicAddress(String emailAddress)
    {
        this("", emailAddress);
    }

    /**
     Creates an instance of MapiElectronicAddress.
     
     @param faxNumber FaxNumber of recipient. 
     @param emailAddress EmailAddress of recipient. Required.
    */
    public MapiElectronicAddress(String faxNumber, String emailAddress)
    {
        if (StringHelper.isNullOrEmpty(emailAddress))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        
        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    public static MapiElectronicAddress to_MapiElectronicAddress(String emailAddress)
    {
        return StringHelper.isNullOrEmpty(emailAddress) ? null : new MapiElectronicAddress(emailAddress);
    }

    /**
     Specifies value indicating if the address currently contains no data. 
    */
    public final boolean isEmpty()
    {
        if (this.originalDisplayName == null)
        {
            String empty = StringHelper.EMPTY;
        }

        return StringHelper.areEqual(StringHelper.trim(Operators.coalesce(this.displayName, StringHelper.EMPTY)), StringHelper.EMPTY)
            && StringHelper.areEqual(StringHelper.trim(Operators.coalesce(this.addressType, StringHelper.EMPTY)), StringHelper.EMPTY)
            && StringHelper.areEqual(StringHelper.trim(Operators.coalesce(this.emailAddress, StringHelper.EMPTY)), StringHelper.EMPTY)
            && StringHelper.areEqual(StringHelper.trim(Operators.coalesce(this.faxNumber, StringHelper.EMPTY)), StringHelper.EMPTY)
            && StringHelper.areEqual(StringHelper.trim(Operators.coalesce(this.originalDisplayName, StringHelper.EMPTY)), StringHelper.EMPTY);
    }

    private String emailAddress;

    /**
     Gets the display name of the recipient.
    */
    public final String getDisplayName()
    {
        return displayName;
    }

    /**
     Sets the display name of the recipient.
    */
    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    /**
     The old DisplayName of recipient
    */
    private String originalDisplayName;
    
    public final String getOriginalDisplayName()
    {
        return originalDisplayName;
    }

    /**
     The old DisplayName of recipient
    */
    public final void setOriginalDisplayName(String value)
    {
        originalDisplayName = value;
    }

    /**
     Gets the Address type of the electronic address.
    */
    public final String getAddressType()
    {
        return addressType;
    }

    /**
     Sets the Address type of the electronic address.
    */
    public final void setAddressType(String value)
    {
        addressType = value;
    }

    /**
     Gets the electronic address of the recipient
    */
    public final String getEmailAddress()
    {
        return this.emailAddress;
    }

    /**
     Sets the electronic address of the recipient
    */
    public final void setEmailAddress(String value)
    {
        if (!StringHelper.isNullOrEmpty(value))
        {
            if (StringHelper.compare(this.addressType, ResourceStringDecoder.decode(new byte[]{}), true) == 0)
            {
                if (!StringFormatter.matches(StringHelper.replace(StringHelper.replace(value, " ", StringHelper.EMPTY), ".", StringHelper.EMPTY), 
                    ResourceStringDecoder.decode(new byte[]{})))
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }
            else if (StringHelper.compare(this.addressType, ResourceStringDecoder.decode(new byte[]{}), true) == 0)
            {
                if (!MapiPropertyWriter.isValidAddress(value))
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }
            else if (StringHelper.compare(this.addressType, "", true) == 0)
            {
                if (!StringFormatter.matches(value, ResourceStringDecoder.decode(new byte[]{})))
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }
            else if (!MapiPropertyWriter.isValidAddress(value))
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        this.emailAddress = value;
    }

    private String faxNumber;

    /**
     Gets the fax number of the recipient if available.
    */
    public final String getFaxNumber()
    {
        return this.faxNumber;
    }

    /**
     Sets the fax number of the recipient if available.
    */
    public final void setFaxNumber(String value)
    {
        this.faxNumber = value;
    }
}

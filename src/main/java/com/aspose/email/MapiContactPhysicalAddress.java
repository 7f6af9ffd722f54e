package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.b.TimeStamps;

public final class MapiContactPhysicalAddress
{
    ///<summary>
    /// Gets or sets the street entry of the address.
    ///</summary>
    private String street;
    ///<summary>
    /// Gets or sets the city entry of the address.
    ///</summary>
    private String city;
    ///<summary>
    /// Gets or sets the state or province entry of the address.
    ///</summary>
    private String stateOrProvince;
    ///<summary>
    /// Gets or sets the Zip/Postal Code entry of the address.
    ///</summary>
    private String postalCode;
    ///<summary>
    /// Gets or sets the country entry of the address.
    ///</summary>
    private String country;
    ///<summary>
    /// Gets or sets the ISO country code entry of the address.
    ///</summary>
    private String countryCode;
    ///<summary>
    /// Gets or sets the address of the contact in a conversion-friendly formatting.
    ///</summary>
    private String address;
    ///<summary>
    /// Gets or sets the post office box identifier.
    ///</summary>
    private String postOfficeBox;

    public MapiContactPhysicalAddress()
    {
        setMailingAddress(false);
    }

    /**
     Indicates whether this is a mailing address.
    */
    private boolean mailingAddress;

    /**
     Indicates whether this is a mailing address.

     @return value.
    */
    public final boolean isMailingAddress()
    {
        return mailingAddress;
    }

    /**
     Indicates whether this is a mailing address.
     @param value Gets or sets property value.
    */
    public final void setMailingAddress(boolean value)
    {
        mailingAddress = value;
    }

    /**
     Gets or sets the street entry of the address.

     @return value.
    */
    public final String getStreet()
    {
        return street;
    }

    /**
     Gets or sets the street entry of the address.
     @param value Gets or sets property value.
    */
    public final void setStreet(String value)
    {
        street = value;
    }

    /**
     Gets or sets the city entry of the address.

     @return value.
    */
    public final String getCity()
    {
        return city;
    }

    /**
     Gets or sets the city entry of the address.
     @param value Gets or sets property value.
    */
    public final void setCity(String value)
    {
        city = value;
    }

    /**
     Gets or sets the state or province entry of the address.

     @return value.
    */
    public final String getStateOrProvince()
    {
        return stateOrProvince;
    }

    /**
     Gets or sets the state or province entry of the address.
     @param value Gets or sets property value.
    */
    public final void setStateOrProvince(String value)
    {
        stateOrProvince = value;
    }

    /**
     Gets or sets the Zip/Postal Code entry of the address.

     @return value.
    */
    public final String getPostalCode()
    {
        return postalCode;
    }

    /**
     Gets or sets the Zip/Postal Code entry of the address.
     @param value Gets or sets property value.
    */
    public final void setPostalCode(String value)
    {
        postalCode = value;
    }

    /**
     Gets or sets the country entry of the address.

     @return value.
    */
    public final String getCountry()
    {
        return country;
    }

    /**
     Gets or sets the country entry of the address.
     @param value Gets or sets property value.
    */
    public final void setCountry(String value)
    {
        country = value;
    }

    /**
     Gets or sets the ISO country code entry of the address.

     @return value.
    */
    public final String getCountryCode()
    {
        return countryCode;
    }

    /**
     Gets or sets the ISO country code entry of the address.
     @param value Gets or sets property value.
    */
    public final void setCountryCode(String value)
    {
        countryCode = value;
    }

    /**
     Gets or sets the address of the contact in a conversion-friendly formatting.

     @return value.
    */
    public final String getAddress()
    {
        if (StringExtensions.isNullOrEmpty(this.address))
        {
            this.address = StringExtensions.format(StringExtensions.concatAll(new String[] { ResourceStringDecoder.decode(new byte[] {}), TimeStamps.newLine(),
                    ResourceStringDecoder.decode(new byte[] {}),
                    TimeStamps.newLine(), ResourceStringDecoder.decode(new byte[] {}) }), new Object[] { street, city, stateOrProvince, postalCode, country });
        }
        return this.address;
    }

    /**
     Gets or sets the address of the contact in a conversion-friendly formatting.
     @param value Gets or sets property value.
    */
    public final void setAddress(String value)
    {
        address = value;
    }

    ///<summary>
    /// Gets or sets the post office box identifier.
    ///</summary>
    public final String getPostOfficeBox()
    {
        return postOfficeBox;
    }

    public final void setPostOfficeBox(String value)
    {
        postOfficeBox = value;
    }

    static MapiContactPhysicalAddress parse(String value)
    {
        String[] p = ContactEntry.splitSemicolonValues(value);
        MapiContactPhysicalAddress m = new MapiContactPhysicalAddress();
        if (p.length > 0)
        {
            m.setPostOfficeBox(p[0]);
            if (p.length > 2)
            {
                m.setStreet(p[2]);
                if (p.length > 3)
                {
                    m.setCity(p[3]);
                    if (p.length > 4)
                    {
                        m.setStateOrProvince(p[4]);
                        if (p.length > 5)
                        {
                            m.setPostalCode(p[5]);
                            if (p.length > 6)
                            {
                                m.setCountry(p[6]);
                            }
                        }
                    }
                }
            }
        }
        return m;
    }

    final String formatAddress(String newLine)
    {
        return ContactEntry.joinValues(new String[] { getPostOfficeBox(), newLine, getStreet(), getCity(), getStateOrProvince(), getPostalCode(), getCountry() });
    }
}

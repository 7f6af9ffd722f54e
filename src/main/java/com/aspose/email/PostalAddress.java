package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

/**
*
* Provides information about the postal address corresponding to the contact.
*
*/
public class PostalAddress implements java.lang.Comparable<PostalAddress>
{
    /**
    * Gets or sets the value indicating whether the address is preferred.
    * 
    * @return boolean
    */
    public final boolean getPrefered()
    {
        return prefered;
    }

    public final void setPrefered(boolean value)
    {
        prefered = value;
    }

    /**
    * Gets or sets the category of the postal address
    * 
    * @return PostalAddressCategory
    */
    public final PostalAddressCategory getCategory()
    {
        return category;
    }

    public final void setCategory(PostalAddressCategory value)
    {
        category = value;
    }

    /**
    * Gets or sets the value indicating whether the address is the mailing address.
    * 
    * @return boolean
    */
    public final boolean isMailingAddress()
    {
        return mailingAddress;
    }

    public final void setMailingAddress(boolean value)
    {
        mailingAddress = value;
    }

    /**
    * Gets or sets the street.
    * 
    * @return String
    */
    public final String getStreet()
    {
        return street;
    }

    public final void setStreet(String value)
    {
        street = value;
    }

    /**
    * Gets or sets the city.
    * 
    * @return String
    */
    public final String getCity()
    {
        return city;
    }

    public final void setCity(String value)
    {
        city = value;
    }

    /**
    * Gets or sets the address.
    * 
    * @return String
    */
    public final String getAddress()
    {
        return address;
    }

    public final void setAddress(String value)
    {
        address = value;
    }

    /**
    * Gets or sets the country code.
    * 
    * @return String
    */
    public final String getCountryCode()
    {
        return countryCode;
    }

    public final void setCountryCode(String value)
    {
        countryCode = value;
    }

    /**
    * Gets or sets the post office box.
    * 
    * @return String
    */
    public final String getPostOfficeBox()
    {
        return postOfficeBox;
    }

    public final void setPostOfficeBox(String value)
    {
        postOfficeBox = value;
    }

    /**
    * Gets or sets the country.
    * 
    * @return String
    */
    public final String getCountry()
    {
        return country;
    }

    public final void setCountry(String value)
    {
        country = value;
    }

    /**
    * Gets or sets the postal code.
    * 
    * @return String
    */
    public final String getPostalCode()
    {
        return postalCode;
    }

    public final void setPostalCode(String value)
    {
        postalCode = value;
    }

    /**
    * Gets or sets the state or province.
    * 
    * @return String
    */
    public final String getStateOrProvince()
    {
        return stateOrProvince;
    }

    public final void setStateOrProvince(String value)
    {
        stateOrProvince = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            this.getCategory(), this.getStreet(), this.getCity(), this.getStateOrProvince(), this.getCountry(), this.getPostalCode()
        
        });
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    public int hashCode(PostalAddress obj)
    {
        if (obj == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        return obj.hashCode();
    }

    public final boolean equals(PostalAddress obj)
    {
        if (obj == null)
        {
            return false;
        }
        return StringHelper.equals(toString(), obj.toString());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!ObjectExt.isInstance(obj, PostalAddress.class))
        {
            return false;
        }
        return equals((PostalAddress)obj);
    }

    /**
    * Provides automated equals functionality to operator overrides for this class.
    * 
    */
    public final boolean equals(PostalAddress x, PostalAddress y)
    {
        if (x == null && y == null)
        {
            return true;
        }
        if (x != null && y != null)
        {
            return x.equals(y);
        }
        return false;
    }

    /**
    * Provides automated equals functionality to operator overrides for this class.
    * 
    */
    public static boolean op_Equality(PostalAddress x, PostalAddress y)
    {
        if (x == null && y == null)
        {
            return true;
        }
        if (x != null && y != null)
        {
            return x.equals(y);
        }
        return false;
    }

    /**
    * Provides automated not equals functionality to operator overrides for this class.
    * 
    */
    public static boolean op_Inequality(PostalAddress x, PostalAddress y)
    {
        return !op_Equality(x, y);
    }

    @Override
    public int compareTo(PostalAddress obj)
    {
        if (obj == null)
        {
            return 1;
        }
        return StringHelper.compare(toString(), obj.toString(), (short)3);
    }

    private PostalAddressCategory category;
    private boolean mailingAddress;
    private String street;
    private String city;
    private String address;
    private String countryCode;
    private String postOfficeBox;
    private String country;
    private String postalCode;
    private String stateOrProvince;
    private boolean prefered;
}

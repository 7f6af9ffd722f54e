package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

/**
*
* Specifies the category of the postal address.
*
*/
public class PostalAddressCategory
{
    public static final String HOME_VALUE = ResourceStringDecoder.decode(new byte[]
    {
    }
    );
    public static final String WORK_VALUE = ResourceStringDecoder.decode(new byte[]
    {
    }
    );
    public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]
    {
    }
    );
    private static final PostalAddressCategory homeCategory = new PostalAddressCategory(HOME_VALUE,
        StringHelper.Empty);
    private static final PostalAddressCategory workCategory = new PostalAddressCategory(WORK_VALUE,
        StringHelper.Empty);
    private static final PostalAddressCategory customCategory = new PostalAddressCategory(CUSTOM_VALUE,
        StringHelper.Empty);
    /**
    * Gets the address of home category.
    * 
    * @return PostalAddressCategory
    */
    public static PostalAddressCategory getHome()
    {
        return homeCategory;
    }

    /**
    * Gets the address of work category.
    * 
    * @return PostalAddressCategory
    */
    public static PostalAddressCategory getWork()
    {
        return workCategory;
    }

    /**
    * Gets the address of custom category.
    * 
    * @return PostalAddressCategory
    */
    public static PostalAddressCategory getCustom()
    {
        return customCategory;
    }

    PostalAddressCategory(String categoryValue, String categoryDescription)
    {
        this.value = categoryValue;
        this.description = categoryDescription;
        if (!CUSTOM_VALUE.equals(categoryValue))
        {
            displayValue = categoryValue;
        }
        else
        {
            displayValue = StringHelper.isNullOrEmpty(categoryDescription)?categoryValue:StringHelper.format(ResourceStringDecoder.decode(new byte[]
            {
            }
            ), new Object[]
            {
                CUSTOM_VALUE, categoryDescription
            
            });
        }
        hash = displayValue.hashCode();
    }

    /**
    * Initializes a new instance of the {@link PostalAddressCategory} class.
    * 
    * @param customCategoryDescription The custom category description.
    */
    public PostalAddressCategory(String customCategoryDescription)
    {
        this(CUSTOM_VALUE, customCategoryDescription);
    }

    /**
    * Gets the category.
    * 
    * @return String
    */
    public final String getValue()
    {
        return value;
    }

    /**
    * Gets the category description for custom category.
    * 
    * @return String
    */
    public final String getDescription()
    {
        return description;
    }

    @Override
    public String toString()
    {
        return this.displayValue;
    }

    @Override
    public int hashCode()
    {
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        PostalAddressCategory c = ObjectExt.as(obj, PostalAddressCategory.class);
        return c != null && equals(c);
    }

    /**
    * Provides automated equals functionality to operator overrides for this class.
    * 
    */
    public static boolean op_Equality(PostalAddressCategory x, PostalAddressCategory y)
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
    public static boolean op_Inequality(PostalAddressCategory x, PostalAddressCategory y)
    {
        return !op_Equality(x, y);
    }

    public boolean equals(PostalAddressCategory c)
    {
        if (c == null)
        {
            return false;
        }
        return StringHelper.equals(toString(), c.toString());
    }

    private final String value;
    private final String description;
    private final int hash;
    private final String displayValue;
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

/**
 
 Type used to represent URL categories, i.e. Profile sites, Company site, custom-defined
 site, etc.
 
*/
public class UrlCategory
{
	/// <summary>
	/// The value for the Profile site category.
	/// </summary>
	/// <type>String</type>
	public static final String PROFILE_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for the HomePage category.
	/// </summary>
	/// <type>String</type>
	public static final String HOME_PAGE_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for Home Provider site.
	/// </summary>
	/// <type>String</type>
	public static final String HOME_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for the Work Provider site.
	/// </summary>
	/// <type>string</type>
	public static final String WORK_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for the Blog site category.
	/// </summary>
	/// <type>string</type>
	public static final String BLOG_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for the Ftp site category.
	/// </summary>
	/// <type>string</type>
	public static final String FTP_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/// <summary>
	/// The value for a custom-defined site category.
	/// </summary>
	/// <type>string</type>
	public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]{});
	/**
	 * Represents the "Profile" category.
	 * 
	 
	*/
	private static final UrlCategory profile = new UrlCategory(PROFILE_VALUE, StringHelper.EMPTY);
	/**
	 * Represents the "HomePage" category.
	 * 
	 
	*/
	private static final UrlCategory homePage = new UrlCategory(HOME_PAGE_VALUE, StringHelper.EMPTY);
	/**
	 * Represents the "Home" category.
	 * 
	 
	*/
	private static final UrlCategory home = new UrlCategory(HOME_VALUE, StringHelper.EMPTY);
	/**
	 * Represents the "Work" category.
	 * 
	 
	*/
	private static final UrlCategory work = new UrlCategory(WORK_VALUE, StringHelper.EMPTY);
	/**
	 * Represents the "Blog" category.
	 * 
	 
	*/
	private static final UrlCategory blog = new UrlCategory(BLOG_VALUE, StringHelper.EMPTY);
	/**
	 * Represents the "Ftp" category.
	 * 
	 
	*/
	private static final UrlCategory ftp = new UrlCategory(FTP_VALUE, StringHelper.EMPTY);
	/**
	 * Represents a custom category.
	 * 
	 
	*/
	private static final UrlCategory custom = new UrlCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	/// <summary>
	/// Gets the UrlCategory for Profile.
	/// </summary>
	public static UrlCategory getProfile()
	{
		return profile;
	}
	/// <summary>
	/// Gets the UrlCategory for an HomePage site.
	/// </summary>
	public static UrlCategory getHomePage()
	{
		return homePage;
	}
	/// <summary>
	/// Gets the UrlCategory for Home.
	/// </summary>
	public static UrlCategory getHome()
	{
		return home;
	}
	/// <summary>
	/// Gets the UrlCategory for Work.
	/// </summary>
	public static UrlCategory getWork()
	{
		return work;
	}
	/// <summary>
	/// Gets the UrlCategory for Blog.
	/// </summary>
	public static UrlCategory getBlog()
	{
		return blog;
	}
	/// <summary>
	/// Gets the UrlCategory for Ftp.
	/// </summary>
	public static UrlCategory getFtp()
	{
		return ftp;
	}
	/// <summary>
	/// Gets a generic custom category.
	/// </summary>
	public static UrlCategory getCustom()
	{
		return custom;
	}


	private final String value;
	private final String description;
	private final String text;
	private final int hash;

	/**
	 * Creates a custom category with the given description.
	 * 
	 
	*/
	public UrlCategory(String description)
	{
		this(CUSTOM_VALUE, description);
	}
	/**
	 * Constructor for internal use only.
	 * 
	 
	*/
	UrlCategory(String value, String description)
	{
		this.value = value;
		this.description = description;

		if (!CUSTOM_VALUE.equals(value))
		{
			this.text = value;
		}
		else
		{
			this.text = (StringHelper.isNullOrEmpty(description)) ? value :
				StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { CUSTOM_VALUE, description });
		}

		this.hash = text.hashCode();
	}
	/**
	 * The string value of the category.
	 * 
	 
	*/
	public final String getValue()
	{
		return this.value;
	}
	/**
	 * The description of the category.
	 * 
	 
	*/
	public final String getDescription()
		{
			return this.description;
		}
	/**
	 * Indicates equality with another <see><cref>UrlCategory</cref></see> item.
	 * 
	 * @param other The other UrlCategory.
	 * @return True if equal; else false.
	*/
	public boolean equals(UrlCategory other)
	{
		return other != null && StringHelper.areEqual(this.toString(), other.toString());
	}

	@Override
	public String toString()
	{
		return this.text;
	}

	@Override
	public int hashCode()
	{
		return this.hash;
	}

	@Override
	public boolean equals(Object someThing)
	{
		if (someThing == null)
		{
			return false;
		}

		UrlCategory other = IntegerFormatter.tryCast(someThing, UrlCategory.class);
		return other != null && this.equals(other);
	}

	/** Equality operator.

		@param   a   An object to compare to the tested value.
		@param   b   An object to compare with the tested value.
		@returns  True if both are null or equal.
	*/
	public static boolean op_Equality(UrlCategory a, UrlCategory b)
	{
		// If both are null, return true.
		if (a == null && b == null)
		{
			return true;
		}

		// If one is null, but not both, return false.
		if (a == null || b == null)
		{
			return false;
		}

		return a.equals(b);
	}
	/** Inequality operator.

		@param   a   An object to compare to the tested value.
		@param   b   An object to compare with the tested value.
		@returns  True if the values are not equal.
	*/
	public static boolean op_Inequality(UrlCategory a, UrlCategory b)
	{
		return !op_Equality(a, b);
	}
}

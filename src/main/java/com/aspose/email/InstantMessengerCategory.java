package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;

public class InstantMessengerCategory
{
	public static final String GOOGLE_TALK_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String AIM_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String YAHOO_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String SKYPE_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String QQ_VALUE = "QQ";
	public static final String MSN_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String ICQ_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String JABBER_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String IM_ADDRESS_1_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String IM_ADDRESS_2_VALUE = ResourceStringDecoder.decode(new byte[]{});
	public static final String IM_ADDRESS_3_VALUE = ResourceStringDecoder.decode(new byte[]{});

	private static final InstantMessengerCategory googleTalk = new InstantMessengerCategory(InstantMessengerCategory.GOOGLE_TALK_VALUE,StringHelper.EMPTY);
	public static InstantMessengerCategory getGoogleTalk()
	{
		return googleTalk;
	}
	private static final InstantMessengerCategory aim = new InstantMessengerCategory(InstantMessengerCategory.AIM_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getAIM()
	{
		return aim;
	}
	private static final InstantMessengerCategory yahoo = new InstantMessengerCategory(InstantMessengerCategory.YAHOO_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getYahoo()
	{
		return yahoo;
	}
	private static final InstantMessengerCategory skype = new InstantMessengerCategory(InstantMessengerCategory.SKYPE_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getSkype()
	{
		return skype;
	}
	private static final InstantMessengerCategory qq = new InstantMessengerCategory(InstantMessengerCategory.QQ_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getQQ()
	{
		return qq;
	}
	private static final InstantMessengerCategory msn = new InstantMessengerCategory(InstantMessengerCategory.MSN_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getMSN()
	{
		return msn;
	}
	private static final InstantMessengerCategory icq = new InstantMessengerCategory(InstantMessengerCategory.ICQ_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getICQ()
	{
		return icq;
	}
	private static final InstantMessengerCategory jabber = new InstantMessengerCategory(InstantMessengerCategory.JABBER_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getJabber()
	{
		return jabber;
	}

	private static final InstantMessengerCategory custom = new InstantMessengerCategory(InstantMessengerCategory.CUSTOM_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getCustom()
	{
		return custom;
	}
	
	/**
	 * <p>Standard address 1</p>
	*/
	private static final InstantMessengerCategory imAddress1 = new InstantMessengerCategory(InstantMessengerCategory.IM_ADDRESS_1_VALUE,StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress1()
	{
		return imAddress1;
	}
	
	
	/**
	 * <p>Standard address 2</p>
	*/
	private static final InstantMessengerCategory imAddress2 = new InstantMessengerCategory(InstantMessengerCategory.IM_ADDRESS_2_VALUE,StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress2()
	{
		return imAddress2;
	}

	/**
	 * <p>Standard address 3</p>
	*/
	private static final InstantMessengerCategory imAddress3 = new InstantMessengerCategory(InstantMessengerCategory.IM_ADDRESS_3_VALUE ,StringHelper.EMPTY);
	public static InstantMessengerCategory getImAddress3()
	{
		return imAddress3;
	}

	private final String value;
	public final String getValue()
	{
		return value;
	}
	private final String description;
	public final String getDescription()
	{
		return description;
	}

	private final String text;
	private final int hash;


	/**
	 * <p>Specifies a category type of instant messenger address.</p>
	*/
	InstantMessengerCategory(String value, String description)
	{
		this.value = value;
		this.description = description;
		
		if (!CUSTOM_VALUE.equals(value))
			this.text = value;
		else
			this.text = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {CUSTOM_VALUE, description});

		this.hash = text.hashCode();
	}
	
	/**
	 * <p>Initializes a new instance of custom instant messenger category.</p>
	 * @param description Value parameter is custom text.
	*/
	public InstantMessengerCategory(String description)
	{
		this(CUSTOM_VALUE, description);
	}
		
	/**
	 * <p>Returns a string that represents the current instant messenger category.</p>
	 * @return Returns a string that represents the current instant messenger category.
	*/
	public String toString()
	{
		return text;
	}
	/**
	 * <p>Serves as a hash function for a particular type.</p>
	 * @return Returns a hash code for the current instant messenger category.
	*/
	public int hashCode()
	{
		return hash;
	}

	/**
	 * <p>Determines whether the specified Object is equal to the current Contact.Email.EmailAddresses.InstantMessengerCategory.</p>
	 * @param obj Another category to compare to.
	 * @return True if the specified Object is geual to the current Cateogry; False to the contrary.
	*/
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		InstantMessengerCategory obj1 = IntegerFormatter.as(obj, InstantMessengerCategory.class);
		return obj1 == null ? false : equals(obj1);
	}
	
	/**
	 * <p>Indicates whether two categories have the same value.</p>
	 * @param x Category to compare.
	 * @param y Category to compare to.
	 * @return True if both categories are null or have the same value; otherwise, False.
	*/
	public final static boolean op_Equality(InstantMessengerCategory x, InstantMessengerCategory y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		else if (x == null || y == null)
		{
			return false;
		}
		else
		{
			return x.equals(y);
		}
	}


	public final static boolean op_Inequality(InstantMessengerCategory x, InstantMessengerCategory y)
	{
		return !op_Equality(x, y);
	}

	/**
	 * <p>Indicates whether two categories have the same value.</p>
	 * @param other Category to compare to.
	 * @return True if the specified category has a value to the current Contact.Email.EmailAddresses.InstantMessengerCategory.Value; otherwise, False.
	*/
	public boolean equals(InstantMessengerCategory other)
	{
		return other == null ? false : StringHelper.areEqual(toString(), other.toString());
	}	
}

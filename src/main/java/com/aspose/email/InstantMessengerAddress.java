package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;

/**
 * <p>Represents the instant messenger address in the contact.
 * GoogleTalk, Aim, Yahoo, Skype, QQ, MSN, ICQ, Jabber, Custom Category can be let into the instant messenger address.</p>
*/
public class InstantMessengerAddress implements Comparable<InstantMessengerAddress>
{
	/**
	 * <p>Specifies if the instant messenger address is default.</p>
	*/
	private boolean prefered;

	public final boolean getPrefered()
	{
		return prefered;
	}
	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	/**
	 * <p>Specifies the category of instant messenger address.</p>
	*/
	private InstantMessengerCategory category;

	public final InstantMessengerCategory getCategory()
	{
		return category;
	}
	public final void setCategory(InstantMessengerCategory value)
	{
		category = value;
	}

	/**
	 * Identity in chat services
	*/
	private String address;

	public final String getAddress()
	{
		return address;
	}
	public final void setAddress(String value)
	{
		address = value;
	}
	
	
	/**
	 * <p>Returns a string that represents the instant messenger address.</p>
	 * @return Returns a string that represents the instant messenger address.
	*/
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {getCategory(), getAddress()});
	}
	public int hashCode()
	{
		return getAddress() == null ? 0 : getAddress().hashCode();
	}
	
	public final int hashCode(InstantMessengerAddress obj)
	{
		if (obj == null)
			throw new AsposeArgumentNullException("Parameter can not be null");
		if (!IntegerFormatter.is(obj, InstantMessengerAddress.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}

		return obj.hashCode();
	}
	
	/**
	 * <p>Indicates whether this instance of the instant messenger address and a specified
	 * <see cref="InstantMessengerAddress">InstantMessengerAddress</see>
	 * represent the same value.</p>
	 * @param obj A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @return True if the value of the parameter is the same object; False if the values of the parameters are different objects.
	*/
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}			
		else
		{
			if (!IntegerFormatter.is(obj, InstantMessengerAddress.class))
			{
				return false;
			}			
			return equals((InstantMessengerAddress)obj);
		}
	}
	
	/**
	 * <p>Indicates whether this instance of the instant messenger address and a specified
	 * <see cref="InstantMessengerAddress">InstantMessengerAddress</see>
	 * represent the same value.</p>
	 * @param obj A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @return True if the value of the parameter is the same object; False if the parameter is a null reference, or if the values of the parameters are different objects.
	*/
	public final boolean equals(InstantMessengerAddress obj)
	{
		if (obj == null)
		{
			return false;
		}
		else
		{
			return StringHelper.areEqual(toString(), obj.toString());
		}
	}
	
	/**
	 * <p>Indicates whether two specified instances of the instant messenger address
	 * <see cref="InstantMessengerAddress">InstantMessengerAddress</see> are the same.</p>
	 * @param x A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @param y A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @return True if the value of the parameter is the same object; False if the parameter is a null reference, or if the values of the parameters are different objects.
	*/
	public final boolean equals(InstantMessengerAddress x, InstantMessengerAddress y)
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
	
	/**
	 * <p>Indicates two specified instance of the instant messenger address
	 * <see cref="InstantMessengerAddress">InstantMessengerAddress</see> are the same.</p>
	 * @param x A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @param y A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @return True if x and y are the same object; False if the parameters are different objects.
	*/
	public final static boolean op_Equality(InstantMessengerAddress x, InstantMessengerAddress y)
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
	
	/**
	 * <p>Indicates two specified instance of the instant messenger address
	 * <see cref="InstantMessengerAddress">InstantMessengerAddress</see> are the different.</p>
	 * @param x A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @param y A <see cref="InstantMessengerAddress">InstantMessengerAddress</see> object to compare.
	 * @return True if x and y are different; False if the parameters are the same object.
	*/
	public final static boolean op_Inequality(InstantMessengerAddress x, InstantMessengerAddress y)
	{
		return !op_Equality(x,y);
	}
	public final int compareTo(InstantMessengerAddress obj)
	{
		if(obj == null)
			return 1;

		String query = getAddress();
		String input = obj.getAddress();
		short options = 0x3;

		return StringHelper.compare(query, input, (short)options);
	}

}

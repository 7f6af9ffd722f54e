/*
 * Extends the base mail address with a category, a preferred flag and a routing type, and defines
 * text, equality and ordering for it. toString formats the category together with the base class
 * text, and equals compares those strings. hashCode and compareTo look only at the address.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

public class EmailAddress extends MailAddress implements Comparable<EmailAddress>
{
	private String routingType;
	private boolean prefered;
	private EmailAddressCategory category;

	public EmailAddress()
	{
	}

	public EmailAddress(String address)
	{
		super(address);

	}

	EmailAddress(String address, String displayName)
	{
		super(address, displayName, true);
	}

	public final boolean getPrefered()
	{
		return prefered;
	}

	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	public final EmailAddressCategory getCategory()
	{
		return category;
	}

	public final void setCategory(EmailAddressCategory value)
	{
		category = value;
	}

	public final String getRoutingType()
	{
		return routingType;
	}

	public final void setRoutingType(String value)
	{
		routingType = value;
	}

	@Override
	public String toString()
	{
		String str = super.toString();
		EmailAddressCategory categ = this.getCategory();
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{
		}), new Object[]{categ, str});
	}

	/**
	 * Uses the address string's hash, or the base class hash when the address is null, so
	 * category, flag and routing type never change it.
	 */
	@Override
	public int hashCode()
	{
		return this.getAddress() == null ? super.hashCode() : this.getAddress().hashCode();
	}

	/**
	 * Throws on a null argument instead of producing a hash for it.
	 */
	public final int hashCode(EmailAddress obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return obj.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!(IntegerFormatter.isInstance(obj, EmailAddress.class)))
		{
			return false;
		}

		return equals((EmailAddress) obj);
	}

	/**
	 * Compares the full toString text of both sides rather than the address alone.
	 */
	public final boolean equals(EmailAddress obj)
	{
		if (obj == null)
		{
			return false;
		}
		return StringHelper.equals(toString(), obj.toString());
	}

	/**
	 * Two nulls count as equal here, unlike the single-argument form, which returns false for
	 * null.
	 */
	public final boolean equals(EmailAddress x, EmailAddress y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		if (x == null || y == null)
		{
			return false;
		}

		return x.equals(y);
	}

	public static boolean op_Equality(EmailAddress a, EmailAddress b)
	{
		if (a == null && b == null)
		{
			return true;
		}

		if (a == null || b == null)
		{
			return false;
		}
		return a.equals(b);
	}

	public static boolean op_Inequality(EmailAddress a, EmailAddress b)
	{
		return !op_Equality(a, b);
	}

	/**
	 * A null argument sorts before this one (returns 1); otherwise ordering is by address alone.
	 */
	@Override
	public int compareTo(EmailAddress obj)
	{
		if (obj == null)
		{
			return 1;
		}
		return StringHelper.compare(this.getAddress(), obj.getAddress(), (short) 3);
	}
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * 
 * Represents associated URL information.
 * 
*/
public class Url implements Comparable<Url>
{
	/**
	 * True if this is the prefered URL.
	 
	*/
	private boolean prefered;
	/**
	 * The category of URL. 
	 * 
	 
	*/
	private UrlCategory category;
	/**
	 * The URL; a fully qualified domain-based URL i.e. Href.Value. 
	 
	*/
	private String href;

	/**
	 * 
	 * Gets a value indicating whether this instance is prefered.
	 * 
	 * @return true if prefered; otherwise, false
	*/
	public final boolean getPrefered()
	{
		return this.prefered;
	}
	/**
	 * 
	 * Sets a value indicating whether this instance is prefered.
	 * 
	 * @param value true if prefered; otherwise, false
	*/
	public final void setPrefered(boolean value)
	{
		this.prefered = value;
	}

	/**
	 * The category of URL. 
	 
	*/
	public final UrlCategory getCategory()
	{
		return this.category;
	}
	public final void setCategory(UrlCategory value)
	{
		this.category = value;
	}

	/**
	 * The URL; a fully qualified domain-based URL i.e. Href.Value. 
	 
	*/
	public final String getHref()
	{
		return this.href;
	}
	public final void setHref(String value)
	{
		this.href = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { this.getCategory(), this.getHref() });
	}

	@Override
	public int hashCode()
	{
		return (this.getHref() == null)?0:this.getHref().hashCode();
	}

	public int hashCode(Url obj)
	{
		if (obj == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return obj.hashCode();
	}

	public final boolean equals(Url obj)
	{
		boolean bEqual = false;
		if (obj == null)
		{
			return false;
		}

		bEqual = (StringHelper.areEqual(this.toString(), obj.toString()));
		return bEqual;
	}

	/**
	 * Returns true if x has the same value as y; otherwise, false.
	 * 
	 * @param x The first Url to compare.
	 * @param y The second Url to compare.
	 * @return true if x has the same value as y
	*/
	public final boolean equals(Url x, Url y)
	{
		if (op_Equality(x, y))
		{
			return true;
		}

		if (x == null || y == null)
		{
			return false;
		}
		else
		{
			return x.equals(y);
		}
	}

	/**
	 * Tests for equality between two Url objects.
	 * 
	 * @param a First object
	 * @param b Second object
	 * @return True if both instances are equal
	*/
	public static boolean op_Equality(Url a, Url b)
	{
		//If both are null, return true.
		if (a == null && b == null)
		{
			return true;
		}

		if (a == null || b == null)
		{
			return false;
		}
		else
		{
			return a.equals(b);
		}
	}

	/**
	 * Tests for inequality between two Url objects.
	 * 
	 * @param a First object
	 * @param b Second object
	 * @return True if both instances are not equal
	*/
	public static boolean op_Inequality(Url a, Url b)
	{
		return !op_Equality(a, b);
	}

	@Override
	public int compareTo(Url other)
	{
		if (other == null)
		{
			return 1;
		}

		int comparisonResult = StringHelper.compare(this.getHref(), other.getHref(), (short) 5);

		return comparisonResult;
	}

}

/*
 * Immutable name/value pair usable as a hash key; two keys are equal when both strings match.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class TwoPartKey
{
	TwoPartKey()
	{
	}

	TwoPartKey(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	private String name;

	final String getName()
	{
		return this.name;
	}

	private String value;

	final String getValue()
	{
		return this.value;
	}

	@Override
	public boolean equals(Object obj)
	{
		TwoPartKey key = ((TwoPartKey) obj);
		return ((obj != null)
				&& StringHelper.equals(this.getName(), key.getName()) && StringHelper.equals(this
						.getValue(), key.getValue()));
	}

	@Override
	public int hashCode()
	{
		// Hashes the value followed by the name, so equal keys hash alike. ("ab","c") and
		// ("b","ca") both hash "cab" yet are unequal, which hashing allows.
		return StringHelper.concat(new String[] { this.getValue(), this.getName() }).hashCode();
	}
}

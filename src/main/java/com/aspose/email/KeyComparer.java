package com.aspose.email;

import java.util.Comparator;

/**
 Orders the entry names of a compound file storage as [MS-CFB] 2.6.4 does: a shorter name first, names of the same
 length by their upper-case characters.
 */
final class KeyComparer implements Comparator<String>
{
	private static final KeyComparer INSTANCE = new KeyComparer();

	private KeyComparer()
	{
	}

	static KeyComparer getInstance()
	{
		return INSTANCE;
	}

	@Override
	public int compare(String x, String y)
	{
		// A null name sorts before every non-null name, and two nulls compare equal.
		if (x == null || y == null)
		{
			return x == null ? (y == null ? 0 : -1) : 1;
		}

		if (x.length() != y.length())
		{
			return x.length() < y.length() ? -1 : 1;
		}

		for (int i = 0; i < x.length(); i++)
		{
			// Characters are compared one at a time after upper-casing each char, so names that
			// differ only in case compare equal.
			char a = Character.toUpperCase(x.charAt(i));
			char b = Character.toUpperCase(y.charAt(i));
			if (a != b)
			{
				return a < b ? -1 : 1;
			}
		}

		return 0;
	}
}

package com.aspose.email;

/**
 * The string comparison calendar and contact code uses for names that are case-insensitive
 * (message classes, parameter values, HTML tags): ordinal, ignoring case.
 */
final class StringComparisonHelper
{
	/** The StringComparison code of an ordinal comparison that ignores case. */
	private static final short ORDINAL_IGNORE_CASE = 5;

	private StringComparisonHelper()
	{
	}

	static short getComparison()
	{
		// Every caller shares this value, so changing it changes how all such names compare.
		return ORDINAL_IGNORE_CASE;
	}
}

package com.aspose.email;

import com.aspose.email.internal.diagnostics.Assertions;

/**
 * Assertion helpers: each method forwards to Assertions.check only while the static enabled flag
 * is set.
 */
class Logger2
{
	/**
	 * False by default, so every check is a no-op until this is set to true.
	 */
	static boolean enabled = false;

	public static void assertTrue(boolean condition)
	{
		if (enabled)
		{
			Assertions.check(condition);
		}
	}

	public static void assertTrueWithMessage(boolean condition, String message)
	{
		if (enabled)
		{
			Assertions.check(condition, message);
		}
	}

	public static void assertTrueWithMessages(boolean condition, String message, String message2)
	{
		if (enabled)
		{
			Assertions.check(condition, message, message2);
		}
	}
}

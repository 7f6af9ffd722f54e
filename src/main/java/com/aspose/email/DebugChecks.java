package com.aspose.email;

/**
 * Checks of conditions the code relies on; active when assertions are enabled (java -ea).
 */
class DebugChecks
{
	/**
	 * Fails when the condition does not hold.
	 */
	static void assertCondition(boolean condition)
	{
		// Does nothing unless run with -ea; the argument is evaluated by the caller either way.
		assert condition : "Assertion failed";
	}
}

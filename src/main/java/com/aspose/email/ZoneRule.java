package com.aspose.email;

/**
 One entry of a {@link NamedEntryGroup}: a name, its value and a comment.
 */
class ZoneRule
{
	String name;
	String value;
	String comment;

	/**
	 * A field-by-field copy. The strings are shared, since they cannot change.
	 */
	final ZoneRule copy()
	{
		ZoneRule result = new ZoneRule();
		result.name = name;
		result.value = value;
		result.comment = comment;
		return result;
	}
}

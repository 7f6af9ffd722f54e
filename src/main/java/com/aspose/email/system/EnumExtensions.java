package com.aspose.email.system;

/**
 * Enum helpers for the int constants of the enumeration classes.
 */
public final class EnumExtensions
{
	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private EnumExtensions()
	{
	}

	/** The name of value in enumType (flags joined by ", "), or the number when it has none, as Enum.ToString(). */
	public static String toString(Class<?> enumType, long value)
	{
		return Enum.toString(enumType, value);
	}

	/** The object as type, or null when it is not one (the C# "as"). */
	public static <T> T safeCast(Object value, Class<T> type)
	{
		// A null value is an instance of no type, so it gives null.
		return type.isInstance(value) ? type.cast(value) : null;
	}
}

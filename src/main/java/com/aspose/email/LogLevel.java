/*
 * Defines six severity levels as fixed instances, each with a name and an ordinal taken from its
 * position in the static block. The comparison helpers and compareTo look only at ordinals, so
 * Trace ranks lowest and Fatal highest. The fields lowest and highest hold the two ends of the
 * values array.
 */
package com.aspose.email;

/**
 * 
 * Severity levels of log entries.
*/

public class LogLevel
{
	private static final LogLevel[] values;
	private final String name;
	private final int ordinal;

	public static final LogLevel Trace;
	public static final LogLevel Debug;
	public static final LogLevel Information;
	public static final LogLevel Warning;
	public static final LogLevel Error;
	public static final LogLevel Fatal;

	private LogLevel(String name, int ordinal)
	{
		this.name = name;
		this.ordinal = ordinal;
	}

	static final LogLevel highest;
	static final LogLevel lowest;

	static
	{
		int i = 0;
		// Post-increment gives the levels ordinals 0 to 5 in array order, so reordering this list
		// changes every comparison.
		values = new LogLevel[] { Trace = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++), Debug = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++), Information = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++), Warning = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++), Error = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++), Fatal = new LogLevel(ResourceStringDecoder.decode(new byte[]{}), i++) };
		lowest = values[0];
		highest = values[values.length - 1];
	}
	final int getOrdinal()
	{
		return ordinal;
	}

	public static boolean op_LessThanOrEqual(LogLevel l1, LogLevel l2)
	{
		return l1.getOrdinal() <= l2.getOrdinal();
	}

	public static boolean op_GreaterThanOrEqual(LogLevel l1, LogLevel l2)
	{
		return l1.getOrdinal() >= l2.getOrdinal();
	}

	public static boolean op_LessThan(LogLevel l1, LogLevel l2)
	{
		return l1.getOrdinal() < l2.getOrdinal();
	}

	public static boolean op_GreaterThan(LogLevel l1, LogLevel l2)
	{
		return l1.getOrdinal() > l2.getOrdinal();
	}

	/**
	 * Returns a string that represents the current object.
	 *
	 */
	@Override
	public String toString()
	{
		return name;
	}

	/**
	 * Returns the difference of the two ordinals, for example Warning (3) minus Debug (1) gives 2;
	 * an argument that is not a LogLevel throws ClassCastException.
	 */
	public final int compareTo(Object obj)
	{
		LogLevel level = (LogLevel)obj;
		return getOrdinal() - level.getOrdinal();
	}

}

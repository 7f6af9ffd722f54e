package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the numeric enumerations: each class of int constants registers its names and values
 * (register(new SimpleEnum(X.class, Integer.class) {{ addConstant("Name", 1L); }})), and these statics
 * look them up as .NET's System.Enum does.
 */
public abstract class Enum
{
	/**
	 * A concurrent map lets register and lookups run on different threads without outside locking.
	 */
	private static final Map<Class<?>, SimpleEnum> registry = new ConcurrentHashMap<Class<?>, SimpleEnum>();

	protected Enum()
	{
	}

	/** The names and values of one enumeration. */
	public static class SimpleEnum
	{
		private final Class<?> enumType;
		private final Class<?> underlyingType;
		private final Map<String, Long> values = new LinkedHashMap<String, Long>();
		private final Map<Long, String> names = new LinkedHashMap<Long, String>();

		public SimpleEnum(Class<?> enumType, Class<?> underlyingType)
		{
			this.enumType = enumType;
			this.underlyingType = underlyingType;
		}

		protected void addConstant(String name, long value)
		{
			// The first registration wins in both maps. A duplicate name keeps its first value,
			// and a value shared by two names always formats as the name added first.
			if (!values.containsKey(name))
				values.put(name, value);
			if (!names.containsKey(value))
				names.put(value, name);
		}

		public Class<?> getEnumType()
		{
			return enumType;
		}

		public Class<?> getUnderlyingType()
		{
			return underlyingType;
		}

		boolean isFlags()
		{
			return false;
		}

		/** Name of a value: its own name, for flags the names of its bits joined by ", ", else the number. */
		String format(long value)
		{
			String name = names.get(value);
			if (name != null)
				return name;
			if (isFlags())
			{
				java.util.List<String> parts = new ArrayList<String>();
				long rest = value;
				java.util.List<Long> sorted = sortedValues();
				// Values are scanned from highest to lowest so multi-bit constants claim their
				// bits before single bits. Inserting at index 0 keeps the output in ascending
				// order: with 1, 2 and 4 named A, B and C, value 7 gives "A, B, C".
				for (int i = sorted.size() - 1; i >= 0; i--)
				{
					long v = sorted.get(i);
					// A zero constant would match every value, so it is skipped.
					if (v != 0 && (rest & v) == v)
					{
						parts.add(0, names.get(v));
						rest &= ~v;
					}
				}
				// Any bit no constant covers drops the whole result to the number: with 1, 2 and 4
				// defined, value 9 gives "9".
				if (rest == 0 && !parts.isEmpty())
					return String.join(", ", parts);
			}
			return Long.toString(value);
		}

		java.util.List<Long> sortedValues()
		{
			java.util.List<Long> list = new ArrayList<Long>(names.keySet());
			// The unsigned order puts negative values after all positive ones, so -1 sorts last.
			Collections.sort(list, (a, b) -> Long.compareUnsigned(a, b));
			return list;
		}
	}

	/** An enumeration whose values are bit flags ([Flags] in .NET). */
	public static class FlaggedEnum extends SimpleEnum
	{
		public FlaggedEnum(Class<?> enumType, Class<?> underlyingType)
		{
			super(enumType, underlyingType);
		}

		@Override
		boolean isFlags()
		{
			return true;
		}
	}

	public static void register(SimpleEnum info)
	{
		registry.put(info.getEnumType(), info);
	}

	private static SimpleEnum info(Class<?> enumType)
	{
		if (enumType == null)
			throw new ArgumentNullException("enumType");
		SimpleEnum info = registry.get(enumType);
		if (info == null)
		{
			try
			{
				// a class literal does not run the static initializer that registers the constants
				Class.forName(enumType.getName(), true, enumType.getClassLoader());
			}
			catch (ClassNotFoundException e)
			{
				throw new ArgumentException("Type provided must be an Enum.", "enumType");
			}
			// The static initializer has now run, so the constants may be registered.
			info = registry.get(enumType);
			if (info == null)
				throw new ArgumentException("Type provided must be an Enum.", "enumType");
		}
		return info;
	}

	private static long toLong(Object value)
	{
		if (value instanceof Number)
			return ((Number) value).longValue();
		if (value instanceof Character)
			return (Character) value;
		if (value instanceof Boolean)
			return (Boolean) value ? 1 : 0;
		throw new ArgumentException("Enum underlying type and the object must be same type or object must be a String.");
	}

	/** True when value (a number, or a name) is one of the enumeration's constants. */
	public static boolean isDefined(Class<?> enumType, Object value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		SimpleEnum info = info(enumType);
		if (value instanceof String)
			return info.values.containsKey(value);
		return info.names.containsKey(toLong(value));
	}

	/** The name of the constant with this value, or null. */
	public static String getName(Class<?> enumType, long value)
	{
		return info(enumType).names.get(value);
	}

	public static String getName(Class<?> enumType, Object value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return getName(enumType, toLong(value));
	}

	public static String[] getNames(Class<?> enumType)
	{
		SimpleEnum info = info(enumType);
		java.util.List<String> result = new ArrayList<String>();
		for (Long v : info.sortedValues())
			result.add(info.names.get(v));
		return result.toArray(new String[0]);
	}

	/** The values of the constants (as Long), in ascending unsigned order. */
	public static Iterable<Long> getValues(Class<?> enumType)
	{
		return info(enumType).sortedValues();
	}

	/** The value of the constant with this name (case-sensitive). */
	public static long getValue(Class<?> enumType, String name)
	{
		return parse(enumType, name, false);
	}

	/** The name of value: its constant's name, names of flags joined by ", ", or the number. */
	public static String toString(Class<?> enumType, long value)
	{
		return info(enumType).format(value);
	}

	public static long parse(Class<?> enumType, String value)
	{
		return parse(enumType, value, false);
	}

	/** Parses a name, names separated by commas (OR'ed), or a number. */
	public static long parse(Class<?> enumType, String value, boolean ignoreCase)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		SimpleEnum info = info(enumType);
		String s = value.trim();
		if (s.length() == 0)
			throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
		char first = s.charAt(0);
		// Text starting with a digit or sign is taken only as a number, even an undefined one: "5"
		// returns 5 either way.
		if (Character.isDigit(first) || first == '-' || first == '+')
		{
			try
			{
				return Long.parseLong(first == '+' ? s.substring(1) : s);
			}
			catch (NumberFormatException e)
			{
				throw new ArgumentException("Requested value '" + value + "' was not found.");
			}
		}
		long result = 0;
		// Comma-separated names are OR'ed together, so "A, B" with values 1 and 2 gives 3.
		for (String part : s.split(","))
		{
			String name = part.trim();
			Long v = info.values.get(name);
			// Without an exact match, the first name in registration order that matches ignoring
			// case is used.
			if (v == null && ignoreCase)
				for (Map.Entry<String, Long> e : info.values.entrySet())
					if (e.getKey().equalsIgnoreCase(name))
					{
						v = e.getValue();
						break;
					}
			if (v == null)
				throw new ArgumentException("Requested value '" + name + "' was not found.");
			result |= v;
		}
		return result;
	}
}

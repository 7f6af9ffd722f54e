package com.aspose.email;

/**
 * One field of the MHT/HTML form of an item (a task): its template name, the tag (or named property id, below 0xFFFF)
 * of the property holding its value, how the value is formatted (0 text, 1 date, 2 percent, 3 integer or enum name,
 * 4 long, 5 duration) and, for an enum value, the enum class.
 */
class FieldMapping
{
	private final String name;
	/**
	 * A long, so a 32-bit tag with the high bit set stays positive.
	 */
	private final long propertyTag;
	private final int fieldType;
	private final Class<?> enumType;

	/**
	 * Shorthand for a field with no enum class, for which getEnumType returns null.
	 */
	FieldMapping(String name, long propertyTag, int fieldType)
	{
		this(name, propertyTag, fieldType, null);
	}

	FieldMapping(String name, long propertyTag, int fieldType, Class<?> enumType)
	{
		this.name = name;
		this.propertyTag = propertyTag;
		this.fieldType = fieldType;
		this.enumType = enumType;
	}

	final String getName()
	{
		return name;
	}

	final long getPropertyTag()
	{
		return propertyTag;
	}

	final int getFieldType()
	{
		return fieldType;
	}

	final Class<?> getEnumType()
	{
		return enumType;
	}
}

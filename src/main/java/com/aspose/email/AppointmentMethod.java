/*
 * Represents a calendar appointment method as a named option whose string value is checked against
 * an eight-entry name table, with eight shared constants for the known methods. fromCode and
 * toCode convert between these objects and integer codes 0 to 8, where 0 means no method (a null
 * object or an empty value). In toCode the table position of the value picks the code, so table
 * order and code order differ.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.EnumExtensions;

class AppointmentMethod extends BaseOption
{
	public static final AppointmentMethod Publish = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Request = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Reply = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Add = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Cancel = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Refresh = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod Counter = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));
	public static final AppointmentMethod DeclineCounter = new AppointmentMethod(ResourceStringDecoder.decode(new byte[]{}));    
	private String value;

	/// <summary>
	/// Contains the value of appointment method.
	/// </summary>

	@Override
	protected String getValue()
	{
		return this.value;
	}

	@Override
	protected void setValue(String value)
	{
		// Null or empty values skip the check and are stored as given. Any other value must sit at
		// table position 0 to 7 after case normalization, or an AsposeException is thrown and the
		// previous value is kept.
		if (!StringHelper.isNullOrEmpty(value))
		{
			switch (AppointmentMethod.nameTable.indexOf(StringHelper.normalizeCase(value)))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					break;
				default:
					throw new AsposeException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{value}));
			}
		}
		this.value = value;
	}

	/// <summary>
	/// Creates instance of AppointmentMethod with default parameters
	/// </summary>
	public AppointmentMethod()
	{
		super(APPOINTMENT_METHOD_NAME);
	}

	/// <summary>
	/// Creates instance of AppointmentMethod with specified value
	/// </summary>

	public AppointmentMethod(String value)
	{
		super(APPOINTMENT_METHOD_NAME);
		// Stores the value directly, so the name-table check in setValue is not applied.
		this.value = value;
	}

	/// <summary>
	/// Creates instance of AppointmentMethod with specified value and element context
	/// </summary>
	/// <param name="elementContext"></param>
	/// <param name="value"></param>

	public AppointmentMethod(ElementContext elementContext, String value)
	{
		super(APPOINTMENT_METHOD_NAME, elementContext);
		this.value = value;
	}

	static AppointmentMethod fromCode(int code)
	{
		switch (code)
		{
			case 0:
				// Code 0 yields null, which matches toCode returning 0 for a null object or an
				// empty value.
				return null;
			case 1:
				return AppointmentMethod.Publish;
			case 2:
				return AppointmentMethod.Request;
			case 3:
				return AppointmentMethod.Reply;
			case 4:
				return AppointmentMethod.Add;
			case 5:
				return AppointmentMethod.Cancel;
			case 6:
				return AppointmentMethod.Refresh;
			case 7:
				return AppointmentMethod.Counter;
			case 8:
				return AppointmentMethod.DeclineCounter;
			default:
				// Any code outside 0 to 8 throws, and the message names the code through
				// AppointmentMethodType.
				throw new AsposeArgumentOutOfRangeException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{EnumExtensions.toString(AppointmentMethodType.class, code)}));
		}
	}

	public static int toCode(AppointmentMethod value)
	{
		if (value == null || StringHelper.isNullOrEmpty(value.getValue()))
		{
			return 0;
		}
		// The table position selects the code, not the order of the constants. A value found at
		// position 4 returns 1, which fromCode maps back to Publish. Position 0 returns 4, which
		// fromCode maps to Add.
		switch (AppointmentMethod.nameTable.indexOf(StringHelper.normalizeCase((value.getValue() != null) ? value.getValue() : "")))
		{
			case 0:
				return 4;
			case 1:
				return 5;
			case 2:
				return 7;
			case 3:
				return 8;
			case 4:
				return 1;
			case 5:
				return 6;
			case 6:
				return 3;
			case 7:
				return 2;
			default:
				throw new AsposeArgumentOutOfRangeException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{value}));
		}
	}

	/**
	 * This is declared after the constants, so it is still null while they are built. That works
	 * only because the string constructor does not read it.
	 */
	private static final CharsetMap nameTable = new CharsetMap(
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}));
}

/*
 * Describes the kind of an email address as a value string plus an optional description, with six
 * shared predefined categories and user-defined custom ones. The constructor derives a display
 * text once and caches its hash. toString, hashCode and every equality method work from that text,
 * so two categories are equal exactly when their texts match.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

public class EmailAddressCategory
{
	public static final String HOME_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String WORK_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String EMAIL_1_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String EMAIL_2_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String EMAIL_3_VALUE = ResourceStringDecoder.decode(new byte[]{
	});

	/**
	 * The value strings are declared above these instances because static fields initialize in
	 * textual order and the constructor reads CUSTOM_VALUE; in the reverse order it would still be
	 * null there.
	 */
	private static final EmailAddressCategory home = new EmailAddressCategory(HOME_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getHome()
	{
		return home;
	}

	private static final EmailAddressCategory work = new EmailAddressCategory(WORK_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getWork()
	{
		return work;
	}

	private static final EmailAddressCategory custom = new EmailAddressCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getCustom()
	{
		return custom;
	}

	private static final EmailAddressCategory email1 = new EmailAddressCategory(EMAIL_1_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getEmail1()
	{
		return email1;
	}

	private static final EmailAddressCategory email2 = new EmailAddressCategory(EMAIL_2_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getEmail2()
	{
		return email2;
	}

	private static final EmailAddressCategory email3 = new EmailAddressCategory(EMAIL_3_VALUE, StringHelper.EMPTY);

	public static EmailAddressCategory getEmail3()
	{
		return email3;
	}

	private final String value;
	private final String description;
	private final String text;
	private final int hash;

	/**
	 * Public callers can only create custom categories; the predefined kinds come from the shared
	 * getters.
	 */
	public EmailAddressCategory(String description)
	{
		this(CUSTOM_VALUE, description);
	}

	EmailAddressCategory(String value, String description)
	{
		this.value = value;
		this.description = description;

		// A non-custom category's text is its value alone, so two Home categories with different
		// descriptions are equal. A custom one with a non-empty description gets a text formatted
		// from the custom value and the description. One with a null or empty description falls
		// back to the bare value.
		if (!CUSTOM_VALUE.equals(value))
		{
			this.text = value;
		}
		else
		{
			this.text = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(ResourceStringDecoder.decode(new byte[]{
			}), new Object[]{CUSTOM_VALUE, description});
		}

		// Computed once from final inputs; value must not be null, since a non-custom null value
		// leaves text null here.
		this.hash = text.hashCode();

	}

	public final String getValue()
	{
		return value;
	}

	public final String getDescription()
	{
		return description;
	}

	@Override
	public String toString()
	{
		return text;
	}

	@Override
	public int hashCode()
	{
		return this.hash;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		return IntegerFormatter.isInstance(obj, EmailAddressCategory.class) && StringHelper.equals(toString(), obj.toString());
	}

	public boolean equals(EmailAddressCategory other)
	{
		if (other == null)
		{
			return false;
		}
		return StringHelper.equals(toString(), other.toString());
	}

	public static boolean op_Equality(EmailAddressCategory a, EmailAddressCategory b)
	{
		if (a == null && b == null)
		{
			return true;
		}
		if (a == null || b == null)
		{
			return false;
		}
		return a.equals(b);
	}

	public static boolean op_Inequality(EmailAddressCategory a, EmailAddressCategory b)
	{
		return !op_Equality(a, b);
	}
}

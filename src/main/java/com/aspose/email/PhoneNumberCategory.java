/*
 * Represents a phone number category as a value plus an optional description, reduced to one
 * display text that drives toString, hashing and equality. A fixed set of shared instances covers
 * the known values, each with an empty description. The public constructor builds only custom
 * categories that carry a description. The text and its hash are computed once in the constructor,
 * so they never change afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

public class PhoneNumberCategory {
	/**
	 * These string constants must stay declared before the shared instances below. Static fields
	 * initialize in textual order and the constructor reads CUSTOM_VALUE, so moving them later
	 * would leave it null there and make construction throw.
	 */
	public static final String CUSTOM_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String HOME_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String WORK_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String OFFICE_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String MOBILE_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String FAX_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String HOME_FAX_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String WORK_FAX_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String PAGER_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String CAR_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String ISDN_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String TELEX_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String CALLBACK_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String RADIO_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String COMPANY_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String TTY_TDD_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String ASSISTANT_VALUE = ResourceStringDecoder.decode(new byte[] {});

	public static final String PRIMARY_VALUE = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * There is one shared instance per known value, each with an empty description, so the text of
	 * each one is its value alone.
	 */
	private static final PhoneNumberCategory custom = new PhoneNumberCategory(CUSTOM_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory home = new PhoneNumberCategory(HOME_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory work = new PhoneNumberCategory(WORK_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory office = new PhoneNumberCategory(OFFICE_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory mobile = new PhoneNumberCategory(MOBILE_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory fax = new PhoneNumberCategory(FAX_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory workFax = new PhoneNumberCategory(WORK_FAX_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory homeFax = new PhoneNumberCategory(HOME_FAX_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory pager = new PhoneNumberCategory(PAGER_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory car = new PhoneNumberCategory(CAR_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory isdn = new PhoneNumberCategory(ISDN_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory telex = new PhoneNumberCategory(TELEX_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory callback = new PhoneNumberCategory(CALLBACK_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory radio = new PhoneNumberCategory(RADIO_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory company = new PhoneNumberCategory(COMPANY_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory ttyTdd = new PhoneNumberCategory(TTY_TDD_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory assistant = new PhoneNumberCategory(ASSISTANT_VALUE, StringHelper.EMPTY);

	private static final PhoneNumberCategory primary = new PhoneNumberCategory(PRIMARY_VALUE, StringHelper.EMPTY);

	/**
	 * Each getter returns the same shared instance on every call. Comparisons should still use
	 * equals or op_Equality, because a category built by the public constructor with an empty
	 * description equals getCustom() without being the same object.
	 */
	public static PhoneNumberCategory getCustom() {
		return custom;
	}

	public static PhoneNumberCategory getHome() {
		return home;
	}

	public static PhoneNumberCategory getWork() {
		return work;
	}

	public static PhoneNumberCategory getOffice() {
		return office;
	}

	public static PhoneNumberCategory getMobile() {
		return mobile;
	}

	public static PhoneNumberCategory getFax() {
		return fax;
	}

	public static PhoneNumberCategory getHomeFax() {
		return homeFax;
	}

	public static PhoneNumberCategory getWorkFax() {
		return workFax;
	}

	public static PhoneNumberCategory getPager() {
		return pager;
	}

	public static PhoneNumberCategory getCar() {
		return car;
	}

	public static PhoneNumberCategory getIsdn() {
		return isdn;
	}

	public static PhoneNumberCategory getTelex() {
		return telex;
	}

	public static PhoneNumberCategory getCallback() {
		return callback;
	}

	public static PhoneNumberCategory getRadio() {
		return radio;
	}

	public static PhoneNumberCategory getCompany() {
		return company;
	}

	public static PhoneNumberCategory getTtyTdd() {
		return ttyTdd;
	}

	public static PhoneNumberCategory getAssistant() {
		return assistant;
	}

	public static PhoneNumberCategory getPrimary() {
		return primary;
	}

	private final String value;

	private final String description;

	private final String text;

	private final int hash;

	/**
	 * Always makes a custom category. For example, new PhoneNumberCategory("Main") keeps
	 * CUSTOM_VALUE as its value and builds its text from CUSTOM_VALUE and "Main". A null or empty
	 * description leaves the text equal to CUSTOM_VALUE alone.
	 */
	public PhoneNumberCategory(String description) {
		this(CUSTOM_VALUE, description);
	}

	/**
	 * The value must not be null. A null value does not match CUSTOM_VALUE, so it becomes the
	 * text, and text.hashCode() below then throws.
	 */
	PhoneNumberCategory(String value, String description) {
		this.value = value;
		this.description = description;

		// A description only appears in the text of custom categories. For any other value it is
		// stored and returned by getDescription but ignored by toString, equals and hashCode.
		if (!CUSTOM_VALUE.equals(value)) {
			text = value;
		} else {

			if (StringHelper.isNullOrEmpty(description)) {
				text = value;
			} else {
				text = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
						new Object[] { CUSTOM_VALUE, description });
			}
		}
		// The hash is cached here because the text is final and cannot change after construction.
		hash = text.hashCode();
	}

	public final String getValue() {
		return value;
	}

	public final String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return text;
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// When the conversion gives null, the argument is not a category and the result is false.
		// Otherwise the typed overload decides.
		PhoneNumberCategory value = IntegerFormatter.as(obj, PhoneNumberCategory.class);

		return value == null ? false : this.equals(value);

	}

	/**
	 * Two nulls are equal, a single null is not, and any other pair goes through equals.
	 * op_Inequality below is its negation.
	 */
	public static boolean op_Equality(PhoneNumberCategory x, PhoneNumberCategory y) {
		if (x == null && y == null) {
			return true;
		}
		if (x == null || y == null) {
			return false;
		}
		return x.equals(y);

	}

	public static boolean op_Inequality(PhoneNumberCategory x, PhoneNumberCategory y) {
		return !op_Equality(x, y);
	}

	/**
	 * Two categories are equal exactly when their texts match, so value and description matter
	 * only through the text. This agrees with hashCode, which hashes the same text.
	 */
	public boolean equals(PhoneNumberCategory obj) {
		if (obj == null) {
			return false;
		}
		return StringHelper.areEqual(this.toString(), obj.toString());

	}
}

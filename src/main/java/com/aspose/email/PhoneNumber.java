/*
 * Holds one phone number with its category and a preferred flag, and gives it value semantics.
 * Equality compares the formatted text built from the category and the number. Hashing uses the
 * number alone, and ordering compares the numbers.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

public class PhoneNumber implements Comparable<PhoneNumber> {

	private boolean prefered;

	private PhoneNumberCategory category;

	private String number;

	public final boolean getPrefered() {
		return prefered;
	}

	public final void setPrefered(boolean value) {
		prefered = value;
	}

	public final PhoneNumberCategory getCategory() {
		return category;
	}

	public final void setCategory(PhoneNumberCategory value) {
		category = value;
	}

	public final String getNumber() {
		return number;
	}

	public final void setNumber(String value) {
		number = value;
	}

	@Override
	public String toString() {
		// Formats the category and the number into one string. Every equals overload compares this
		// text, so changing the format changes which numbers count as equal.
		return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
				new Object[] { getCategory(), getNumber() });
	}

	@Override
	public int hashCode() {
		// A null number hashes to 0 instead of throwing.
		return getNumber() == null ? 0 : getNumber().hashCode();
	}

	/**
	 * Rejects null with an argument-null exception. Otherwise it returns the hash of the argument,
	 * not of this instance.
	 */
	public int hashCode(PhoneNumber obj) {
		if (obj == null) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		if (!IntegerFormatter.isInstance(obj, PhoneNumber.class)) {
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return ((PhoneNumber) obj).hashCode();
	}

	public final boolean equals(PhoneNumber obj) {
		if (obj == null) {
			return false;
		}
		return StringHelper.areEqual(this.toString(), obj.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!IntegerFormatter.isInstance(obj, PhoneNumber.class)) {
			return false;
		}
		return this.equals((PhoneNumber) obj);
	}

	/**
	 * Two nulls are equal and a single null is not. Any other pair is decided by x.equals(y),
	 * which compares the formatted text.
	 */
	public final boolean equals(PhoneNumber x, PhoneNumber y) {
		if (x == null && y == null) {
			return true;
		}
		if (x == null || y == null) {
			return false;
		}
		if (!IntegerFormatter.isInstance(x, PhoneNumber.class)) {
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return x.equals(y);

	}

	/**
	 * Static form of the same null rules, and op_Inequality is simply its negation.
	 */
	public static boolean op_Equality(PhoneNumber x, PhoneNumber y) {
		if (x == null && y == null) {
			return true;
		}
		if (x == null || y == null) {
			return false;
		}
		return x.equals(y);

	}

	public static boolean op_Inequality(PhoneNumber x, PhoneNumber y) {
		return !op_Equality(x, y);
	}

	@Override
	public final int compareTo(PhoneNumber obj) {
		// A null argument sorts before any phone number, because this method returns 1 for it.
		if (obj == null) {
			return 1;
		}
		return StringHelper.compare(this.getNumber(), obj.getNumber(), (short) 3);

	}
}

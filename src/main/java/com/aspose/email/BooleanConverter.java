/*
 * Converts an object to a boolean. A Boolean is unboxed. A String gives true only when it matches
 * one of two decoded resource strings, ignoring case, under the current culture. Anything else,
 * null included, gives false.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.globalization.CultureHelper;

class BooleanConverter {
	private static final Object syncRoot = new Object();

	public static boolean toBoolean(Object value) {
		if (IntegerFormatter.isInstance(value, Boolean.class)) {
			return IntegerFormatter.unbox(value, boolean.class).booleanValue();
		}
		if (IntegerFormatter.isInstance(value, String.class)) {
			String str = (String) ((value instanceof String) ? value : null);
			if (StringHelper.compareWithCulture(str, ResourceStringDecoder.decode(new byte[] {}), true,
					CultureHelper.getCulture()) == 0) {
				return true;
			}
			if (StringHelper.compareWithCulture(str, ResourceStringDecoder.decode(new byte[] {}), true,
					CultureHelper.getCulture()) == 0) {
				return true;
			}
		}
		return false;
	}
}

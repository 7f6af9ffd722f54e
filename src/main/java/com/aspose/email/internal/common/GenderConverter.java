package com.aspose.email.internal.common;

/**
 * A contact's gender as the MAPI PidTagGender value (a 16-bit integer: 0 unspecified, 1 female, 2 male).
 */
public class GenderConverter {

    protected GenderConverter() {
    }

    public static short toMapiGender(int gender) {
        // Any other value, such as 3 or -1, becomes 0, which means unspecified.
        return gender == 1 || gender == 2 ? (short) gender : 0;
    }
}

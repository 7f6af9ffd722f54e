package com.aspose.email.internal.core;

/**
 * Conversions of the .NET Convert class; see NumberUtil.
 */
public class ConvertHelper extends NumberUtil {

    protected ConvertHelper() {
    }

    public static long toUInt32(Object value) {
        long v = toInt64(value);
        // The limit 0xFFFFFFFF (4294967295) fits in a long, so the check itself cannot wrap.
        if (v < 0 || v > 0xFFFFFFFFL) {
            throw new ArithmeticException("Value was either too large or too small for a UInt32.");
        }
        return v;
    }

    public static int fromInt32(int value) {
        return value;
    }

    /** XML/JSON text of a boolean. */
    public static String fromBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /** Base64 text; options 1 (InsertLineBreaks) breaks the lines every 76 characters with CR LF. */
    public static String bytesToString(byte[] data, int options) {
        String s = toBase64String(data);
        if ((options & 1) == 0) {
            return s;
        }
        // Capacity allows two break characters for every 76 characters, that is length / 38; 152
        // characters make two lines and one CR LF.
        StringBuilder sb = new StringBuilder(s.length() + s.length() / 38);
        for (int i = 0; i < s.length(); i += 76) {
            if (i > 0) {
                sb.append("\r\n");
            }
            sb.append(s, i, Math.min(s.length(), i + 76));
        }
        return sb.toString();
    }
}

/*
 * Reimplements .NET composite and numeric formatting on Java. format walks the pattern, expands
 * each placeholder through formatValue and pads it to its alignment. formatValue maps booleans,
 * bytes and other values to .NET text and sends numbers to formatNumber, which picks a standard
 * format by its letter and optional one- or two-digit precision, or hands anything else to custom,
 * a DecimalFormat with .NET section choice. A null locale means Locale.US symbols throughout.
 */
package com.aspose.email.internal.lang;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * .NET composite formatting: "{index[,alignment][:format]}" items, "{{" and "}}" escapes, and the
 * standard (C, D, E, F, G, N, P, R, X) and custom ("0.00", "#,##0") numeric format strings.
 */
public final class CompositeFormat {

    private CompositeFormat() {
    }

    public static String format(Locale locale, String format, Object... args) {
        if (format == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("format");
        }
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int n = format.length();
        int i = 0;
        while (i < n) {
            char c = format.charAt(i);
            if (c == '{') {
                // A doubled brace is a literal '{', checked before any placeholder, so "{{0}}"
                // comes out as "{0}".
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // The item runs to the first '}', so a format part can't contain a closing brace;
                // an unclosed '{' is a FormatException.
                int end = format.indexOf('}', i);
                if (end < 0) {
                    throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
                }
                String item = format.substring(i + 1, end);
                i = end + 1;
                String fmt = null;
                // The colon is split off before the comma, so in "{0,8:N2}" the format is "N2" and
                // the alignment 8, while a comma after the colon stays in the format.
                int colon = item.indexOf(':');
                if (colon >= 0) {
                    fmt = item.substring(colon + 1);
                    item = item.substring(0, colon);
                }
                int alignment = 0;
                int comma = item.indexOf(',');
                if (comma >= 0) {
                    // A non-numeric alignment here, or index below, raises Java's
                    // NumberFormatException from parseInt rather than FormatException.
                    alignment = Integer.parseInt(item.substring(comma + 1).trim());
                    item = item.substring(0, comma);
                }
                int index = Integer.parseInt(item.trim());
                if (args == null || index >= args.length) {
                    throw new com.aspose.email.system.exceptions.FormatException(
                            "Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                }
                String text = formatValue(args[index], fmt, locale);
                // Positive alignment pads on the left and negative on the right; wider text is
                // never cut. Example: "{0,5:D3}" with 7 gives "007" and pad 2, so "  007";
                // "{0,-3}" with 7 gives "7  ".
                int pad = Math.abs(alignment) - text.length();
                if (pad > 0 && alignment > 0) {
                    pad(sb, pad);
                }
                sb.append(text);
                if (pad > 0 && alignment < 0) {
                    pad(sb, pad);
                }
            } else if (c == '}') {
                sb.append('}');
                // A lone '}' is copied as it is, and "}}" gives a single '}'.
                i += (i + 1 < n && format.charAt(i + 1) == '}') ? 2 : 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static void pad(StringBuilder sb, int count) {
        for (int k = 0; k < count; k++) {
            sb.append(' ');
        }
    }

    /** Formats one value as .NET's IFormattable.ToString(format) would. */
    public static String formatValue(Object value, String fmt, Locale locale) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        // So (byte) -1 becomes 255 before any format is applied.
        if (value instanceof Byte) {
            // a .NET byte is unsigned
            value = Integer.valueOf(((Byte) value) & 0xFF);
        }
        // With no format, doubles and floats go through "G" so 1.0 prints as "1"; other values use
        // toString.
        if (fmt == null || fmt.length() == 0) {
            if (value instanceof Double || value instanceof Float) {
                return formatNumber((Number) value, "G", locale);
            }
            return value.toString();
        }
        if (value instanceof Number) {
            return formatNumber((Number) value, fmt, locale);
        }
        // A char prints unchanged whatever the format.
        if (value instanceof Character && fmt.length() > 0) {
            return value.toString();
        }
        // Other values get a public toString(String) when their class has one, found by
        // reflection; if none exists or the call fails, plain toString is used.
        try {
            java.lang.reflect.Method m = value.getClass().getMethod("toString", String.class);
            return String.valueOf(m.invoke(value, fmt));
        } catch (ReflectiveOperationException e) {
            return value.toString();
        }
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte
                || n instanceof BigInteger;
    }

    private static DecimalFormatSymbols symbols(Locale locale) {
        // No locale means US symbols: '.' decimal point, ',' grouping and the dollar sign.
        return DecimalFormatSymbols.getInstance(locale == null ? Locale.US : locale);
    }

    public static String formatNumber(Number value, String fmt, Locale locale) {
        if (value instanceof com.aspose.email.internal.core.Decimal) {
            value = ((com.aspose.email.internal.core.Decimal) value).toBigDecimal();
        }
        if (fmt == null || fmt.length() == 0) {
            fmt = "G";
        }
        char kind = Character.toUpperCase(fmt.charAt(0));
        String rest = fmt.substring(1);
        // The letter matches in either case and the rest must be empty or one or two digits: "x4"
        // and "N2" are standard, "N123" and "0.00" go to custom.
        boolean standard = "CDEFGNPRX".indexOf(kind) >= 0 && (rest.length() == 0 || rest.matches("\\d{1,2}"));
        if (!standard) {
            return custom(value, fmt, locale);
        }
        // -1 marks that no precision was given.
        int precision = rest.length() == 0 ? -1 : Integer.parseInt(rest);
        DecimalFormatSymbols sym = symbols(locale);
        switch (kind) {
            case 'X': {
                long v = value.longValue();
                String hex;
                // Hex follows the value's own width: Short -1 gives "ffff", Integer -1 "ffffffff",
                // Long -1 sixteen f's. Bytes from formatValue are already Integers, so only direct
                // callers reach the byte mask; non-integral values are truncated by longValue
                // first.
                if (value instanceof Byte) {
                    hex = Integer.toHexString(v < 0 ? (int) (v & 0xFF) : (int) v);
                } else if (value instanceof Short) {
                    hex = Integer.toHexString((int) (v & 0xFFFF));
                } else if (value instanceof Integer) {
                    hex = Integer.toHexString((int) v);
                } else {
                    hex = Long.toHexString(v);
                }
                // Only an upper-case 'X' upper-cases the digits; precision is a minimum width
                // filled with zeros, so 255 with "X4" is "00FF".
                if (fmt.charAt(0) == 'X') {
                    hex = hex.toUpperCase(Locale.ROOT);
                }
                return zeroPad(hex, precision);
            }
            case 'D': {
                long v = value.longValue();
                String digits = Long.toString(Math.abs(v));
                // Math.abs(Long.MIN_VALUE) is still negative, so its text keeps a '-' that is
                // dropped here before the sign is added back. Example: -42 with "D5" gives
                // "-00042".
                if (v == Long.MIN_VALUE) {
                    digits = digits.substring(1);
                }
                return (v < 0 ? "-" : "") + zeroPad(digits, precision);
            }
            case 'F':
            case 'N':
            case 'C':
            case 'P': {
                // NaN and infinities print as words, skipping all patterns.
                String special = nonFinite(value);
                if (special != null) {
                    return special;
                }
                BigDecimal d = toBigDecimal(value);
                if (kind == 'P') {
                    // P scales by 100 exactly on the BigDecimal, before any rounding.
                    d = d.movePointRight(2);
                }
                // Two decimals unless a precision is given; F has no grouping, while N, C and P
                // group thousands. Example: 0.1234 with "P1" becomes 12.34, pattern "#,##0.0",
                // then "12.3 %"; 1234.5 with "N" under US symbols is "1,234.50".
                int digits = precision < 0 ? 2 : precision;
                StringBuilder p = new StringBuilder(kind == 'F' ? "0" : "#,##0");
                if (digits > 0) {
                    p.append('.');
                    for (int k = 0; k < digits; k++) {
                        p.append('0');
                    }
                }
                DecimalFormat df = new DecimalFormat(p.toString(), sym);
                // Halves round away from zero, so 2.5 with "F0" is "3".
                df.setRoundingMode(java.math.RoundingMode.HALF_UP);
                String s = df.format(d);
                if (kind == 'P') {
                    return s + " %";
                }
                if (kind == 'C') {
                    // The locale's currency symbol always goes first, with no space.
                    return sym.getCurrencySymbol() + s;
                }
                return s;
            }
            case 'E': {
                String special = nonFinite(value);
                if (special != null) {
                    return special;
                }
                // Java's %E writes at least two exponent digits; the exponent is reparsed and
                // padded to three with an explicit sign, so 1234.5 with "E2" goes from "1.23E+03"
                // to "1.23E+003". A lower-case 'e' in the format gives a lower-case exponent
                // letter.
                int digits = precision < 0 ? 6 : precision;
                String s = String.format(Locale.ROOT, "%." + digits + "E", value.doubleValue());
                int e = s.indexOf('E');
                String mant = s.substring(0, e);
                int exp = Integer.parseInt(s.substring(e + 1));
                String es = zeroPad(Integer.toString(Math.abs(exp)), 3);
                String r = mant + (fmt.charAt(0) == 'e' ? "e" : "E") + (exp < 0 ? "-" : "+") + es;
                // The mantissa was built with Locale.ROOT, so its '.' is swapped for the locale's
                // decimal separator last.
                return r.replace('.', sym.getDecimalSeparator());
            }
            default: {
                // G and R
                if (isIntegral(value)) {
                    // Integral values ignore any precision and print in full.
                    return value.toString();
                }
                // BigDecimal values drop trailing zeros, so 1.500 prints "1.5".
                if (value instanceof BigDecimal) {
                    return ((BigDecimal) value).stripTrailingZeros().toPlainString();
                }
                String special = nonFinite(value);
                if (special != null) {
                    return special;
                }
                double d = value.doubleValue();
                // Without a precision, float keeps 7 significant digits and every other type 15.
                int digits = precision > 0 ? precision : (value instanceof Float ? 7 : 15);
                // R prints Java's shortest round-trip text in plain notation, so 1.0E10 becomes
                // "10000000000".
                if (kind == 'R') {
                    digits = value instanceof Float ? 9 : 17;
                    String shortest = value instanceof Float ? Float.toString(value.floatValue()) : Double.toString(d);
                    return generalFromJava(shortest, sym);
                }
                // The exact binary value is rounded to the significant digits with half-even
                // rounding, so 0.1 becomes 0.100000000000000 and, stripped, "0.1".
                BigDecimal bd = new BigDecimal(d).round(new java.math.MathContext(digits, java.math.RoundingMode.HALF_EVEN));
                String s = bd.stripTrailingZeros().toPlainString();
                if (bd.compareTo(BigDecimal.ZERO) != 0) {
                    // exp is the power of ten of the leading digit. Scientific form is used below
                    // 1E-5 or once exp reaches the digit count: 1.234E-6 has exp -6 and prints
                    // "1.234E-06", 0.00001234 has exp -5 and stays plain, 1E20 prints "1E+20".
                    int exp = bd.precision() - bd.scale() - 1;
                    if (exp < -5 || exp >= digits) {
                        s = String.format(Locale.ROOT, "%." + Math.max(0, bd.stripTrailingZeros().precision() - 1) + "E", bd);
                        int e = s.indexOf('E');
                        int x = Integer.parseInt(s.substring(e + 1));
                        s = s.substring(0, e) + "E" + (x < 0 ? "-" : "+") + zeroPad(Integer.toString(Math.abs(x)), 2);
                    }
                } else {
                    // Zero prints as "0" whatever the precision.
                    s = "0";
                }
                return s.replace('.', sym.getDecimalSeparator());
            }
        }
    }

    private static String generalFromJava(String s, DecimalFormatSymbols sym) {
        // Plain notation with trailing zeros removed and the locale's decimal separator.
        return new BigDecimal(s).stripTrailingZeros().toPlainString().replace('.', sym.getDecimalSeparator());
    }

    private static String nonFinite(Number value) {
        if (value instanceof Double || value instanceof Float) {
            double d = value.doubleValue();
            if (Double.isNaN(d)) {
                return "NaN";
            }
            if (Double.isInfinite(d)) {
                return d > 0 ? "Infinity" : "-Infinity";
            }
        }
        return null;
    }

    private static BigDecimal toBigDecimal(Number value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (isIntegral(value)) {
            return new BigDecimal(value.toString());
        }
        // Floating values pass through Double.toString, so 0.1 stays 0.1 rather than its full
        // binary expansion.
        return new BigDecimal(Double.toString(value.doubleValue()));
    }

    private static String zeroPad(String digits, int width) {
        StringBuilder sb = new StringBuilder();
        // Left-pads with zeros up to width; text already that wide, or a width of -1, comes back
        // unchanged.
        for (int k = digits.length(); k < width; k++) {
            sb.append('0');
        }
        return sb.append(digits).toString();
    }

    /** Custom numeric format strings; the .NET syntax for 0, #, '.', ',' and literals matches DecimalFormat closely. */
    private static String custom(Number value, String fmt, Locale locale) {
        String pattern = fmt;
        String[] sections = splitSections(fmt);
        double dv = value.doubleValue();
        // A negative value with a second section uses it and is negated, so the section's literals
        // carry the sign: -1.5 with "0.0;(0.0)" gives "(1.5)". A third section serves only exact
        // zero; otherwise the first applies, and with one section DecimalFormat adds its own minus
        // sign.
        if (sections.length > 1 && dv < 0) {
            pattern = sections[1];
            value = toBigDecimal(value).negate();
        } else if (sections.length > 2 && dv == 0) {
            pattern = sections[2];
        } else {
            pattern = sections[0];
        }
        try {
            DecimalFormat df = new DecimalFormat(pattern, symbols(locale));
            df.setRoundingMode(java.math.RoundingMode.HALF_UP);
            return df.format(toBigDecimal(value));
        } catch (IllegalArgumentException e) {
            return pattern;
        }
    }

    private static String[] splitSections(String fmt) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<String>();
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i < fmt.length(); i++) {
            char c = fmt.charAt(i);
            // Single and double quotes toggle the same flag, so a ';' between any pair of quotes
            // doesn't split; with no ';' there is one section.
            if (c == '\'' || c == '"') {
                quoted = !quoted;
            } else if (c == ';' && !quoted) {
                parts.add(fmt.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(fmt.substring(start));
        return parts.toArray(new String[0]);
    }
}

package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/// <summary>
/// Escaping and unescaping of names and values for XML, HTML, URIs and form data.
/// </summary>
final class FieldNameHelper {
    /**
     * Upper-case hex digits for the %XX escapes of escapeUri.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private FieldNameHelper() {
    }

    /// <summary>
    /// Escapes the markup characters of a text for XML content and attribute values.
    /// </summary>
    static String escape(String value) {
        // Null gives an empty string, never null.
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe is escaped too, so the result fits single-quoted attributes.
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /// <summary>
    /// Escapes a text for the HTML header of a converted message.
    /// </summary>
    static String escapeValue(String value) {
        return encode(value);
    }

    /// <summary>
    /// HTML-encodes a text: markup characters and characters outside ASCII become character references.
    /// </summary>
    static String encode(String value) {
        // Null gives an empty string. Unlike escape, this leaves the apostrophe alone.
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default:
                    // Only 160 to 255 become numeric references ('é', 233, gives "&#233;"); 127 to
                    // 159 and chars above 255 pass through unchanged.
                    if (c >= 160 && c < 256) {
                        sb.append("&#").append((int) c).append(';');
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /// <summary>
    /// Replaces the XML/HTML character references of a text with the characters.
    /// </summary>
    static String decodeText(String value) {
        // With no '&' the input itself is returned, null included.
        if (value == null || value.indexOf('&') < 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.length());
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            int end = c == '&' ? value.indexOf(';', i) : -1;
            // Only references with 1 to 9 characters between '&' and the first ';' are tried, as
            // in "&amp;". Longer or unclosed runs are copied unchanged.
            if (end > i + 1 && end - i <= 10) {
                String entity = value.substring(i + 1, end);
                String replacement = null;
                if (entity.equals("amp")) replacement = "&";
                else if (entity.equals("lt")) replacement = "<";
                else if (entity.equals("gt")) replacement = ">";
                else if (entity.equals("quot")) replacement = "\"";
                else if (entity.equals("apos")) replacement = "'";
                else if (entity.equals("nbsp")) replacement = "\u00a0";
                else if (entity.startsWith("#")) {
                    try {
                        // "#x41" and "#65" both give "A". NumberFormatException and the exception
                        // toChars throws for a value beyond the code point range are
                        // IllegalArgumentExceptions, so the reference is kept as text.
                        int code = (entity.length() > 1 && (entity.charAt(1) == 'x' || entity.charAt(1) == 'X'))
                                ? Integer.parseInt(entity.substring(2), 16)
                                : Integer.parseInt(entity.substring(1));
                        // Code points above 0xFFFF become a surrogate pair.
                        replacement = new String(Character.toChars(code));
                    } catch (IllegalArgumentException e) {
                        replacement = null;
                    }
                }
                if (replacement != null) {
                    sb.append(replacement);
                    i = end + 1;
                    continue;
                }
            }
            // An unknown reference such as "&copy;" is copied one character at a time, so a later
            // '&' inside it is still checked.
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /// <summary>
    /// Gets the text of a value read from a server response; null gives an empty text.
    /// </summary>
    static String valueToString(String value) {
        // Null gives an empty string; surrounding white space is trimmed.
        return value == null ? "" : value.trim();
    }

    /// <summary>
    /// Gets the text of a field value with its character references replaced.
    /// </summary>
    static String decodeValue(String value) {
        // The trim runs before decoding, so an "&nbsp;" at either end survives as U+00A0.
        return decodeText(valueToString(value));
    }

    /// <summary>
    /// Gets a field value as one line: line breaks and runs of white space become single spaces.
    /// </summary>
    static String normalize(String value) {
        if (value == null) {
            return "";
        }
        // Without UNICODE_CHARACTER_CLASS, \s matches only ASCII white space, so U+00A0 is kept.
        return value.replaceAll("\\s+", " ").trim();
    }

    /// <summary>
    /// Form-encodes a text (application/x-www-form-urlencoded, UTF-8).
    /// </summary>
    static String urlEncode(String value) {
        // Null gives an empty string, while urlDecode returns null for null.
        if (value == null) {
            return "";
        }
        try {
            // Spaces become '+', not "%20". The platform always supports UTF-8, so the catch only
            // satisfies the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AsposeException(e);
        }
    }

    /// <summary>
    /// Decodes a form-encoded text (application/x-www-form-urlencoded, UTF-8).
    /// </summary>
    static String urlDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // '+' decodes to a space. A '%' without two hex digits makes URLDecoder throw
            // IllegalArgumentException.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AsposeException(e);
        }
    }

    /// <summary>
    /// Escapes the characters of an address that may not stand in a URI (spaces, controls, non-ASCII...)
    /// as UTF-8 %XX sequences; reserved characters and existing escapes are kept.
    /// </summary>
    static String escapeUri(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        // Works on UTF-8 bytes, so 'é' gives "%C3%A9" and a space gives "%20".
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        for (byte b : bytes) {
            int c = b & 0xff;
            // Printable ASCII from 33 to 126 is kept, except the listed characters. That lets '%'
            // from existing escapes and reserved characters such as '/', '?' and '#' through.
            if (c > 32 && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) {
                sb.append((char) c);
            } else {
                sb.append('%').append(HEX[c >> 4]).append(HEX[c & 15]);
            }
        }
        return sb.toString();
    }

    /// <summary>
    /// Replaces the UTF-8 %XX escapes of a URI part with the characters.
    /// </summary>
    static String unescape(String value) {
        return decode(value, TextEncoding.getUtf8());
    }

    /// <summary>
    /// Replaces the %XX escapes of a URI part with the characters (UTF-8).
    /// </summary>
    static String decodeName(String value) {
        return unescape(value);
    }

    /// <summary>
    /// Replaces the %XX escapes of a text with the characters, the bytes read in the given encoding.
    /// </summary>
    static String decode(String value, TextEncoding encoding) {
        // With no '%' the input itself is returned, null included.
        if (value == null || value.indexOf('%') < 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.length());
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            // Consecutive escapes are gathered first, so a multi-byte sequence decodes as one
            // character: "%C3%A9" gives "é" in UTF-8.
            if (c == '%' && i + 2 < value.length()
                    && Character.digit(value.charAt(i + 1), 16) >= 0 && Character.digit(value.charAt(i + 2), 16) >= 0) {
                pending.write((Character.digit(value.charAt(i + 1), 16) << 4) | Character.digit(value.charAt(i + 2), 16));
                i += 3;
                continue;
            }
            // Bytes are decoded before any literal character is appended. Unlike urlDecode, '+'
            // stays '+'.
            if (pending.size() > 0) {
                sb.append(encoding.getString(pending.toByteArray()));
                pending.reset();
            }
            sb.append(c);
            i++;
        }
        if (pending.size() > 0) {
            sb.append(encoding.getString(pending.toByteArray()));
        }
        return sb.toString();
    }

    /// <summary>
    /// Gets the last segment of a path or address.
    /// </summary>
    static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int end = path.length();
        // Trailing separators are skipped: "a/b/" gives "b", and "///" gives "".
        while (end > 0 && (path.charAt(end - 1) == '/' || path.charAt(end - 1) == '\\')) {
            end--;
        }
        // Both '/' and '\' count, so "C:\dir\f.txt" gives "f.txt". With no separator, start is 0.
        int start = Math.max(path.lastIndexOf('/', end - 1), path.lastIndexOf('\\', end - 1)) + 1;
        return path.substring(start, end);
    }
}

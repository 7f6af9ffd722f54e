/*
 * Converts mailbox names between Java strings and their IMAP wire form. Encoding writes '&' as
 * "&-" and turns each run of non-ASCII characters into UTF-7 text with ',' in place of '/'.
 * Decoding reverses every '&'...'-' section.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;

class ValueEncoder {

    public static String encodeMailboxName(String mailboxName) {
        if (StringHelper.isNullOrEmpty(mailboxName)) {
            return mailboxName;
        }
        String x = StringHelper.replace(StringHelper.replace(mailboxName, "\"", ResourceStringDecoder.decode(new byte[] {  })), "&", "&-");
        StringAccumulator result = new StringAccumulator();
        int lastIndex = 0;
        for (int i = 0; i < x.length(); i++) {
            if (x.charAt(i) > '~' || x.charAt(i) < ' ') {
                if (i > 0) {
                    result.append(x, lastIndex, i - lastIndex);
                }

                // collect the run of characters to be encoded
                int nonAscii = i;
                i++;
                while (i < x.length() && x.charAt(i) > '\u007f') {
                    i++;
                }

                // The UTF-7 bytes are read back as ASCII, '/' is swapped for ',', and the first
                // character is dropped before formatting.
                byte[] data = CodePage.getUtf7().getBytes(StringHelper.substring(x, nonAscii, i
                    - nonAscii));
                String y = CodePage.getAscii().getString(data);
                result.appendFormat(ResourceStringDecoder.decode(new byte[] {  }), new Object[] { StringHelper.substring(
                    StringHelper.replace(y, '/', ','), 1) });
                lastIndex = i;
            }

        }

        // Copies the plain tail after the last run; example: "A&B" becomes "A&-B" and, having no
        // run, is copied whole here.
        if (lastIndex < x.length()) {
            result.append(StringHelper.substring(x, lastIndex, x.length() - lastIndex));
        }

        return result.toString();
    }

    public static String decodeMailboxName(String encodedName) {
        // Null, empty and '&'-free names cannot hold encoded sections and are returned unchanged.
        if (StringHelper.isNullOrEmpty(encodedName) || !StringHelper.contains(encodedName, "&")) {
            return encodedName;
        }

        StringAccumulator result = new StringAccumulator();
        int start = 0;
        do {
            int toBase64 = StringHelper.indexOf(encodedName, '&', start);
            if (toBase64 < 0) {
                break;
            }

            result.append(encodedName, start, toBase64 - start);
            start = toBase64 + 1;
            toBase64 = start < encodedName.length()
                       ? StringHelper.indexOf(encodedName, '-', start) : -1;
            // Example "A&-B": the '-' sits right at start, so a literal '&' is appended and the
            // result is "A&B". A longer section is prefixed with '+', has ',' turned back into
            // '/', and is decoded as UTF-7 together with its closing '-'.
            if (toBase64 > start) {
                byte[] data = CodePage.getAscii().getBytes(StringHelper.concat(new String[] { "+",
                        StringHelper.replace(StringHelper.substring(encodedName, start,
                            toBase64 - start + 1), ',', '/') }));
                result.append(CodePage.getUtf7().getString(data));
            } else {
                result.append('&');
            }

            // When no '-' follows, start stays just past the '&' and scanning resumes there.
            if (toBase64 > 0) {
                start = toBase64 + 1;
            }

        } while (start < encodedName.length());

        if (start < encodedName.length()) {
            result.append(encodedName, start, encodedName.length() - start);
        }

        return result.toString();
    }
}

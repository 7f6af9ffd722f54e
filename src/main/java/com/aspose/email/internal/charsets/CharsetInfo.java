/*
 * Wraps an EncodingInfo for a code page: forCodePage looks the encoding up through TextEncoding
 * and passes its code page, web name and display name to a new EncodingInfo, which the getter
 * returns.
 */
package com.aspose.email.internal.charsets;

import com.aspose.email.internal.encoding.EncodingInfo;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextEncoding;

/**
 * The description of the encoding of a code page.
 */
public class CharsetInfo {

    private final EncodingInfo info;

    private CharsetInfo(EncodingInfo info) {
        this.info = info;
    }

    public static CharsetInfo forCodePage(int codePage) {
        Encoding e = TextEncoding.getByCodePage(codePage);
        return new CharsetInfo(new EncodingInfo(e.getCodePage(), e.getWebName(), e.getDisplayName()));
    }

    public EncodingInfo getEncodingInfo() {
        return info;
    }
}

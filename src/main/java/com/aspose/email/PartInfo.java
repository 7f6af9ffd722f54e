/*
 * Holds the metadata of one MIME part, filled through setters, and derives a numeric transfer kind
 * from the stored encoding name.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

/**
 <b>PartInfo</b> — metadata of a MIME part.
 */
class PartInfo {

    private ContentType contentType;
    private ContentDisposition contentDisposition;
    private String name;
    private String description;
    private String contentId;
    private String encoding;
    private String charset;
    private long size;
    private int partNumber;
    private int lineCount;

    final ContentType getContentType() {
        return contentType;
    }

    final void setContentType(ContentType value) {
        this.contentType = value;
    }

    final ContentDisposition getContentDisposition() {
        return contentDisposition;
    }

    final void setContentDisposition(ContentDisposition value) {
        this.contentDisposition = value;
    }

    final String getName() {
        return name;
    }

    final void setName(String value) {
        this.name = value;
    }

    final String getDescription() {
        return description;
    }

    final void setDescription(String value) {
        this.description = value;
    }

    final String getContentId() {
        return contentId;
    }

    final void setContentId(String value) {
        this.contentId = value;
    }

    final void setCharset(String value) {
        this.charset = value;
    }

    final void setEncoding(String value) {
        this.encoding = value;
    }

    final void setSize(long value) {
        this.size = value;
    }

    final void setPartNumber(int value) {
        this.partNumber = value;
    }

    final void setLineCount(int value) {
        this.lineCount = value;
    }

    /**
     Maps {@link #encoding} to a numeric transfer kind; 3 when it
     is unset or not recognised.
     */
    final int getTransferKind() {
        // Unset or empty encoding gives kind 3, the same value as an unrecognised name.
        if (StringHelper.isNullOrEmpty(encoding))
            return 3;
        // Lookup is case-insensitive because the name is lowercased first; index 0 maps to 1,
        // index 1 to 0, index 2 to 2, and index 3 or no match to 3.
        switch (transferKinds.indexOf(StringHelper.toLowerCase(encoding))) {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Four decoded encoding names in the order the switch above depends on; reordering them
     * changes the returned kinds.
     */
    private static final CharsetMap transferKinds = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}

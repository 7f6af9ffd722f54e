/*
 * Holds two independent boolean switches for mail conversion, both false until set, read and
 * written through plain getters and setters.
 */
package com.aspose.email;

public class MailConversionOptions {

    private boolean convertAsTnef;

    public final boolean getConvertAsTnef() {
        return convertAsTnef;
    }

    public final void setConvertAsTnef(boolean value) {
        convertAsTnef = value;
    }

    private boolean preserveEmbeddedMessageFormat;

    public final boolean getPreserveEmbeddedMessageFormat() {
        return preserveEmbeddedMessageFormat;
    }

    public final void setPreserveEmbeddedMessageFormat(boolean value) {
        preserveEmbeddedMessageFormat = value;
    }
}

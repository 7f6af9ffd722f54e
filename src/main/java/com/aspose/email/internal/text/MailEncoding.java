package com.aspose.email.internal.text;

/**
 * A text encoding used for mail content; see TextEncoding.
 */
public abstract class MailEncoding extends CodePage {

    protected MailEncoding(int codePage) {
        // Only passes the code page up; the members come from TextEncoding.
        super(codePage);
    }
}

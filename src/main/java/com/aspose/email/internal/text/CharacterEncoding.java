package com.aspose.email.internal.text;

/**
 * A text encoding; see TextEncoding (the well-known encodings are its inherited static members).
 */
public abstract class CharacterEncoding extends MailEncoding {

    /**
     * The code page goes unchanged to MailEncoding.
     */
    protected CharacterEncoding(int codePage) {
        super(codePage);
    }
}

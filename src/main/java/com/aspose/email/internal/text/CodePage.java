package com.aspose.email.internal.text;

/**
 * A text encoding identified by its code page; see TextEncoding.
 */
public abstract class CodePage extends TextEncoding {

    /**
     * Only passes the code page up; zero means the encoding is known only by its charset.
     */
    protected CodePage(int codePage) {
        super(codePage);
    }
}

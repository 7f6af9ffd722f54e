package com.aspose.email.internal.text;

/**
 * A known encoding; see EncodingDescriptor.
 */
public class CodePageEntry extends EncodingDescriptor {

    /**
     * Only passes its values up; an entry holds no state of its own.
     */
    public CodePageEntry(int codePage, String name, String displayName) {
        super(codePage, name, displayName);
    }
}

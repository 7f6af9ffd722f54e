/*
 * Exposes CodePageEntry in this package, passing the code page number, name and display name
 * straight through.
 */
package com.aspose.email.internal.encoding;

import com.aspose.email.internal.text.CodePageEntry;

/**
 * A known encoding; see EncodingDescriptor.
 */
public class EncodingInfo extends CodePageEntry {

    public EncodingInfo(int codePage, String name, String displayName) {
        super(codePage, name, displayName);
    }
}

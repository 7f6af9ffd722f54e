package com.aspose.email.internal.text;

/**
 * A known encoding: its code page, web name and display name (the .NET EncodingInfo).
 */
public class EncodingDescriptor {

    private final int codePage;
    private final String name;
    private final String displayName;

    public EncodingDescriptor(int codePage, String name, String displayName) {
        this.codePage = codePage;
        this.name = name;
        this.displayName = displayName;
    }

    public int getCodePage() {
        return codePage;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Goes through the code page cache, so it gives the cached encoding. Code page 0 gives UTF-8
     * without a byte order mark.
     */
    public Encoding getEncoding() {
        return TextEncoding.getByCodePage(codePage);
    }
}

/*
 * Holds string constants shared across the package; each is produced once, when the class is
 * initialized, by ResourceStringDecoder.decode, except itemElement, which takes the value of
 * FeedTags.ENTRY.
 */
package com.aspose.email;

// Encoded string constants.
class EncodedStrings {
    /**
     * Because these static final fields get their values from a method call, they are not
     * compile-time constants: other classes read them at run time instead of inlining them, and an
     * exception thrown while decoding any of them surfaces as an ExceptionInInitializerError on
     * first use of the class.
     */
    public static final String encodedConstant1 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant2 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant3 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant4 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant5 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant6 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant7 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant8 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant9 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant10 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant11 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant12 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant13 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant14 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant15 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant16 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant17 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant18 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant19 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant20 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant21 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant22 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant23 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant24 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant25 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant26 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant27 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant28 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant29 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant30 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant31 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant32 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant33 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant34 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant35 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant36 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant37 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant38 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant39 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant40 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant41 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant42 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant43 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant44 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant45 = ResourceStringDecoder.decode(new byte[] {});

    public static final String encodedConstant46 = ResourceStringDecoder.decode(new byte[] {});

    // The root element and the entry element of an Atom feed (the Google contacts and groups feeds).
    public static final String rootElement = ResourceStringDecoder.decode(new byte[] {});

    /**
     * Holds the same value as FeedTags.ENTRY, so the two never differ.
     */
    public static final String itemElement = FeedTags.ENTRY;
}

/*
 * Supplies thirty-one package-private string constants, each produced by ResourceStringDecoder
 * from its own byte array. All are computed together during class initialization, when any field
 * is first read, and every reader then shares the same String objects.
 */
package com.aspose.email;

/**
 * The class has no instance state; only its static fields are used.
 */
class StringConstants2
{
    /**
     * The value comes from a method call, so it is not a compile-time constant and callers read
     * the field at run time instead of copying the text into their own code.
     */
    static final String literal1 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal2 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal3 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal4 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal5 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal6 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal7 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal8 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal9 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal10 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal11 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal12 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal13 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal14 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal15 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal16 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal17 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal18 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal19 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal20 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal21 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal22 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal23 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal24 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal25 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal26 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal27 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal28 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal29 = ResourceStringDecoder.decode(new byte[] {});
    static final String literal30 = ResourceStringDecoder.decode(new byte[] {});
    /**
     * If any decode call throws, initialization of the whole class fails with
     * ExceptionInInitializerError, and later reads of any field throw NoClassDefFoundError.
     */
    static final String literal31 = ResourceStringDecoder.decode(new byte[] {});
}

/*
 * Holds package-wide defaults: when the class loads, its static initializer sets three fields
 * through initDefaults, and defaultProvider supplies the encoding for headers with no owner.
 */
package com.aspose.email;

class Defaults
{
    private static int zeroChar;
    private static boolean enabled;
    private static int counter;

    /// Supplies the encoding of headers that have no owner: the preferred text encoding.
    static final EncodingProvider defaultProvider = new EncodingProvider()
    {
        public com.aspose.email.internal.text.Encoding getEncoding()
        {
            // The preferred encoding is looked up on every call, so a change to it shows in the
            // next result.
            return com.aspose.email.internal.text.Encoding.fromCharset(PreferredEncodingHolder.instance.getPreferredTextEncoding());
        }
    };

    static
    {
        Defaults.initDefaults();
    }

    /**
     * Can be called again to reset the fields, after which getCounter returns 0.
     */
    static void initDefaults()
    {
        zeroChar = 0x30;
        enabled = true;
        counter = 0;
    }

    static int getCounter()
    {
        return counter;
    }
}

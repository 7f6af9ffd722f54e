package com.aspose.email;

public final class HtmlFormatOptions extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(HtmlFormatOptions.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 16L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 64L);
            }
        });
    }

    /**
     * Unspecified
     */
    public static final int None = 0;

    /**
     * Save as EML and write header when creating HTML.
     */
    public static final int WriteHeader = 1;

    /**
     * Write complete email address of both "From" and "To".
     */
    public static final int WriteCompleteEmailAddress = 2;

    /**
     * Write complete email address of "To".
     */
    public static final int WriteCompleteToEmailAddress = 4;

    /**
     * Write complete email address of "From".
     */
    public static final int WriteCompleteFromEmailAddress = 8;

    /**
     * Write complete email address of "Cc".
     */
    public static final int WriteCompleteCcEmailAddress = 16;

    /**
     * Write complete email address of "Bcc".
     */
    public static final int WriteCompleteBccEmailAddress = 32;

    /**
     * Display As Outlook
     **/
    public static final int DisplayAsOutlook = 64;
    private HtmlFormatOptions()
    {
    }
}

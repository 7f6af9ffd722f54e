/*
 * Option value wrapping a single keyword string, with predefined shared instances named for common
 * message flags and folder attributes. Every constructor passes OPTION_KIND to BaseOption, and the
 * overridden value accessors read and replace the stored keyword.
 */
package com.aspose.email;

class ImapKeyword extends BaseOption {
    private String keyword;
    public final static ImapKeyword SEEN = new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    public static final ImapKeyword ANSWERED =
            new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    public static final ImapKeyword FLAGGED = new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    public static final ImapKeyword DELETED = new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    public static final ImapKeyword DRAFT = new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    public static final ImapKeyword RECENT =
            new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));

    public static final ImapKeyword NOSELECT =
            new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));

    public static final ImapKeyword NOINFERIORS = new ImapKeyword(ResourceStringDecoder.decode(new byte[]{}));
    /**
     * The keyword stays null until setValue is called.
     */
    public ImapKeyword() {
        super(OPTION_KIND);
    }
    public ImapKeyword(String key) {
        super(OPTION_KIND);
        keyword = key;
    }
    /**
     * Like the other constructors, but it also passes the context to BaseOption.
     */
    public ImapKeyword(ElementContext context, String key) {
        super(OPTION_KIND, context);
        keyword = key;
    }
    @Override
    protected void setValue(String value) {
        keyword = value;
    }
    @Override
    protected String getValue() {
        return keyword;
    }
}

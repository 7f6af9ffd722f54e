/*
 * Header key that stores the text after HeaderFormatter.unquote runs on it once in the
 * constructor; getValue returns that stored result.
 */
package com.aspose.email;

class EscapedString extends HeaderKeys
{
    static final String ESCAPED_STRING_KIND = ResourceStringDecoder.decode(new byte[] {});

    public EscapedString(String value)
    {
        super(ESCAPED_STRING_KIND);
        this.escaped = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return escaped;
    }

    private final String escaped;
}

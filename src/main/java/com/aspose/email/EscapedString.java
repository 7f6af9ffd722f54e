package com.aspose.email;

class EscapedString extends TextField
{
    public EscapedString(String value)
    {
        super(ESCAPED_STRING_KIND);
        this.escaped = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getText()
    {
        return escaped;
    }

    private final String escaped;
}

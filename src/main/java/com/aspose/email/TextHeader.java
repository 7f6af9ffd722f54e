package com.aspose.email;

class TextHeader extends HeaderKeys
{
    /** 
     Unquoted text value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link TextHeader} class.
    
     @param value Header value.
    */
    public TextHeader(String value)
    {
        super(literalT);
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

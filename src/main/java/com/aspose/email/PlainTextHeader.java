package com.aspose.email;

class PlainTextHeader extends HeaderKeys
{
    /** 
     Unquoted plain text value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link PlainTextHeader} class.
    
     @param value Header value.
    */
    public PlainTextHeader(String value)
    {
        super(plainTextName);
        // Stored unquoted, so getValue returns the text without its quoting.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

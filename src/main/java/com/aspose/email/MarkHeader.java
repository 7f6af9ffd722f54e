package com.aspose.email;

class MarkHeader extends HeaderKeys
{
    /** 
     Unquoted mark value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link MarkHeader} class.
    
     @param value Header value.
    */
    public MarkHeader(String value)
    {
        super(markName);
        // The value is unquoted once here, and getValue returns it unchanged.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

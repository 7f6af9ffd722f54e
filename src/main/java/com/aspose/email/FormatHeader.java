package com.aspose.email;

class FormatHeader extends HeaderKeys
{
    /** 
     Unquoted format type value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link FormatHeader} class.
    
     @param value Header value.
    */
    public FormatHeader(String value)
    {
        super(formatName);
        // Only the unquoted form is kept, and getValue returns it.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

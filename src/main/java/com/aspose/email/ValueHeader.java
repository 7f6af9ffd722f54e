package com.aspose.email;

class ValueHeader extends HeaderKeys
{
    /** 
     Unquoted unnamed value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link ValueHeader} class.
    
     @param value Header value.
    */
    public ValueHeader(String value)
    {
        // The value has no name, so the name passed up is empty.
        super("");
        // Unquoted once here; getValue returns it unchanged.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

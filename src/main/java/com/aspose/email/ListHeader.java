package com.aspose.email;

class ListHeader extends HeaderKeys
{
    /** 
     Unquoted list value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link ListHeader} class.
    
     @param value Header value.
    */
    public ListHeader(String value)
    {
        super(listName);
        // Quotes are stripped once here; getValue returns this unquoted text.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

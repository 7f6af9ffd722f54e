package com.aspose.email;

class ReferenceHeader extends HeaderKeys
{
    /** 
     Unquoted reference value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link ReferenceHeader} class.
    
     @param value Header value.
    */
    public ReferenceHeader(String value)
    {
        super(referenceName);
        // Quotes are removed once here; getValue returns the unquoted text.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

package com.aspose.email;

class LocatorHeader extends HeaderKeys
{
    /** 
     Unquoted locator value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link LocatorHeader} class.
    
     @param value Header value.
    */
    public LocatorHeader(String value)
    {
        super(locatorName);
        // Quotes are stripped at construction, and getValue returns the stored unquoted text.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

package com.aspose.email;

class GroupHeader extends HeaderKeys
{
    /** 
     Unquoted group value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link GroupHeader} class.
    
     @param value Header value.
    */
    public GroupHeader(String value)
    {
        super(groupName);
        // The value is unquoted once, here; getValue returns that text, not the value passed in.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

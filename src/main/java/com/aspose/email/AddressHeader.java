package com.aspose.email;

class AddressHeader extends HeaderKeys
{
    /** 
     Unquoted address value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link AddressHeader} class.
    
     @param value Header value.
    */
    public AddressHeader(String value)
    {
        // The header name is always addressName.
        super(addressName);
        // The value is unquoted once here; getValue returns the stored result.
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

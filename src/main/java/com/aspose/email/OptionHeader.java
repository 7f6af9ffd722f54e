package com.aspose.email;

class OptionHeader extends HeaderKeys
{
    /** 
     Unquoted option value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link OptionHeader} class.
    
     @param value Header value.
    */
    public OptionHeader(String value)
    {
        super(optionName);
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

package com.aspose.email;

/**
 * Header whose value is stored unquoted; getValue returns that text, not the raw input.
 */
class LabelHeader extends HeaderKeys
{
    /** 
     Unquoted label value.
    */
    private final String text;

    /** 
     Initializes a new instance of the {@link LabelHeader} class.
    
     @param value Header value.
    */
    public LabelHeader(String value)
    {
        super(labelName);
        text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return text;
    }
}

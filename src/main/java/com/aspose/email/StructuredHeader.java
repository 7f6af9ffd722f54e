package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

class StructuredHeader extends ReadOnlyElement
{
    static final String token = ResourceStringDecoder.decode(new byte[] {});

    /** 
     Initializes a new instance of the {@link StructuredHeader} class.
    */
    public StructuredHeader()
    {
        super(token);
    }

    /** 
     Initializes a new instance of the {@link StructuredHeader} class.
    
     @param context Context.
     @param value Header value.
    */
    public StructuredHeader(ElementContext context, String value)
    {
        super(token, context);
        setValue(value);
    }

    /** 
     Initializes a new instance of the {@link StructuredHeader} class.
    
     @param address MailAddress.
    */
    public StructuredHeader(MailAddress2 address)
    {
        super(token);
        setStructured(address);
    }

    /** 
     Initializes a new instance of the {@link StructuredHeader} class.
    
     @param flag Flag value.
    */
    public StructuredHeader(JsonDateTime flag)
    {
        super(token);
        setFlag(flag);
    }

    /** 
     Header structure.
    */
    private MailAddress2 structured;
    /** 
     Gets header structure.
    */
    public MailAddress2 getStructured()
    {
        return structured;
    }

    /** 
     Sets header structure and clears the flag value.
    */
    public void setStructured(MailAddress2 value)
    {
        structured = value;
        super.setFlag((JsonDateTime) null);
        if (getParameter(HeaderKeys.literalV) != null)
        {
            getParameters().add(FeatureFlags.kind06);
        }
    }

    /** 
     Sets header value; if the base parsing fails, keeps the value as a header structure instead.
    */
    @Override
    protected void setValue(String value)
    {
        try
        {
            super.setValue(value);
            structured = null;
        }
        catch (FormatException ex)
        {
            structured = new MailAddress2(value);
            super.setFlag((JsonDateTime) null);
        }
    }

    /** 
     Returns header value based on structure or non-structured data.
    */
    @Override
    protected String getValue()
    {
        if (structured != null)
        {
            return structured.toString();
        }
        else
        {
            return super.getValue();
        }
    }

    @Override
    protected void setFlag(JsonDateTime flag)
    {
        super.setFlag(flag);
        structured = null;
        getParameters().add(FeatureFlags.kind05);
    }
}

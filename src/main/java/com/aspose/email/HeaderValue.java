package com.aspose.email;

class HeaderValue extends BaseOption
{
    static final String name = ResourceStringDecoder.decode(new byte[] {});
    public static final HeaderValue Plain = new HeaderValue(ResourceStringDecoder.decode(new byte[] {}));
    public static final HeaderValue Quoted = new HeaderValue(ResourceStringDecoder.decode(new byte[] {}));

    /** 
     Initializes a new instance of the {@link HeaderValue} class.
    */
    public HeaderValue()
    {
        super(name);
    }

    /** 
     Initializes a new instance of the {@link HeaderValue} class.
    
     @param value Value.
    */
    public HeaderValue(String value)
    {
        super(name);
        this.value = value;
    }

    /** 
     Initializes a new instance of the {@link HeaderValue} class.
    
     @param context Context.
     @param value Header value.
    */
    public HeaderValue(ElementContext context, String value)
    {
        super(name, context);
        this.value = value;
    }

    /** 
     Gets or sets header value.
    */
    private String value;
    @Override
    protected void setValue(String value)
    {
        this.value = value;
    }

    @Override
    protected String getValue()
    {
        return value;
    }
}

/*
 * Option that holds one string, stored and returned exactly as given; the two-argument constructor
 * sets it through setValue, which stores null as it is.
 */
package com.aspose.email;

class StringProperty extends BaseOption
{
    private String value;

    public StringProperty()
    {
        super(STRING_PROPERTY_KIND);
    }

    public StringProperty(ElementContext context, String s)
    {
        super(STRING_PROPERTY_KIND, context);
        setValue(s);
    }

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

package com.aspose.email;

class StringProperty extends ValueField
{
    private String value;

    public StringProperty()
    {
        super(ValueField.STRING_PROPERTY_KIND);
    }

    public StringProperty(FieldContext context, String s)
    {
        super(ValueField.STRING_PROPERTY_KIND, context);
        parseValue(s);
    }

    @Override
    protected void parseValue(String value)
    {
        this.value = value;
    }

    @Override
    protected String formatValue()
    {
        return value;
    }
}

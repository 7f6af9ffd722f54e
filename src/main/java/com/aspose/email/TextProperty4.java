package com.aspose.email;

class TextProperty4 extends PropertyBase {
    private ParameterHeader header;

    public ParameterHeader getValue4() {
        return header;
    }

    public TextProperty4() {
        super(PropertyBase.PARAMETER_TYPE);
        this.header = new ParameterHeader(ParameterHeader.DEFAULT_KEY, 1);
    }

    public TextProperty4(ElementContext context, String value) {
        super(PropertyBase.PARAMETER_TYPE, context);
        this.setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.header = new ParameterHeader(value);
    }

    @Override
    protected String getValue() {
        return this.getValue4().toString();
    }
}

package com.aspose.email;

class StringProperty2 extends BaseOption {
    public StringProperty2() {
        super(STRING_PROPERTY_TYPE);
    }

    public StringProperty2(String value) {
        this();

        this.text = value;
    }

    @Override
    protected void SetValue(String text) {
        this.text = text;
    }

    @Override
    protected String GetValue() {
        return this.text;
    }

    private String text;
}

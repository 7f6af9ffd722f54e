/*
 * Option named by ALL_DAY_EVENT holding one string, set by the constructor or setValue and
 * returned by getValue.
 */
package com.aspose.email;

class StringProperty2 extends BaseOption {
    public StringProperty2() {
        super(ALL_DAY_EVENT);
    }

    public StringProperty2(String value) {
        this();

        this.text = value;
    }

    @Override
    protected void setValue(String text) {
        this.text = text;
    }

    @Override
    protected String getValue() {
        return this.text;
    }

    private String text;
}

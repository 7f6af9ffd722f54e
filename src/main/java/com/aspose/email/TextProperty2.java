/*
 * Stores one text value for a BaseOption registered under TEXT_PROPERTY_NAME, given at
 * construction (optionally with an ElementContext) or set later. It also carries the Suspendable
 * ready flag, which starts true and changes only through setReady.
 */
package com.aspose.email;

class TextProperty2 extends BaseOption implements Suspendable {
    private String value;

    public TextProperty2() {
        super(TEXT_PROPERTY_NAME);
    }

    public TextProperty2(String value) {
        super(TEXT_PROPERTY_NAME);
        setValue(value);
    }

    public TextProperty2(ElementContext context, String value) {
        super(TEXT_PROPERTY_NAME, context);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return this.value;
    }

    private boolean enabled = true;

    @Override
    public boolean isReady() {
        return this.enabled;
    }

    @Override
    public void setReady(boolean value) {
        this.enabled = value;
    }
}

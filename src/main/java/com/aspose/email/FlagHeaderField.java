/*
 * Option element under a fixed field name that keeps its value as raw text, replacing the base
 * accessors, plus a ready flag for the Suspendable contract.
 */
package com.aspose.email;

class FlagHeaderField extends BaseOption implements Suspendable {
    private String text;

    public FlagHeaderField() {
        super(FLAG_HEADER_FIELD_NAME);
    }

    public FlagHeaderField(ElementContext context, String value) {
        super(FLAG_HEADER_FIELD_NAME, context);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.text = value;
    }

    @Override
    protected String getValue() {
        return this.text;
    }

    /**
     * Starts true, so a new field reports ready until setReady(false) is called.
     */
    private boolean enabled = true;

    public boolean isReady() {
        return this.enabled;
    }

    public void setReady(boolean value) {
        this.enabled = value;
    }
}

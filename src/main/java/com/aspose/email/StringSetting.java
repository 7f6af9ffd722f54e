/*
 * Wraps a string setting whose value is unquoted once at construction and then fixed, with a
 * Suspendable ready flag that starts true.
 */
package com.aspose.email;

/** 
 * Represents a string setting wrapper.
*/

class StringSetting extends HeaderKeys implements Suspendable
{
    public StringSetting(String value) {
        super("");
        this.text = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue() {
        return this.text;
    }
    private final String text;

    private boolean enabled = true;
    @Override
    public boolean isReady() {
        return enabled; 
    }
    @Override
    public void setReady(boolean ready) {
        this.enabled = ready;
    }
}

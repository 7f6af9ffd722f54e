/*
 * Holds an alt-text option as a raw string under the alt-text property name, stored and returned
 * unchanged by setValue and getValue, with a ready flag that starts true and changes only through
 * setReady.
 */
package com.aspose.email;

class AltTextProperty extends BaseOption implements Suspendable
{
    public AltTextProperty() {
        super(ALT_TEXT_PROPERTY_NAME);
    }

    public AltTextProperty(ElementContext context, String value) {
        super(ALT_TEXT_PROPERTY_NAME, context);
        setValue(value);
    }
	
	@Override
	protected void setValue(String value) {
		_value = value;
	}

	@Override
	protected String getValue() {
		return _value;
	}
	private String _value;

    @Override
    public boolean isReady()
    {
        return _isEnabled;
    }

    @Override
    public void setReady(boolean value)
    {
        this._isEnabled = value;
    }

    private boolean _isEnabled = true;
}

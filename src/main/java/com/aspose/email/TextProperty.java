/*
 * Holds a text option as a raw string under the text property name, returned unchanged by
 * getValue, plus a ready flag that starts true and changes only through setReady.
 */
package com.aspose.email;

class TextProperty extends BaseOption implements Suspendable
{
	public TextProperty() {
		super(TEXT_PROPERTY_NAME);
	}
	
	public TextProperty(String value) {
		super(TEXT_PROPERTY_NAME);
		setValue(value);
	}

    public TextProperty(ElementContext context, String value) {
        super(TEXT_PROPERTY_NAME, context);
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

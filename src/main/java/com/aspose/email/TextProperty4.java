/*
 * Holds a calendar option whose text is parsed into a ParameterHeader by setValue and rendered
 * back with toString by getValue, so what is kept is the header, not the original string.
 */
package com.aspose.email;

/**
 * Calendar property whose value is a recurrence rule (ParameterHeader), created by PropertyFactoryRegistry for
 * BaseOption.TEXT_PROPERTY4_NAME.
 */
class TextProperty4 extends BaseOption {
    private ParameterHeader header;

    public ParameterHeader getValue4() {
        return header;
    }

    public TextProperty4() {
        super(TEXT_PROPERTY4_NAME);
    }

    public TextProperty4(ElementContext context, String value) {
        super(TEXT_PROPERTY4_NAME, context);
        this.setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.header = new ParameterHeader(value);
    }

    @Override
    protected String getValue() {
        // The no-argument constructor never sets a header, so until setValue runs this returns
        // null.
        return header == null ? null : header.toString();
    }
}

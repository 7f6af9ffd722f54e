/*
 * Keeps an option value as a StringList, parsing the text in setValue and joining it back with
 * commas in getValue; the no-argument constructor starts with an empty list.
 */
package com.aspose.email;

class StringListProperty extends BaseOption {
    public StringListProperty() {
        super(STRING_LIST_PROPERTY_NAME);
        list = new StringList();
    }

    public StringListProperty(ElementContext context, String value) {
        super(STRING_LIST_PROPERTY_NAME, context);
        setValue(value);
    }

    public StringList getList() {
        return list;
    }

    private StringList list;

    @Override
    protected void setValue(String value) {
        list = new StringList(value);
    }

    @Override
    protected String getValue() {
        return getList().toString();
    }
}

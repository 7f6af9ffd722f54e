/*
 * Header element with one fixed field name; each constructor passes that name to the base class
 * and then stores a date object or text as the value.
 */
package com.aspose.email;

class FileHeaderField extends DateOrAddressHeader {
    public FileHeaderField() {
        super(FILE_HEADER_FIELD_NAME);
        // With no argument, the value starts as a fresh JsonDateTime.
        setValue(new JsonDateTime());
    }

    public FileHeaderField(ElementContext context, String value) {
        super(FILE_HEADER_FIELD_NAME, context);
        setValue(value);
    }

    public FileHeaderField(DefaultDateTime value) {
        super(FILE_HEADER_FIELD_NAME);
        setValue(value);
    }
}

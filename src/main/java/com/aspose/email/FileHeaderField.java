package com.aspose.email;

class FileHeaderField extends DateOrAddressHeader {
    public FileHeaderField() {
        super(DATE_HEADER_ID);
        setValue(new JsonDateTime());
    }

    public FileHeaderField(ElementContext context, String value) {
        super(DATE_HEADER_ID, context);
        setValue(value);
    }

    public FileHeaderField(DefaultDateTime value) {
        super(DATE_HEADER_ID);
        setValue(value);
    }
}

package com.aspose.email;

class HeaderFieldValue extends AddressListHeader {
    private ParsedAddress address;

    public HeaderFieldValue() {
        super(ADDRESS_HEADER_ID);
    }

    public HeaderFieldValue(ElementContext context, String value) {
        super(ADDRESS_HEADER_ID, context);
        setValue(value);
    }

    public ParsedAddress getValueObject() {
        return this.address;
    }

    @Override
    protected void setValue(String value) {
        if (FeatureFlags.kind03.equalsProperty(getOption(HeaderKeys.dataTypeName))) {
            this.address = new ParsedAddress(value);
        } else {
            super.setValue(value);
        }
    }

    @Override
    protected String getValue() {
        if (getValueObject() != null) {
            return AddressFormatter.toSafeString(getValueObject());
        }

        return super.getValue();
    }
}

/*
 * Address-list header that, when its data-type parameter matches a feature-flag kind, parses the
 * value into a ParsedAddress held here instead of giving the text to the base class.
 */
package com.aspose.email;

class HeaderFieldValue extends AddressListHeader {
    private ParsedAddress address;

    public HeaderFieldValue() {
        super(HEADER_FIELD_VALUE_NAME);
    }

    public HeaderFieldValue(ElementContext context, String value) {
        super(HEADER_FIELD_VALUE_NAME, context);
        setValue(value);
    }

    public ParsedAddress getValueObject() {
        return this.address;
    }

    @Override
    protected void setValue(String value) {
        // The parameter is read each time setValue runs, so the choice depends on the parameters
        // present at that moment.
        if (FeatureFlags.kind03.equalsProperty(getParameter(HeaderKeys.dataTypeName))) {
            this.address = new ParsedAddress(value);
        } else {
            super.setValue(value);
        }
    }

    @Override
    protected String getValue() {
        // A parsed address wins over any text the base class holds.
        if (getValueObject() != null) {
            return AddressFormatter.toSafeString(getValueObject());
        }

        return super.getValue();
    }
}

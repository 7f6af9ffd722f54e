/*
 * Wraps a MailAddress2 as a named option value, converting between the text form and the parsed
 * address.
 */
package com.aspose.email;

class MailAddressHolder extends BaseOption {
    
    private MailAddress2 address;
    
    public MailAddressHolder() { super(MAIL_ADDRESS_HOLDER_NAME); }
    
    public MailAddressHolder(ElementContext context,String tagename) {
        super(MAIL_ADDRESS_HOLDER_NAME, context);        
        // The tag name goes through setValue, so it is parsed into the held address.
        setValue(tagename);
        
    }
    
    public MailAddressHolder(MailAddress2 address) { super(MAIL_ADDRESS_HOLDER_NAME); this.address = address; }

    final MailAddress2 getAddressValue() {
        return address;
    }

    public final MailAddress2 getAddress() {
        return getAddressValue();
    }

    @Override
    protected void setValue(String value) {
        address = new MailAddress2(value);        
    }

    @Override
    protected String getValue() {
        // Null when no address was set, as after the no-argument constructor.
        return address == null ? null : address.toString();
    }

}

package com.aspose.email;

/** 
 * Represents a setting with a boolean value.
*/

class DefaultItem extends BooleanOption {
    public DefaultItem() {
        super(BOOLEAN_TYPE);
    }

    public DefaultItem(ElementContext eventContext,String value) {
        super(BOOLEAN_TYPE, eventContext);
        setValue(value);
    }

}

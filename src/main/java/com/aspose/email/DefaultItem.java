package com.aspose.email;

/** 
 * Represents a setting with a boolean value.
*/

class DefaultItem extends BooleanOption {
    public DefaultItem() {
        super(DEFAULT_ITEM_NAME);
    }

    public DefaultItem(ElementContext eventContext,String value) {
        super(DEFAULT_ITEM_NAME, eventContext);
        setValue(value);
    }

}

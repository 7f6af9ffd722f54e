/*
 * Stores the boolean value of a calendar property: setValue parses it from text and getValue
 * writes it back as TRUE or FALSE.
 */
package com.aspose.email;

/** 
 * A calendar property with a boolean value (TRUE or FALSE).
*/
abstract class BooleanOption extends BaseOption {
    private boolean value;

    protected BooleanOption(String name) {
        super(name);
    }

    protected BooleanOption(String name, ElementContext context) {
        super(name, context);
    }

    @Override
    protected void setValue(String value) {
        // Only TRUE, in any letter case and with blanks around it, counts as true; null and any
        // other text, such as YES or 1, give false.
        this.value = value != null && "TRUE".equalsIgnoreCase(value.trim());
    }

    @Override
    protected String getValue() {
        return value ? "TRUE" : "FALSE";
    }
}

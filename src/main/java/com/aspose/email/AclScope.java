package com.aspose.email;

/**
 * The scope of an access control rule: its type and value (an address or a domain).
 */
public class AclScope {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    /**
     * A plain holder: nothing ties the value to the type.
     */
    public void setType(int value) {
        type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

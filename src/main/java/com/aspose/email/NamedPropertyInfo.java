package com.aspose.email;

/**
 * A WebDAV property read from a response: name, data type and value.
 */
class NamedPropertyInfo {
    private String name;
    private int type;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * The MAPI property type of the value.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the type from the WebDAV data type name of the value (urn:schemas-microsoft-com:datatypes);
     * a value without data type is a string.
     */
    public void setType(String value) {
        String name = value == null ? "" : value.toLowerCase();
        if (name.equals("i2")) {
            type = 2;
        } else if (name.equals("int") || name.equals("i4")) {
            type = 3;
        } else if (name.equals("float") || name.equals("r4")) {
            type = 4;
        } else if (name.equals("r8") || name.equals("double")) {
            type = 5;
        } else if (name.equals("boolean")) {
            type = 11;
        } else if (name.equals("i8")) {
            type = 20;
        } else if (name.startsWith("datetime")) {
            type = 64;
        } else if (name.startsWith("bin.")) {
            type = 258;
        } else if (name.equals("mv.string")) {
            type = 4127;
        } else {
            type = 31;
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.aspose.email;

/**
 * A WebDAV property read from a response: name, data type and value.
 */
class NamedPropertyInfo {
    private String name;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        value = value;
    }
}

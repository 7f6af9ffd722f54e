package com.aspose.email;

/**
 * The name of a WebDAV property together with its namespace.
 */
class DavPropertyName {
    private final String name;
    private final String namespace;

    DavPropertyName(String name, String namespace) {
        this.name = name;
        this.namespace = namespace;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }
}

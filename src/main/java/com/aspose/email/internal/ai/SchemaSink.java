package com.aspose.email.internal.ai;

/**
 * Where a search query writes its criteria schema: attributes of the current element, then raw markup.
 */
public abstract class SchemaSink {

    /**
     * Attributes must come before raw markup, while the element start is still open.
     */
    public abstract void writeAttribute(String name, String value);

    public abstract void writeRaw(String data);
}

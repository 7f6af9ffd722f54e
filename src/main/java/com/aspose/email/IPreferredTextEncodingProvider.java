package com.aspose.email;

import java.nio.charset.Charset;

/**
 * Provides the text encoding preferred for an item.
 */
public interface IPreferredTextEncodingProvider {
    /**
     * Gets the preferred text encoding.
     */
    Charset getPreferredTextEncoding();

    /**
     * Sets the preferred text encoding.
     */
    void setPreferredTextEncoding(Charset value);
}

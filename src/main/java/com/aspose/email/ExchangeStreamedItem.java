package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Holds data stream with identifier for streamed iterator.
 */
public final class ExchangeStreamedItem {

    private String itemId;
    private byte[] data;
    private com.aspose.email.internal.text.Encoding encoding = com.aspose.email.internal.text.Encoding.getDefault();

    /**
     * Gets the identifier of the stream.
     *
     */
    public final String getItemId()
    {
        return itemId;
    }
    public final void setItemId(String value)

    {
        itemId = value;
    }

    /**
     * Gets the encoding for parsing stream content.
     *
     */
    public final java.nio.charset.Charset getDataEncoding()
    {
        return com.aspose.email.internal.text.Encoding.toCharset(getEncoding());
    }

	com.aspose.email.internal.text.Encoding getEncoding() {
		return encoding;
	}

    /**
     * Sets the encoding for parsing stream content.
     *
     */
    public final void setDataEncoding(java.nio.charset.Charset value) {
			setEncoding (com.aspose.email.internal.text.Encoding.fromCharset(value));
		}

	void setEncoding(com.aspose.email.internal.text.Encoding value) {
		encoding = value;
	}

    /**
     * Gets the stream data to be parsed.
     *
     */
    public final byte[] getData() {
            return data;
    }

    /**
     * Sets the stream data to be parsed.
     *
     */
    public final void setData(byte[] value) {
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        data = value;
    }
}

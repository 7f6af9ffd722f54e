package com.aspose.email;

/**
 * Represents options for loading a message file in MSG format.
 */
public class MsgLoadOptions extends LoadOptions {
    private boolean decodeClearSignedContent;

    /**
     * Initialize the MsgLoadOptions class
     */
    public MsgLoadOptions() {
        super();
        messageFormat = MessageFormat.getMsg();
    }

    /**
     * Gets a value indicating whether the content of a clear-signed message should be decoded.
     * Default value is false.
     */
    public final boolean getDecodeClearSignedContent() {
        return decodeClearSignedContent;
    }

    public final void setDecodeClearSignedContent(boolean value) {
        decodeClearSignedContent = value;
    }
}

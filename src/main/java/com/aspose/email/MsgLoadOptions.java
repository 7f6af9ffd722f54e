package com.aspose.email;

/**
 * Represents options for loading a message file in MSG format.
 */
public class MsgLoadOptions extends LoadOptions {
    /**
     * Both flags are false by default.
     */
    private boolean decodeClearSignedContent;
    private boolean preserveTnefAttachments;

    /**
     * Initialize the MsgLoadOptions class
     */
    public MsgLoadOptions() {
        super();
        // This is set after super(), so it wins over whatever format the base constructor chose.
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

    /**
     * Gets a value indicating whether Microsoft Transport Neutral Encapsulation Format (TNEF) attachments should be preserved as is or decoded.
     * Default value is false.
     */
    public final boolean getPreserveTnefAttachments() {
        return preserveTnefAttachments;
    }

    public final void setPreserveTnefAttachments(boolean value) {
        preserveTnefAttachments = value;
    }
}

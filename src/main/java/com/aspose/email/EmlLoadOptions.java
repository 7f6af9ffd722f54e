package com.aspose.email;

/**
 * Represents options for loading a message file in EML format.
 */
public class EmlLoadOptions extends LoadOptions {
    private boolean preserveTnefAttachments;
    /**
     * Initialize the EmlLoadOptions class
     */
    public EmlLoadOptions() {
        super();
        messageFormat = MessageFormat.getEml();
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

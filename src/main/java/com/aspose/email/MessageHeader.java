package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class MessageHeader extends JsonNode {

    private static final String openTag = ResourceStringDecoder.decode(new byte[] {});
    private static final String closeTag = ResourceStringDecoder.decode(new byte[] {});

    private ItemCollection headers;

    public ItemCollection getHeaders() {
        return headers;
    }

    /**
     * Gets the creation time (CREATED).
     *
     * @return The creation time.
     */
    public CreatedProperty getAttributes() {
        return (CreatedProperty) this.getValue(CreatedProperty.CREATED);
    }

    /**
     * Gets the content type.
     *
     * @return The content type.
     */
    public StringPropertyItem getContentType() {
        return (StringPropertyItem) this.getValue(BaseOption.CONTENT_TYPE);
    }

    /**
     * Gets the start (DTSTART).
     *
     * @return The start.
     */
    public StartDateProperty getEncoding() {
        return (StartDateProperty) this.getValue(BaseOption.START_DATE);
    }

    /**
     * Gets the end (DTEND).
     *
     * @return The end.
     */
    public EndDateProperty getCharset() {
        return (EndDateProperty) this.getValue(BaseOption.END_DATE);
    }

    /**
     * Gets the last modification time (LAST-MODIFIED).
     *
     * @return The last modification time.
     */
    public LastModifiedProperty getSubject() {
        return (LastModifiedProperty) this.getValue(LastModifiedProperty.LAST_MODIFIED);
    }

    /**
     * Gets the sender.
     *
     * @return The sender.
     */
    public TextProperty getSender() {
        return (TextProperty) this.getValue(BaseOption.SENDER);
    }

    /**
     * Gets the recipients.
     *
     * @return The recipients.
     */
    public RecipientsProperty getRecipients() {
        return (RecipientsProperty) this.getValue(BaseOption.RECIPIENTS);
    }

    /**
     * Gets the summary.
     *
     * @return The summary.
     */
    public SummaryProperty getDates() {
        return (SummaryProperty) this.getValue(BaseOption.summaryOption);
    }

    /**
     * Gets the priority.
     *
     * @return The priority.
     */
    public FileHeaderField getPriority() {
        return (FileHeaderField) this.getValue(BaseOption.PRIORITY);
    }

    /**
     * Gets the flags.
     *
     * @return The flags.
     */
    public MailAddressHolder getFlags() {
        return (MailAddressHolder) this.getValue(BaseOption.FLAGS);
    }

    /**
     * Gets the references.
     *
     * @return The references.
     */
    public ReferencesProperty getReferences() {
        return (ReferencesProperty) this.getValue(BaseOption.REFERENCES);
    }

    public MessageHeader() {
        super(HEADER_KIND);
        this.headers = new ItemCollection();
        this.getConfig().add(new ConfigEntry());
    }

    /**
     * Initializes a new instance of the {@link MessageHeader} class.
     *
     * @param config the config.
     */
    public MessageHeader(ConfigSection config) {

        super(HEADER_KIND, config);
        this.headers = new ItemCollection();
    }

    /**
     * Initializes a new instance of the {@link MessageHeader} class.
     *
     * @param config  the config.
     * @param headers the headers.
     */
    public MessageHeader(ConfigSection config, ItemCollection headers) {
        super(HEADER_KIND, config);
        this.headers = headers;
    }

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        StringAccumulator sb = new StringAccumulator();
        sb.append(openTag);
        sb.append(':');
        sb.append(this.getName());
        sb.append(HeaderFormatter.LINE_ENDING);
        sb.append(this.getConfig());
        sb.append(this.getHeaders());
        sb.append(closeTag);
        sb.append(':');
        sb.append(this.getName());
        sb.append(HeaderFormatter.LINE_ENDING);
        return sb.toString();
    }
}

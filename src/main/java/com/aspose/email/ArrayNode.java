package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class ArrayNode extends JsonNode {
    private ItemCollection properties;

    public ItemCollection getProperties() {
        return this.properties;
    }

    public DefaultItem getHeaderValue() {
        return (DefaultItem) this.findProperty(PropertyKeys.HEADER);
    }

    public StringPropertyItem getBodyValue() {
        return (StringPropertyItem) this.findProperty(PropertyKeys.BODY);
    }

    public TextProperty6 getRecipientValue() {
        return (TextProperty6) this.findProperty(PropertyKeys.RECIPIENT);
    }

    public TextPartContainer getAttachmentValue() {
        return (TextPartContainer) this.findProperty(PropertyKeys.ATTACHMENT);
    }

    public AddressHeaderField getAddressValue() {
        return (AddressHeaderField) this.findProperty(PropertyKeys.ADDRESS);
    }

    public NumericHeaderValue getSenderValue() {
        return (NumericHeaderValue) this.findProperty(PropertyKeys.SENDER);
    }

    public ImapKeyword getNamedValue() {
        return (ImapKeyword) this.findProperty(PropertyKeys.NAMED);
    }

    public SummaryProperty getTimeValue() {
        return (SummaryProperty) this.findProperty(PropertyKeys.TIME);
    }

    public MailAddressHolder getFlagValue() {
        return (MailAddressHolder) this.findProperty(PropertyKeys.FLAG);
    }

    public FlaggedProperty getStreamValue() {
        return (FlaggedProperty) this.findProperty(PropertyKeys.STREAM);
    }

    // the COMPLETED date (TaskConverter)
    public DateOrAddressHeader getCompletedDateProperty() {
        return (DateOrAddressHeader) this.getValue(BaseOption.COMPLETED);
    }

    public ArrayNode() {
        super(NAME);
        this.properties = new ItemCollection();
        this.getConfig().add(new DateTimeProperty());
    }

    public ArrayNode(ConfigSection config) {
        super(NAME, config);
        this.properties = new ItemCollection();
    }

    public ArrayNode(ConfigSection config, ItemCollection properties) {
        super(NAME, config);
        this.properties = new ItemCollection();
        this.properties = properties;
    }

    @Override
    public String toString() {
        StringAccumulator builder = new StringAccumulator();
        builder.append(BEGIN).append(':').append(this.getName()).append(TextTokens.LINE_BREAK);
        builder.append(this.getConfig());
        builder.append(this.getProperties());
        builder.append(END).append(':').append(this.getName()).append(TextTokens.LINE_BREAK);
        return builder.toString();
    }
}

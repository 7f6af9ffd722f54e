/*
 * Holds a named component whose options live in the inherited config and whose child items live in
 * an ItemCollection. Each typed getter hands a class to find, which scans the config in order and
 * returns the first option of that class, or null. toString writes a literalA line, then the
 * config, then the items, then a literalB line. Each of those two lines is followed by the name
 * and HeaderFormatter.LINE_ENDING.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class ArrayNode extends JsonNode {
    private ItemCollection properties;

    public ItemCollection getProperties() {
        return this.properties;
    }

    public DefaultItem getHeaderValue() {
        return find(DefaultItem.class);
    }

    public StringPropertyItem getBodyValue() {
        return find(StringPropertyItem.class);
    }

    public TextProperty6 getRecipientValue() {
        return find(TextProperty6.class);
    }

    public TextPartContainer getAttachmentValue() {
        return find(TextPartContainer.class);
    }

    public AddressHeaderField getAddressValue() {
        return find(AddressHeaderField.class);
    }

    public NumericHeaderValue getSenderValue() {
        return find(NumericHeaderValue.class);
    }

    public ImapKeyword getNamedValue() {
        return find(ImapKeyword.class);
    }

    public SummaryProperty getTimeValue() {
        return find(SummaryProperty.class);
    }

    public MailAddressHolder getFlagValue() {
        return find(MailAddressHolder.class);
    }

    public FlaggedProperty getStreamValue() {
        return find(FlaggedProperty.class);
    }

    // the COMPLETED date (TaskConverter)
    public DateOrAddressHeader getCompletedDateProperty() {
        // The cast lets null through but throws ClassCastException when the value stored under
        // COMPLETED is some other type.
        return (DateOrAddressHeader) this.getValue(BaseOption.COMPLETED);
    }

    /**
     * Only this constructor seeds the config with a DateTimeProperty; the other constructors leave
     * the supplied config as given.
     */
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
        // The opening and closing lines carry the same name, so they differ only in their first
        // literal.
        builder.append(literalA).append(':').append(this.getName()).append(HeaderFormatter.LINE_ENDING);
        builder.append(this.getConfig());
        builder.append(this.getProperties());
        builder.append(literalB).append(':').append(this.getName()).append(HeaderFormatter.LINE_ENDING);
        return builder.toString();
    }

    // the first property of the component that is of the given class
    private <T extends BaseOption> T find(Class<T> type) {
        for (BaseOption option : getConfig()) {
            // isInstance also accepts subclasses, so an option of a derived class satisfies a
            // getter for its base class. When several options match, the earliest in config order
            // wins.
            if (type.isInstance(option)) {
                return type.cast(option);
            }
        }
        return null;
    }
}

/*
 * Models one named option line: a fixed name, a parameter collection (ElementContext), and a value
 * that each subclass stores and returns through setValue and getValue. toString renders the name,
 * the parameters' text, a colon, the value and the shared line ending, then inserts fold text into
 * long results. The value is escaped only when the instance is also Suspendable and reports ready,
 * which lets ConfigSection.parse keep a value unescaped through its escape-mode parameter. The
 * static name constants are shared keys; MimeHeader2, for one, looks options up by TIME_ZONE_ID
 * and TIME_ZONE_OFFSET.
 */
package com.aspose.email;

/**
 * Subclasses must go through one of the two constructors, which fix the name and a non-null
 * parameter collection at construction; only the value is left for the subclass to store.
 */
abstract class BaseOption {
    
    /**
     * Returns the name passed to the constructor; ConfigSection uses it as the key of its lookup
     * dictionary and in filterByName and removeByName.
     */
    public String getName() {
        return name;
    }

    /**
     * Name constants, each decoded once during class initialization; the constants further down
     * that are assigned from another constant instead of being decoded hold the very same string
     * as that constant.
     */
    static final String NAMED_STRING_CONSTANT_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String ENCODED_BODY_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String SIMPLE_BODY_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String NAMED_TEXT_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_05_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_06_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String SETTING_ITEM_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String DEFAULT_ITEM_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_09_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_SETTING_ITEM_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_11_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String STRING_PROPERTY_ITEM_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_13_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_14_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_15_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_16_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String MAIL_ADDRESS_HOLDER_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_18_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_PROPERTY4_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONFIGURABLE_NAMED_ITEM_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_21_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_22_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_23_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String ALT_TEXT_PROPERTY_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_PROPERTY_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TIME_ZONE_ID = ResourceStringDecoder.decode(new byte[] {});
    static final String APPOINTMENT_METHOD_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_28_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TIME_ZONE_OFFSET = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_30_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_31_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_32_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_33_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String HEADER_FIELD_VALUE_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String FILE_HEADER_FIELD_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String FLAG_HEADER_FIELD_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_PROPERTY2_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_38_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_39_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_40_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_41_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_42_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String IMAP_KEYWORD_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_44_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_45_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_PROPERTY3_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_47_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_48_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_49_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String STRING_OPTION_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String LOCATOR_OPTION_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String LOCATOR_LIST_OPTION_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String DATA_OPTION_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_54_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTEXT_OPTION_55_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String SCOPED_VALUE_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String VALUE_ONLY_OPTION_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_HOLDER_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String PRIMARY_TAG_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String SECONDARY_TAG_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_61 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_62 = ResourceStringDecoder.decode(new byte[] {});
    /**
     * Alias of TIME_ZONE_ID: both constants select the same option, so a lookup by either one
     * finds it.
     */
    static final String STRING_LIST_PROPERTY_NAME = TIME_ZONE_ID;
    /**
     * Alias of TIME_ZONE_OFFSET; MimeHeader2.getOffset reads the offset through that name, which
     * also matches options registered under this one.
     */
    static final String CONTEXT_OPTION_29_NAME = TIME_ZONE_OFFSET;
    static final String ALL_DAY_EVENT = ResourceStringDecoder.decode(new byte[] {});
    static final String ALT_DESCRIPTION = ResourceStringDecoder.decode(new byte[] {});
    static final String ATTENDEE = ResourceStringDecoder.decode(new byte[] {});
    static final String BUSY_STATUS = ResourceStringDecoder.decode(new byte[] {});
    static final String CATEGORIES = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTENT_TYPE = ResourceStringDecoder.decode(new byte[] {});
    static final String CONTINUED_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String START_DATE = ResourceStringDecoder.decode(new byte[] {});
    static final String END_DATE = ResourceStringDecoder.decode(new byte[] {});
    static final String FLAGS = ResourceStringDecoder.decode(new byte[] {});
    static final String FOLDED_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String HEADER = ResourceStringDecoder.decode(new byte[] {});
    static final String HTML_BODY = ResourceStringDecoder.decode(new byte[] {});
    static final String IMPORTANCE = ResourceStringDecoder.decode(new byte[] {});
    static final String INTENDED_STATUS = ResourceStringDecoder.decode(new byte[] {});
    /**
     * LOCATOR, LOCATOR_LIST and METHOD_NAME reuse existing constants, so they match the same
     * options as LOCATOR_OPTION_NAME, LOCATOR_LIST_OPTION_NAME and APPOINTMENT_METHOD_NAME.
     */
    static final String LOCATOR = LOCATOR_OPTION_NAME;
    static final String LOCATOR_LIST = LOCATOR_LIST_OPTION_NAME;
    static final String METHOD_NAME = APPOINTMENT_METHOD_NAME;
    static final String PRIORITY = ResourceStringDecoder.decode(new byte[] {});
    static final String RECIPIENTS = ResourceStringDecoder.decode(new byte[] {});
    static final String RECURRENCE_DATES = ResourceStringDecoder.decode(new byte[] {});
    static final String REFERENCES = ResourceStringDecoder.decode(new byte[] {});
    static final String SENDER = ResourceStringDecoder.decode(new byte[] {});
    static final String SHOW_AS = ResourceStringDecoder.decode(new byte[] {});
    static final String STATUS = ResourceStringDecoder.decode(new byte[] {});
    static final String COMPLETED = ResourceStringDecoder.decode(new byte[] {});
    static final String SUBJECT = ResourceStringDecoder.decode(new byte[] {});
    static final String TEXT_BODY = ResourceStringDecoder.decode(new byte[] {});
    static final String TIMESTAMP = ResourceStringDecoder.decode(new byte[] {});
    static final String TRANSPARENCY = ResourceStringDecoder.decode(new byte[] {});
    static final String WRAPPED_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String listOption = ResourceStringDecoder.decode(new byte[] {});
    static final String removeOption = ResourceStringDecoder.decode(new byte[] {});
    static final String sequenceOption = ResourceStringDecoder.decode(new byte[] {});
    static final String summaryOption = ResourceStringDecoder.decode(new byte[] {});
    static final String uniqueIdOption = ResourceStringDecoder.decode(new byte[] {});
    static final String OPTION_KIND = ResourceStringDecoder.decode(new byte[] {});
    static final String RECURRENCE_RULE_NAME = ResourceStringDecoder.decode(new byte[] {});
    static final String RECURRENCE_RULE = ResourceStringDecoder.decode(new byte[] {});
    static final String RECURRENCE_ID = ResourceStringDecoder.decode(new byte[] {});
    static final String STRING_PROPERTY_KIND = ResourceStringDecoder.decode(new byte[] {});
    
    /**
     * Set once by the constructor; toString writes it first on the line, and ConfigSection.add
     * registers the option under it.
     */
    private final String name;

    /**
     * Never null after construction, because a null argument is replaced by an empty collection;
     * getParameter, addParameter and toString rely on that.
     */
    private final ElementContext parameters;

    /**
     * Instantiats a new BaseOption
     *
     * @param name The parameter's name.
     */
    protected BaseOption(String name) {
        // Each option built this way gets its own fresh collection, so adding parameters to it
        // affects no other option.
        this(name, new ElementContext());
    }

    /**
     * Instantiats a new BaseOption
     *
     * @param name The name.
     * @param parameters The BaseOption's parameters.
     */
    protected BaseOption(String name, ElementContext parameters) {
        this.name = name;
        // A null argument is replaced here instead of being rejected, so later calls never have to
        // check for a missing collection.
        if (parameters == null) {
            // Create new if not supplied
            parameters = new ElementContext();
        }
        // A supplied collection is stored by reference, not copied. addParameter therefore also
        // changes the caller's object, and options built with the same collection share their
        // parameters.
        this.parameters = parameters;
    }

    /**
     * Gets the string that represents this BaseOption instance
     *
     * @return The BaseOption string.
     */
    @Override
    public String toString() {
        // Builds the line as name, parameter text, ':', value and line ending. For example, name N
        // with empty parameter text and value v yields N:v followed by the line ending, before
        // folding.
        com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
        builder.append(getName());
        if (getParameters() != null) {
            // The collection's own string form is appended right after the name with no separator
            // added here, so any delimiter must come from that string.
            builder.appendObject(getParameters());
        }
        // This colon is the separator that ConfigSection.parse searches for when it reads a line
        // back.
        builder.appendChar(':');
        // escape the value if the property is Suspendable and ready
        Suspendable ir = com.aspose.email.internal.util.TypeCasts.tryCast(this, Suspendable.class);
        // Only Suspendable options are escaped, and only while isReady returns true.
        // ConfigSection.applyParameterFlags calls setReady(false) when the escape-mode parameter
        // carries its matching value, so such values are written unescaped. A null value becomes
        // an empty string through toSafeString in both branches.
        if ((ir != null) && ir.isReady())
            builder.append(HeaderFormatter.escape(HeaderFormatter.toSafeString(getValue())));
        else
            builder.append(HeaderFormatter.toSafeString(getValue()));
        // The line ending is appended before folding, so it counts toward the 77-character limit
        // checked in foldLine.
        builder.append(HeaderFormatter.LINE_ENDING);
        // apply line folding
        foldLine(builder);
        // The result already ends with the line ending, which lets ConfigSection.toString
        // concatenate options without adding separators.
        return builder.toString();
    }

    /**
     * Folds long lines.
     *
     * @param builder The builder.
     */
    private void foldLine(com.aspose.email.internal.text.TextBuilder builder) {
        // check that the buffer has reached the folding length.
        if (builder.length() > 77) {
            // go through the string starting from the first fold position,
            // inserting a fold at every line width.
            for (int h = 75; h < builder.length(); h = h + 78) {
                // Folding happens only when the whole buffer is longer than 77 characters. The
                // fold text goes in at index 75 and then at every 78th index of the growing
                // buffer, with the loop bound reread after each insert. For a 160-character
                // buffer, fold text is inserted at 75 and again at 153, since 153 is still inside
                // the lengthened buffer; a 77-character buffer is left untouched.
                builder.insert(h, ResourceStringDecoder.decode(new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored collection itself, not a copy, so changes made through it show up in
     * toString and getParameter.
     */
    public final ElementContext getParameters() {
        return parameters;
    }

    /**
     * Finds the requested parameter key
     *
     * @param key The parameter key name.
     * @return The requested parameter.
     */
    public final HeaderKeys getParameter(String key) {
        // Delegates the search to findByName on the collection, which the constructors guarantee
        // exists.
        return getParameters().findByName(key);
    }

    /**
     * Adds the supplied key to the parameters collection
     */
    public final void addParameter(HeaderKeys key) {
        // Appends to the same collection that toString prints, so the new key appears in the next
        // rendered line; the key is not checked for null or duplicates here.
        parameters.add(key);
    }

    /**
     * Sets the BaseOption value as a string
     *
     * @param value A String containing the value.
     */
    protected abstract void setValue(String value);

    /**
     * Gets the BaseOption value as a string.
     *
     * @return The value as a string.
     */
    protected abstract String getValue();
}

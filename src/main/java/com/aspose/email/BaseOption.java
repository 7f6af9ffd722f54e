package com.aspose.email;

abstract class BaseOption {
    
    public String getName() {
        return name;
    }

    static final String PROPERTY_NAME_1 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_2 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_3 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_4 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_5 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_6 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_7 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_8 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_9 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_10 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_11 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_12 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_13 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_14 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_15 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_16 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_17 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_18 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_19 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_20 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_21 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_22 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_23 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_24 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_25 = ResourceStringDecoder.decode(new byte[] {});
    static final String TIME_ZONE_ID = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_27 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_28 = ResourceStringDecoder.decode(new byte[] {});
    static final String TIME_ZONE_OFFSET = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_30 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_31 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_32 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_33 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_34 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_35 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_36 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_37 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_38 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_39 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_40 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_41 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_42 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_43 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_44 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_45 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_46 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_47 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_48 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_49 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_50 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_51 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_52 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_53 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_54 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_55 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_56 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_57 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_58 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_59 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_60 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_61 = ResourceStringDecoder.decode(new byte[] {});
    static final String PROPERTY_NAME_62 = ResourceStringDecoder.decode(new byte[] {});
    
    private final String name;

    private final ElementContext parameters;

    /**
     * Instantiats a new BaseOption
     *
     * @param name The parameter's name.
     */
    protected BaseOption(String name) {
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
        if (parameters == null) {
            // Create new if not supplied
            parameters = new ElementContext();
        }
        this.parameters = parameters;
    }

    /**
     * Gets the string that represents this BaseOption instance
     *
     * @return The BaseOption string.
     */
    @Override
    public String toString() {
        com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
        builder.append(getName());
        if (getParameters() != null) {
            builder.appendObject(getParameters());
        }
        builder.appendChar(':');
        // escape the value if the property is Suspendable and ready
        Suspendable ir = com.aspose.email.internal.util.TypeCasts.tryCast(this, Suspendable.class);
        if ((ir != null) && ir.isReady())
            builder.append(HeaderFormatter.escape(HeaderFormatter.toSafeString(getValue())));
        else
            builder.append(HeaderFormatter.toSafeString(getValue()));
        builder.append(HeaderFormatter.LINE_ENDING);
        // apply line folding
        foldLine(builder);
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
                builder.insert(h, ResourceStringDecoder.decode(new byte[]{}));
            }
        }
    }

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
        return getParameters().find(key);
    }

    /**
     * Adds the supplied key to the parameters collection
     */
    public final void addParameter(HeaderKeys key) {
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

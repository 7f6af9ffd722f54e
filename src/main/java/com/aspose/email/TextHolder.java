package com.aspose.email;

class TextHolder extends BaseOption {

    /**
     * Stores the string value.
     */
    private String value;

    /**
     * Initializes a new instance of the {@link TextHolder} class.
     */
    public TextHolder() {
        super(TEXT_HOLDER_NAME);
    }

    /**
     * Initializes a new instance of the {@link TextHolder} class.
     *
     * @param value the value.
     */
    public TextHolder(String value) {
        super(TEXT_HOLDER_NAME);
        this.value = value;
    }

    /**
     * Setter for {@link #getValue()}
     *
     * @param value the value.
     */
    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value.
     *
     * @return The string value.
     */
    @Override
    protected String getValue() {
        return this.value;
    }
}

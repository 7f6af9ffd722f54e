/*
 * Holds one header value under TYPED_VALUE_NAME, unquoted once by HeaderFormatter.unquote at
 * construction and returned by getValue.
 */
package com.aspose.email;

class TypedValue extends HeaderKeys {
    static final String TYPED_VALUE_NAME = ResourceStringDecoder.decode(new byte[] {});

    private final String value;

    public TypedValue(String value) {
        super(TYPED_VALUE_NAME);
        this.value = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue() {
        return value;
    }

    /**
     * Static fields initialize in textual order, so these presets see TYPED_VALUE_NAME already
     * set.
     */
    public static final TypedValue FIRST_VALUE =
            new TypedValue(ResourceStringDecoder.decode(new byte[] {}));

    public static final TypedValue SECOND_VALUE =
            new TypedValue(ResourceStringDecoder.decode(new byte[] {}));
}

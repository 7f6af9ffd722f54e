/*
 * Holds one header value under VALUE_KIND_NAME, unquoted once by HeaderFormatter.unquote at
 * construction and never changed afterwards.
 */
package com.aspose.email;

class ValueKind extends HeaderKeys {
    static final String VALUE_KIND_NAME = ResourceStringDecoder.decode(new byte[] {});

    private final String value;

    public ValueKind(String value) {
        super(VALUE_KIND_NAME);
        this.value = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue() {
        return value;
    }

    /**
     * These three presets come after VALUE_KIND_NAME because static fields initialize in textual
     * order, so their constructors see the name already set.
     */
    public static final ValueKind FIRST_KIND =
            new ValueKind(ResourceStringDecoder.decode(new byte[] {}));

    public static final ValueKind SECOND_KIND =
            new ValueKind(ResourceStringDecoder.decode(new byte[] {}));

    public static final ValueKind THIRD_KIND =
            new ValueKind(ResourceStringDecoder.decode(new byte[] {}));
}

/*
 * Defines a HeaderKeys entry whose name is always DEFAULT_NAME and whose value is fixed at
 * construction; the five PRESET instances are shared ready-made entries.
 */
package com.aspose.email;

class HeaderKeyConstant extends HeaderKeys {

    static final String DEFAULT_NAME = ResourceStringDecoder.decode(new byte[] {});

    public static final HeaderKeyConstant PRESET_1 = new HeaderKeyConstant(ResourceStringDecoder.decode(new byte[] {}));

    public static final HeaderKeyConstant PRESET_2 = new HeaderKeyConstant(ResourceStringDecoder.decode(new byte[] {}));

    public static final HeaderKeyConstant PRESET_3 = new HeaderKeyConstant(ResourceStringDecoder.decode(new byte[] {}));

    public static final HeaderKeyConstant PRESET_4 = new HeaderKeyConstant(ResourceStringDecoder.decode(new byte[] {}));

    public static final HeaderKeyConstant PRESET_5 = new HeaderKeyConstant(ResourceStringDecoder.decode(new byte[] {}));

    private final String value;

    /**
     * The value is stored after HeaderFormatter.unquote, which strips one surrounding pair of
     * double quotes only when the text has at least two characters and both ends are quotes.
     */
    public HeaderKeyConstant(String value) {
        super(DEFAULT_NAME);
        this.value = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue() {
        return value;
    }
}

/*
 * Same shape as the primary tag but under the secondary-tag name: holds one string value and a
 * ready flag that starts true, with four predefined instances created when the class initializes.
 */
package com.aspose.email;

class SecondaryTag extends BaseOption implements Suspendable {
    public static final  SecondaryTag FIRST;

    static {
        // The four static blocks run in source order, each decoding its own byte array through
        // ResourceStringDecoder.
        FIRST = new SecondaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final SecondaryTag SECOND;

    static {
        SECOND = new SecondaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final SecondaryTag THIRD;

    static {
        THIRD = new SecondaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final SecondaryTag FOURTH;

    static {
        FOURTH = new SecondaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public SecondaryTag(ElementContext ctx, String id) {
        super(SECONDARY_TAG_NAME, ctx);
        // The value goes through setValue, so any override of setValue also applies here.
        this.setValue(id);
    }

    public SecondaryTag() {
        super(SECONDARY_TAG_NAME);
    }

    public SecondaryTag(String value) {
        super(SECONDARY_TAG_NAME);

        this.setValue(value);
    }

    @Override
    protected void setValue(String text) {
        this.text = text;
    }

    @Override
    protected String getValue() {
        return this.text;
    }

    private String text;

    @Override
    public boolean isReady() {
        return this.enabled;
    }

    @Override
    public void setReady(boolean value) {
        this.enabled = value;
    }

    private boolean enabled = true;
}

/*
 * Option value under the primary-tag name that stores a string and a ready flag; four shared
 * instances are built at class initialization from decoded resource strings, and new tags start
 * ready.
 */
package com.aspose.email;

class PrimaryTag extends BaseOption implements Suspendable {
    public static final PrimaryTag FIRST;

    static {
        // Decoding here needs ResourceStringDecoder to load its key, so a failed key read stops
        // this class from initializing.
        FIRST = new PrimaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final PrimaryTag SECOND;

    static {
        SECOND = new PrimaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final PrimaryTag THIRD;

    static {
        THIRD = new PrimaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public static final PrimaryTag FOURTH;

    static {
        FOURTH = new PrimaryTag(ResourceStringDecoder.decode(new byte[] {}));
    }

    public PrimaryTag(ElementContext ctx, String id) {
        super(PRIMARY_TAG_NAME, ctx);
        this.setValue(id);
    }

    public PrimaryTag() {
        super(PRIMARY_TAG_NAME);
    }

    public PrimaryTag(String value) {
        super(PRIMARY_TAG_NAME);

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

    /**
     * Starts true, so every tag reports ready until setReady(false) is called.
     */
    private boolean enabled = true;
}

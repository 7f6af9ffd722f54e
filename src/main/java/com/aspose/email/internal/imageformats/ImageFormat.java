package com.aspose.email.internal.imageformats;

/**
 * An image file format, by its javax.imageio format name.
 */
public class ImageFormat {

    /**
     * The only format offered; save matches on the name, so it must be ImageIO's writer name.
     */
    private static final ImageFormat JPEG = new ImageFormat("jpeg");

    private final String name;

    protected ImageFormat(String name) {
        this.name = name;
    }

    public static ImageFormat getJpeg() {
        return JPEG;
    }

    public String getName() {
        return name;
    }
}

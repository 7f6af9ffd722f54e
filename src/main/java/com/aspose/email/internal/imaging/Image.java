/*
 * Wraps a BufferedImage decoded from a Stream by ImageIO and encodes it back to a Stream in a
 * named ImageIO format. Reading rejects data that no installed reader recognizes. Saving redraws
 * alpha images as opaque RGB for JPEG, encodes fully into memory and only then copies the bytes
 * into the target stream. Calling dispose releases the pixels, after which the object holds no
 * image and save cannot be used.
 */
package com.aspose.email.internal.imaging;

import com.aspose.email.internal.imageformats.ImageFormat;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A raster image read and written with javax.imageio.
 */
public class Image implements IDisposable {

    private BufferedImage image;

    protected Image(BufferedImage image) {
        this.image = image;
    }

    /** Reads an image; an ArgumentException when the data is no image ImageIO can read. */
    public static Image fromStream(Stream stream) {
        try {
            BufferedImage read = ImageIO.read(Stream.toJava(stream, false));
            // ImageIO.read returns null rather than throwing when no reader recognizes the data,
            // so that case gets the same ArgumentException as an I/O failure.
            if (read == null) {
                throw new com.aspose.email.system.exceptions.ArgumentException("Parameter is not valid.");
            }
            return new Image(read);
        } catch (IOException e) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Parameter is not valid.", e);
        }
    }

    /** Writes the image in the format (JPEG drops the alpha channel). */
    public void save(Stream stream, ImageFormat format) {
        BufferedImage out = image;
        // Only a JPEG target with an alpha source is redrawn; opaque images and other formats are
        // written as they are.
        if ("jpeg".equals(format.getName()) && image.getColorModel().hasAlpha()) {
            out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = out.createGraphics();
            // The white background shows where source pixels are transparent or partly
            // transparent.
            g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
            g.dispose();
        }
        try {
            // Encoding into memory first means nothing reaches the target stream unless the whole
            // image was encoded.
            java.io.OutputStream os = new java.io.ByteArrayOutputStream();
            // ImageIO.write returns false when no writer exists for the format name.
            if (!ImageIO.write(out, format.getName(), os)) {
                throw new com.aspose.email.system.exceptions.ArgumentException("No writer for the image format " + format.getName() + ".");
            }
            byte[] data = ((java.io.ByteArrayOutputStream) os).toByteArray();
            stream.write(data, 0, data.length);
        } catch (IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }

    public void dispose() {
        // A second call finds the field null and does nothing.
        if (image != null) {
            image.flush();
            image = null;
        }
    }
}

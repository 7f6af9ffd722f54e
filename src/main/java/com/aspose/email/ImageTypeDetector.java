package com.aspose.email;

/**
 * Tells the format of a contact photo from the signature bytes at the start of the image data.
 */
final class ImageTypeDetector
{
	private ImageTypeDetector()
	{
	}

	/**
	 * Gets the {@link MapiContactPhotoImageFormat} of the image, or Undefined when no known signature matches.
	 */
	static int detect(byte[] data)
	{
		// Fewer than four bytes cannot hold a signature, so null or short data is Undefined.
		if (data == null || data.length < 4)
		{
			return MapiContactPhotoImageFormat.Undefined;
		}
		// Masking turns signed bytes into 0 to 255, so a byte of -1 becomes 255 and matches 0xFF.
		int b0 = data[0] & 0xFF, b1 = data[1] & 0xFF, b2 = data[2] & 0xFF, b3 = data[3] & 0xFF;
		if (b0 == 0xFF && b1 == 0xD8)
		{
			return MapiContactPhotoImageFormat.Jpeg;
		}
		if (b0 == 'G' && b1 == 'I' && b2 == 'F' && b3 == '8')
		{
			return MapiContactPhotoImageFormat.Gif;
		}
		if (b0 == 'B' && b1 == 'M')
		{
			return MapiContactPhotoImageFormat.Bmp;
		}
		// Byte order mark II (little-endian) or MM (big-endian), followed by 42 in that same byte
		// order.
		if ((b0 == 'I' && b1 == 'I' && b2 == 42 && b3 == 0) || (b0 == 'M' && b1 == 'M' && b2 == 0 && b3 == 42))
		{
			return MapiContactPhotoImageFormat.Tiff;
		}
		// placeable metafile key, or a plain metafile header (memory or disk type, header size 9 words)
		if ((b0 == 0xD7 && b1 == 0xCD && b2 == 0xC6 && b3 == 0x9A) || ((b0 == 1 || b0 == 2) && b1 == 0 && b2 == 9 && b3 == 0))
		{
			return MapiContactPhotoImageFormat.Wmf;
		}
		return MapiContactPhotoImageFormat.Undefined;
	}
}

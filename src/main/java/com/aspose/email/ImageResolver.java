package com.aspose.email;

/**
 * Resolves the images a converter meets.
 */
interface ImageResolver
{
	/**
	 * Resolves the image.
	 *
	 * @param source The image source (URL or content id).
	 * @param position The position of the image in the text written so far.
	 * @return True when the image was resolved; the converter then writes a placeholder character.
	 */
	boolean resolve(String source, int position);
}

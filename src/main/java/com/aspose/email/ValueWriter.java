package com.aspose.email;

/**
 * Writes the text of a value that a PackedStore stores.
 */
interface ValueWriter {
	/**
	 * Appends the text to output instead of returning a new string.
	 */
	void write(StringBuilder output);
}

package com.aspose.email;

/**
 * A consumer of characters: a writer of text or a matcher that reads a text char by char.
 */
interface CharOutput
{
	/**
	 * Gets whether the consumer takes no more characters (a matcher has failed, for instance).
	 */
	boolean isEnough();

	/**
	 * Takes one character, given as a Unicode code point.
	 */
	void writeCodePoint(int value);

	/**
	 * Takes a range of characters.
	 */
	void writeChars(char[] buffer, int offset, int count);
}

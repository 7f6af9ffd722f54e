/*
 * Base for character sinks where every char, code point, string and string range is staged in one
 * shared scratch buffer and then handed to the abstract writeCharsTo. Subclasses supply
 * writeCharsTo and the pending-state hooks. The CharOutput entry points pass the stored escape
 * settings. The package helpers writeChar, writeString and writeStringRange pass null settings,
 * and the other helpers pass the caller's settings.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

abstract class AbstractCharWriter implements CharOutput {

	@Override
	public final boolean isEnough() {
		return false;
	}

	abstract void flushPending();

	@Override
	public void writeCodePoint(int value) {
		writeCodePointTo(value, target);
	}

	@Override
	public void writeChars(char[] buf, int offset, int len) {
		writeCharsTo(buf, offset, len, target);
	}

	abstract void writeCharsTo(char[] buf, int offset, int len,
			EscapeSettings settings);

	abstract boolean hasPending();

	private EscapeSettings target;
	/**
	 * Shared by all write helpers, so its contents hold only until the next write;
	 * writeStringRangeTo replaces it when a range is longer than it.
	 */
	char[] buffer = new char[128];

	final void writeChar(char value) {
		writeCharTo(value, null);
	}

	void writeString(String value) {
		writeStringRangeTo(value, 0, value.length(), null);
	}

	final void writeCharTo(char value, EscapeSettings settings) {
		buffer[0] = value;
		writeCharsTo(buffer, 0, 1, settings);
	}

	final void writeCodePointTo(int value, EscapeSettings settings) {
		// Code points above the BMP are written as a surrogate pair
		if (value > 65535) {
			// Two chars are filled here, so the later write length is 2 for these values and 1
			// otherwise.
			buffer[0] = Character.highSurrogate(value);
			buffer[1] = Character.lowSurrogate(value);
		} else {
			buffer[0] = (char) value;
		}

		// The listed values, and any code point when the settings are not XmlEscapingSettings, go
		// straight to writeCharsTo with the given settings; other values under XML settings are
		// formatted through a resource string and written by writeString, which passes null
		// settings.
		if (value == 34 || value == 38 || value == 60 || value == 62
				|| value == 160 || !(settings instanceof XmlEscapingSettings)) {
			writeCharsTo(buffer, 0, value > 65535 ? 2 : 1, settings);
		} else {
			writeString(StringHelper.format(
					ResourceStringDecoder.decode(new byte[] {}), new Object[] { value }));
		}
	}

	final void writeStringTo(String value, EscapeSettings settings) {
		writeStringRangeTo(value, 0, value.length(), settings);
	}

	final void writeStringRange(String value, int startIndex, int length) {
		writeStringRangeTo(value, startIndex, length, (EscapeSettings) null);
	}

	final void writeStringRangeTo(String value, int startIndex, int length,
			EscapeSettings settings) {
		// The new array is twice the requested length, e.g. a 200-char range makes a 400-char
		// buffer, and the range is always copied to index 0.
		if (buffer.length < length) {
			buffer = new char[length * 2];
		}

		StringHelper.copyTo(value, startIndex, buffer, 0, length);
		writeCharsTo(buffer, 0, length, settings);
	}
}

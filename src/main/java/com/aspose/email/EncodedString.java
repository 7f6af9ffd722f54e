/*
 * Keeps a byte payload and its decoded text together with an optional Encoding, and updates one
 * side whenever the other changes. Setting bytes decodes them into text only when an encoding is
 * set, and getText otherwise decodes lazily with MimeEntityParser.encoding. Setting text, or a
 * different encoding, re-encodes the text with EncodingConverter and stores the result as bytes in
 * the parser encoding. resetEncoding drops the text and decodes the existing bytes again under the
 * new encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.Array;

class EncodedString {
	private byte[] data;
	private String text;
	private Encoding encoding;

	public EncodedString() {
	}

	/**
	 * No encoding is set yet, so setData leaves text empty and getText later decodes these bytes
	 * with the parser encoding.
	 */
	EncodedString(String text) {
		setData(MimeEntityParser.encoding.getBytes(text));
	}

	EncodedString(byte[] data, Encoding encoding) {
		this.encoding = encoding;
		setData(data);
	}

	public final byte[] getData() {
		return data;
	}

	public final void setData(byte[] value) {
		data = value;
		// Null or empty bytes, or a missing encoding, give empty text, and getText then rebuilds
		// the text from data on demand.
		if ((value == null) || (value.length == 0) || (encoding == null)) {
			text = StringHelper.EMPTY;
			return;
		}
		Encoding enc = encoding;
		if (enc == null) {
			enc = MimeEntityParser.encoding;
		}

		text = EncodingConverter.decodeBytes(value, enc);
	}

	public final String getText() {
		if (StringHelper.isNullOrEmpty(text) && (data != null) && (data.length > 0)) {
			Encoding enc = encoding;
			if (enc == null) {
				enc = MimeEntityParser.encoding;
			}

			return EncodingConverter.decodeBytes(data, enc);
		}
		return text;
	}

	public final void setText(String value) {
		text = value;
		// Null or empty text also clears the byte payload.
		if (StringHelper.isNullOrEmpty(value)) {
			data = null;
		} else {
			data = MimeEntityParser.encoding
					.getBytes(EncodingConverter.encodeText(value, getEncoding(), !EncodingConverter.isUnicodeEncoding(getEncoding())));
		}
	}

	public final Encoding getEncoding() {
		return encoding;
	}

	public final void setEncoding(Encoding value) {
		if (encoding == value)
			return;
		encoding = value;
		if (!StringHelper.isNullOrEmpty(text)) {
			data = MimeEntityParser.encoding
					.getBytes(EncodingConverter.encodeText(text, getEncoding(), !EncodingConverter.isUnicodeEncoding(getEncoding())));
		}
	}

	final void resetEncoding(Encoding encoding) {
		// Clearing text first makes setData decode the current bytes again under the new encoding.
		text = null;
		this.encoding = encoding;
		setData(data);
	}

	@Override
	public String toString() {
		if ((data == null) || (text == null))
			return StringHelper.EMPTY;
		// If the stored encoding turns data back into exactly the current text, the encoded form
		// is returned; otherwise the raw bytes are read with the parser encoding.
		if ((encoding != null) && StringHelper.areEqual(encoding.getString(data), text)) {
			return EncodingConverter.encodeText(text, getEncoding(), !EncodingConverter.isUnicodeEncoding(getEncoding()));
		}
		return MimeEntityParser.encoding.getString(data);
	}

	final EncodedString copy() {
		EncodedString str = new EncodedString();
		str.text = text;
		str.encoding = encoding;
		if (data == null)
			return str;
		str.data = new byte[data.length];
		ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(str.data), 0, str.data.length);
		return str;
	}
}

/*
 * Reads a binary value, then rewinds the shared cursor over its data to read two labels into
 * charset and text, and restores the caller's cursor afterwards.
 */
package com.aspose.email;

class EncodedWord extends BinaryValue
{
	public EncodedWord()
	{
	}

	public EncodedWord(byte[] data, int[] pos, int[] length)
	{
		super(data, pos, length);
		int oldPos = pos[0];
		int oldLength = length[0];
		pos[0] -= super.getDataSize();
		length[0] += super.getDataSize();
		this.charset = DnsNameCodec.readLabel(data, pos);
		this.text = DnsNameCodec.readLabel(data, pos);
		pos[0] = oldPos;
		length[0] = oldLength;
	}

	private String text;
	private String charset;
}

/*
 * Reads three labels that follow a binary value with DnsNameCodec.readLabel. The offset and
 * controlDataLen one-element arrays are restored afterwards, so the caller's position ends where
 * the base constructor left it.
 */
package com.aspose.email;

class TripleRecord extends BinaryValue
{
	private String firstValue;

	private String secondValue;

	private String thirdValue;

	public TripleRecord()
	{
	}

	public TripleRecord(byte[] data, int[] offset, int[] controlDataLen)
	{
		super(data, offset, controlDataLen);
		int offsetReference = offset[0];
		int controlDataLenReference = controlDataLen[0];
		// Steps back by the data size so that the three labels are read from the start of the
		// value's data.
		offset[0] -= super.getDataSize();
		controlDataLen[0] += super.getDataSize();
		this.firstValue = DnsNameCodec.readLabel(data, offset);
		this.secondValue = DnsNameCodec.readLabel(data, offset);
		this.thirdValue = DnsNameCodec.readLabel(data, offset);
		// Restores the caller's position and length, which undoes the stepping back and the label
		// reads.
		offset[0] = offsetReference;
		controlDataLen[0] = controlDataLenReference;
	}
}

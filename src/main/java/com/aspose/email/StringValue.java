package com.aspose.email;

/// <summary>
/// Represents a string value read from binary data.
/// </summary>
class StringValue extends BinaryValue
{
	private String value;

	/// <summary>
	/// Initializes a new instance.
	/// </summary>
	public StringValue()
	{

	}

	/// <summary>
	/// Initializes a new instance of the class from binary data.
	/// </summary>
	/// <param name="data">Binary content.</param>
	/// <param name="index">Start index in the data.</param>
	/// <param name="rawDataLength">Data length.</param>
	public StringValue(byte[] data, int[] index, int[] rawDataLength)
	{
		super(data, index, rawDataLength);
		int save_index = index[0];
		int save_rawDataLength = rawDataLength[0];
		// Widen the range by the header size to read the value, then restore it
		index[0] -= super.getDataSize();
		rawDataLength[0] += super.getDataSize();
		value = DnsNameCodec.readNameFromBuffer(data, index, rawDataLength);
		index[0] = save_index;
		rawDataLength[0] = save_rawDataLength;
	}
}

package com.aspose.email;

/// <summary>
/// Reads four single-byte codes followed by three 32-bit values.
/// </summary>
class HeaderBinaryValue extends BinaryValue
{

    /// <summary>
    /// Initializes a new <see cref="HeaderBinaryValue" /> instance.
    /// </summary>
    public HeaderBinaryValue()
    {
    }

    /// <summary>
    /// Initializes a new <see cref="HeaderBinaryValue" /> instance.
    /// </summary>
    /// <param name="data">Byte array to parse.</param>
    /// <param name="off">Position pointer.</param>
    /// <param name="size">Current position available size.</param>
    public HeaderBinaryValue(byte[] data, int[] off, int[] size)
    {
        super(data, off, size);
        int localOff = off[0];
        int localSize = size[0];

        // step back over the bytes already consumed by the base constructor
        off[0] -= this.getDataSize();
        size[0] += this.getDataSize();

        this.flagCode = data[off[0]++];
        this.versionCode = data[off[0]++];
        this.typeCode = data[off[0]++];
        this.kindCode = data[off[0]++];

        this.firstValue = DnsNameCodec.readUint32At(data, off, size);
        this.secondValue = DnsNameCodec.readUint32At(data, off, size);
        this.thirdValue = DnsNameCodec.readUint32At(data, off, size);

        // restore
        off[0] = localOff;
        size[0] = localSize;
    }

    private byte flagCode;

    private byte versionCode;

    private byte typeCode;

    private byte kindCode;

    private long firstValue;

    private long secondValue;

    private long thirdValue;
}

package com.aspose.email;

/**
 * Represents a resource record holding two strings read from the record data.
 */
class TwoStringRecord extends BinaryValue
{

    private String first;
    private String second;

    /**
     * Creates an instance of {@link TwoStringRecord} class with default values.
     */
    public TwoStringRecord()
    {
    }

    /**
     * Creates an instance of {@link TwoStringRecord} class with the specified {@code byte} stream.
     *
     * @param data   The {@code byte} stream the resource record is read from.
     * @param rdpos  The position on the resource field to read number of bytes specified by rdlength field.
     * @param rdlen2 The number of bytes specified by the resource data length field.
     */
    public TwoStringRecord(byte[] data, int[] rdpos, int[] rdlen2)
    {
        super(data, rdpos, rdlen2);
        int pos2 = rdpos[0];
        int len2 = rdlen2[0];
        rdpos[0] -= super.getDataLength();
        rdlen2[0] += super.getDataLength();
        this.first = DnsNameCodec.readLabel(data, rdpos);
        this.second = DnsNameCodec.readLabel(data, rdpos);
        rdpos[0] = pos2;
        rdlen2[0] = len2;
    }
}

/*
 * Record whose constructor reads a 16-bit flags value and then two labels from the shared buffer,
 * restoring the caller's cursors afterwards.
 */
package com.aspose.email;

class NamePairRecord extends BinaryValue
{
    private int flags2;

    private String firstName;
    private String secondName;

    public NamePairRecord()
    {
    }


    public NamePairRecord(byte[] data, int[] offset, int[] endOffset)
    {
        super(data, offset, endOffset);
        int offset0 = offset[0];
        int endOffset0 = endOffset[0];

        offset[0] -= this.getDataSize();
        endOffset[0] += this.getDataSize();

        // Masking keeps flags2 in the range 0 to 65535, so a raw value with all 16 bits set, read
        // as -1, becomes 65535.
        flags2 = DnsNameCodec.readUnsignedShortAt(data, offset, endOffset) & 0xFFFF;

        this.firstName = DnsNameCodec.readLabel(data, offset);
        this.secondName = DnsNameCodec.readLabel(data, offset);

        offset[0] = offset0;
        endOffset[0] = endOffset0;
    }

}

/*
 * Record whose constructor reads one label with DnsNameCodec from the shared byte buffer after the
 * base constructor has run.
 */
package com.aspose.email;

class EncodedNameRecord extends BinaryValue
{
    private String name2;

    public EncodedNameRecord()
    {
    }


    public EncodedNameRecord(byte[] data, int[] offset, int[] endOffset)
    {
        super(data, offset, endOffset);
        int offset0 = offset[0];
        int endOffset0 = endOffset[0];

        offset[0] -= this.getDataSize();
        endOffset[0] += this.getDataSize();

        this.name2 = DnsNameCodec.readLabel(data, offset);

        // Restoring the saved values leaves the caller's cursors where the base constructor put
        // them.
        offset[0] = offset0;
        endOffset[0] = endOffset0;
    }

}

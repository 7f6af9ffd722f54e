/*
 * Record whose data is read as a single label: the constructor steps the cursor back over the data
 * the base constructor counted, reads the label from there, and then restores the caller's cursor.
 */
package com.aspose.email;

class StringRecord2 extends BinaryValue
{
    public StringRecord2()
    {
    }

    public StringRecord2(byte data[], int startIndex[], int usedLength[])
    {
        super(data, startIndex, usedLength);
        int originalIndex = startIndex[0];
        int originalLength = usedLength[0];
        startIndex[0] -= super.getDataLength();
        usedLength[0] += super.getDataLength();
        this.text = DnsNameCodec.readLabel(data, startIndex);
        startIndex[0] = originalIndex;
        usedLength[0] = originalLength;
    }


    private String text;
}

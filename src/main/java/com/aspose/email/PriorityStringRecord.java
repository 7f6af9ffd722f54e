package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.system.io.MemoryStream;

import java.util.Comparator;

/**
 * Represents a resource record having a priority field and a name field.
 */
class PriorityStringRecord extends BinaryValue
{

    private String text;

    /**
     * Gets the text field of the resource record.
     *
     * @return The text field of the resource record.
     */
    public final String getText()
    {
        return text;
    }

    private int priority;

    /**
     * Gets the priority field of the resource record.
     *
     * @return The priority field of the resource record.
     */
    public final int getPriority()
    {
        return priority;
    }

    /**
     * Creates an instance of {@link PriorityStringRecord} class with default values.
     */
    public PriorityStringRecord()
    {
    }

    /**
     * Creates an instance of {@link PriorityStringRecord} class with the specified {@code byte} stream.
     *
     * @param data   The {@code byte} stream the resource record is read from.
     * @param rdpos  The position on the resource field to read number of bytes specified by rdlength field.
     * @param rdlen2 The number of bytes specified by the resource data length field.
     */
    public PriorityStringRecord(byte[] data, int[] rdpos, int[] rdlen2)
    {
        super(data, rdpos, rdlen2);
        int pos2 = rdpos[0];
        int len2 = rdlen2[0];
        rdpos[0] -= super.getDataLength();
        rdlen2[0] += super.getDataLength();
        DataReader reader = new DataReader(new MemoryStream(data, rdpos[0], rdlen2[0]));
        try
        {
            this.priority = DnsNameCodec.readUnsignedShort(reader);
            rdpos[0] += 2;
            rdlen2[0] -= 2;
            this.text = DnsNameCodec.readNameFromBuffer(data, rdpos, rdlen2);
        }
        finally
        {
            reader.dispose();
        }
        rdlen2[0] = len2;
        rdpos[0] = pos2;
    }

    static class PriorityComparer implements Comparator
    {
        public final int comparePriority(BinaryValue x, BinaryValue y)
        {
            return (((PriorityStringRecord) (x)).getPriority() & 0xFFFF) - (((PriorityStringRecord) (y)).getPriority() & 0xFFFF);
        }

        @Override
        public int compare(Object x, Object y)
        {
            return comparePriority((BinaryValue) x, (BinaryValue) y);
        }
    }
}

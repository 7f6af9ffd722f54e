/*
 * Decodes a binary record into a 16-byte address, a one-byte version and a body, reading the data
 * that the base constructor has already counted.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.system.io.MemoryStream;

class KeyedSection extends BinaryValue
{
    private int version;
    private byte body[];
    private IPAddress guid;

    public KeyedSection()
    {
    }

    public KeyedSection(byte retVal[], int offsets[], int lengths[])
    {
        super(retVal, offsets, lengths);
        // These are saved so that the caller's cursor ends where the base constructor left it,
        // whatever the reads below do.
        int o = offsets[0];
        int n = lengths[0];
        // Steps the cursor back over the data length so that the stream starts at the first data
        // byte.
        offsets[0] -= super.getDataLength();
        lengths[0] += super.getDataLength();

        MemoryStream r = new MemoryStream(retVal, offsets[0], lengths[0]);
        try
        {
            DataReader br = new DataReader(r);
            try
            {
                guid = new IPAddress(br.readBytes(16), 0L);
                // The mask gives a value from 0 to 255 instead of a negative byte.
                version = 0xff & br.readByte();
                // Reads the rest of the data: with a data length of 20, 16 + 1 bytes are read
                // above and 3 body bytes here, so the data length must be at least 17.
                body = br.readBytes(super.getDataLength() - 17);
                offsets[0] += super.getDataLength();
                lengths[0] -= super.getDataLength();
            }
            finally
            {
                if (br != null)
                {
                    br.dispose();
                }
            }
        }
        finally
        {
            if (r != null)
            {
                r.dispose();
            }
        }
        offsets[0] = o;
        lengths[0] = n;
    }
}

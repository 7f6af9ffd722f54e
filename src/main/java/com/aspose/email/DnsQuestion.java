package com.aspose.email;

import java.io.ByteArrayOutputStream;

/**
 * A question of a DNS query (RFC 1035, 4.1.2): a domain name, a record type and the class IN.
 */
class DnsQuestion
{
    /**
     * IN is the only class ever written.
     */
    private static final int CLASS_IN = 1;

    private final String name;
    private final int type;

    /**
     * @param name The domain name asked about.
     * @param type The record type (15 = MX).
     */
    DnsQuestion(String name, int type)
    {
        if (name == null)
        {
            throw new AsposeArgumentNullException("name");
        }
        this.name = name;
        this.type = type;
    }

    /**
     * Writes the question in wire format: the name as labels, the type and the class.
     */
    final void writeTo(ByteArrayOutputStream output)
    {
        // Empty labels are dropped, so a trailing dot ("example.com.") or doubled dots add no
        // zero-length label that would end the name early.
        for (String label : name.split("\\."))
        {
            if (label.length() == 0)
            {
                continue;
            }
            byte[] encoded = DnsNameCodec.encodeName(label);
            output.write(encoded, 0, encoded.length);
        }
        // The zero byte is the root label that ends the name.
        output.write(0);
        output.write((type >> 8) & 0xff);
        output.write(type & 0xff);
        output.write((CLASS_IN >> 8) & 0xff);
        output.write(CLASS_IN & 0xff);
    }
}

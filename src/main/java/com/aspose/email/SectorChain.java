/*
 * Holds a list of unsigned 32-bit entries read from and written to streams in little-endian order.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class SectorChain extends List<Long> {
    SectorChain() {
    }


    SectorChain(Stream stream) {
        stream.setPosition(0);
        // Rewinds and reads one entry per 4 bytes; a 10-byte stream gives 2 entries and the last 2
        // bytes are ignored.
        readEntries(stream, (int) stream.getLength() / 4);
    }

    final void readEntries(Stream stream, int count) {
        DataReader reader = new DataReader(stream, CodePage.getLittleEndianEncoding());
        for (int i = 0; i < count; i++)
            addItem(reader.readUInt32());
    }

    final MemoryStream toStream() {
        MemoryStream stream = new MemoryStream();
        LittleEndianWriter writer = new LittleEndianWriter(stream, CodePage.getLittleEndianEncoding());
        // Indexes run as unsigned values from 0 to size()-1, one 4-byte entry each.
        for (long index = 0; (index & 0xffffffffL) < size(); index++)
            writer.writeUInt32(getOffset(index) & 0xffffffffL);
        return stream;
    }

    final long getOffset(long index) {
        // Masks to the low 32 bits before narrowing to int.
        return super.get_Item((int) (index & 0xffffffffL));
    }
}

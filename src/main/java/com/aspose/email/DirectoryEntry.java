/*
 * Models one 128-byte directory record: a name, type, color, sibling and child ids, a class id,
 * two times, a child offset, and the start sector and size of its stream. The reader constructor
 * parses a record from a DataReader, and write emits the same layout through a LittleEndianWriter,
 * so the field order in the two must stay in step. 4294967295 fills the sibling, child and
 * start-sector fields when there is nothing to point to.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

class DirectoryEntry
{
    static final int DecodedLength = 64;
    static final int EncodedLength = 128;

    /**
     * These are the defaults the other constructors build on: no siblings, no child, an empty
     * class id and color 1.
     */
    DirectoryEntry()
{
    PropertySetId.EMPTY.copyTo(clsid);
    color = 1;
    leftSiblingId = 4294967295L;
    rightSiblingId = 4294967295L;
    childId = 4294967295L;
}

    DirectoryEntry(String name, boolean isRoot, PropertySetId typeId)
{
            this();

    this.name = name;
    type = isRoot ? 5 : 1;
    typeId.copyTo(clsid);
    startSector = isRoot ? 4294967295L : 0;
}

    DirectoryEntry(String name, int type, long streamLength)
{
    this();

    this.name = name;
    this.type = type;

    this.streamSize = streamLength;
    startSector = 4294967295L;
}

    DirectoryEntry(DataReader source)
{
    // The start position is kept so that an unused record (type 0) can skip its remaining bytes.
    int pos = (int)source.getBaseStream().getPosition();

    byte[] nameBuf = source.readBytes(DecodedLength);
        // The stored length counts bytes including a 2-byte terminator, so length - 2 bytes are
        // decoded. A length larger than the 64-byte buffer leaves the name null.
        int length = source.readUInt16() & 65535;
        if (length > 0)
        {
            name = (length > nameBuf.length) ? null : CodePage.getUnicode().decode(nameBuf,0, length - 2);
        }
        else
        {
            name = null;
        }

        type = source.readByte() & 255;
        if (type == 0)
        {
            // Seeking to pos + 128 puts the reader at the next record. The other fields keep their
            // Java defaults, and clsid keeps its initializer.
            source.getBaseStream().setPosition(pos + EncodedLength);
            return;
        }

        color = source.readByte() & 255;
        leftSiblingId = source.readUInt32();
        rightSiblingId = source.readUInt32();
        childId = source.readUInt32();

        clsid = new PropertySetId(source.readBytes(16));

        creationTime = source.readUInt32();
        modifiedTime = source.readInt64();
        childOffset = source.readInt64();

        startSector = source.readUInt32();
        streamSize = source.readUInt32() & 0xffffffffL;
        // This consumes the last 4 bytes, which write fills with zero, so the reader ends exactly
        // 128 bytes past pos.
        source.readInt32();
}

    final void write(LittleEndianWriter w)
    {
        byte[] bytes = new byte[DecodedLength];

        final int length;
        if (StreamAlignment.isNotEmpty(name))
        {
            byte[] nameBytes = CodePage.getUnicode().encode(name);

            // The limit keeps 2 of the 64 bytes for the zero terminator left in the buffer. For
            // example, a 10-byte encoded name is written with a length of 12.
            if (nameBytes.length > DecodedLength - 2)
            {
                throw new InvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { name }));
            }

            Array.copy(Array.boxing(nameBytes), 0, Array.boxing(bytes), 0, nameBytes.length);
            length = nameBytes.length + 2;
        }
        else
        {
            length = 0;
        }

        w.writeBytes(bytes);
        w.writeUInt16(length);

        w.writeByte((byte)type);
        w.writeByte((byte)color);

        // The ids and the sector field are kept in longs but written as unsigned 32-bit values.
        w.writeUInt32(leftSiblingId & 0xffffffffL);
        w.writeUInt32(rightSiblingId & 0xffffffffL);
        w.writeUInt32(childId & 0xffffffffL);

        w.writeBytes(clsid.toByteArray());

        w.writeUInt32(creationTime & 0xffffffffL);
        w.writeInt64(modifiedTime);

        w.writeInt64(childOffset);

        w.writeUInt32(startSector & 0xffffffffL);
        w.writeUInt32(streamSize);
        w.writeInt32(0);
    }

    String name;
    int type;
    int color;
    long leftSiblingId;
    long rightSiblingId;
    long childId;
    PropertySetId clsid = new PropertySetId();
    long creationTime;
    long modifiedTime;
    long childOffset;
    long startSector;
    long streamSize;
    boolean isModified;
    boolean visited;
}

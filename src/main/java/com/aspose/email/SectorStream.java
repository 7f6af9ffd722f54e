package com.aspose.email;

import com.aspose.email.internal.errors.ErrorHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

// A chain of sector numbers stored in a compound file stream.
class SectorStream extends SectorChain
{
    private final Stream stream;
    private final FileHeader header;

    SectorStream(Stream stream, FileHeader header)
    {
        this.stream = stream;
        this.header = header;
    }

    // Reads the sector numbers from the stream.
    final void readSectors()
    {
        SectorChain sectorChain = OleSectorChainWriter.readSectorChain(stream, header);
        byte[] sector = new byte[header.getSectorTable().getBlockSize()];
        DataReader reader = new DataReader(new MemoryStream(sector), Encoding.getDefaultEncoding());
        for (long i = 0; (i & 0xFFFFFFFFL) < header.directorySector; i++)
        {
            stream.setPosition(header.getSectorTable().toOffset(sectorChain.getOffset(i), true));
            if (stream.read(sector, 0, header.getSectorTable().getBlockSize()) != header.getSectorTable().getBlockSize())
            {
                ErrorHelper.fail(ResourceStringDecoder.decode(new byte[] {}));
            }
            reader.getStream().setPosition(0);
            for (int j = 0; j < header.getSectorTable().getEntriesPerBlock(); j++)
            {
                addItem(reader.readUInt32());
            }
        }
    }

    final void writeSectors()
    {
        MemoryStream pointers = toStream();
        DataWriter writer = new DataWriter(stream, Encoding.getDefaultEncoding());

        long firstPointerSector = header.getSectorTable().toIndex(stream.getPosition(), true);

        int count = size();
        int entries = header.getSectorTable().getEntriesPerBlock();
        int sectorMap = StreamAlignment.divideRoundUp(count + StreamAlignment.divideRoundUp(count, entries), entries);

        this.stream.write(pointers.getBuffer(), 0, (int) pointers.getLength());

        // Write space for data sector map (FATSECT markers)
        for (int i = 0; i < sectorMap; i++)
        {
            writer.writeUInt32(4294967293L);
        }
        int headerDifatCount = StreamAlignment.divideRoundUp(count + sectorMap, entries);
        // Might need to reserve space for difat sector map
        if (headerDifatCount > 109)
        {
            int difatSectorMapCount = StreamAlignment.divideRoundUp(headerDifatCount - 109,
                    header.getSectorTable().getLastEntryIndex());
            // Write space for difat sector map in fat
            for (int i = 0; i < difatSectorMapCount; i++)
            {
                writer.writeUInt32(4294967293L);
            }
            // Write space for difat sector map in difat (DIFSECT markers)
            for (int i = 0; i < difatSectorMapCount; i++)
            {
                writer.writeUInt32(4294967292L);
            }

            // We also need to recalculate number of sectors the pointers take, because the difat might need a new one
            headerDifatCount = StreamAlignment.divideRoundUp(count + sectorMap + difatSectorMapCount, entries);
        }
        header.directorySector = (headerDifatCount);
        // fill the last pointer sector with free-sector markers
        while (stream.getPosition() % header.getSectorTable().getBlockSize() != 0)
            writer.writeUInt32(4294967295L);
        OleSectorChainWriter.writeSectorChain(stream, firstPointerSector, headerDifatCount, header);
    }
}

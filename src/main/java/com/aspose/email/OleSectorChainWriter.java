package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 Reads and writes the double-indirect file allocation table of a compound file ([MS-CFB] 2.5): the numbers of
 the sectors that hold the FAT, the first 109 of them in the header at offset 0x4C, the others in a chain of DIFAT
 sectors whose last entry points to the next DIFAT sector.
 */
final class OleSectorChainWriter
{
	private static final int HEADER_DIFAT_OFFSET = 0x4C;
	private static final int HEADER_DIFAT_COUNT = 109;
	private static final long FREE_SECTOR = 4294967295L;
	private static final long END_OF_CHAIN = 4294967294L;

	private OleSectorChainWriter()
	{
	}

	/** Reads the numbers of the FAT sectors. */
	static SectorChain readSectorChain(Stream stream, FileHeader header)
	{
		SectorChain result = new SectorChain();
		int fatSectors = header.directorySector;

		byte[] entries = new byte[HEADER_DIFAT_COUNT * 4];
		stream.setPosition(HEADER_DIFAT_OFFSET);
		readFully(stream, entries);
		for (int i = 0; i < HEADER_DIFAT_COUNT && result.size() < fatSectors; i++)
		{
			result.addItem(toUInt32(entries, i * 4));
		}

		int sectorSize = header.getSectorTable().getBlockSize();
		int perSector = header.getSectorTable().getLastEntryIndex();
		byte[] sector = new byte[sectorSize];
		long next = header.firstDifatSector;
		for (int n = 0; n < header.difatSectorCount && next != END_OF_CHAIN && next != FREE_SECTOR && result.size() < fatSectors; n++)
		{
			stream.setPosition(header.getSectorTable().toOffset(next, true));
			readFully(stream, sector);
			for (int i = 0; i < perSector && result.size() < fatSectors; i++)
			{
				result.addItem(toUInt32(sector, i * 4));
			}
			next = toUInt32(sector, perSector * 4);
		}

		return result;
	}

	/**
	 Writes the numbers of the FAT sectors, which follow each other from firstSector on: the first 109 into the
	 header, the others into DIFAT sectors written at the current position of the stream, right after the FAT.
	 */
	static void writeSectorChain(Stream stream, long firstSector, int sectorCount, FileHeader header)
	{
		int sectorSize = header.getSectorTable().getBlockSize();
		int perSector = header.getSectorTable().getLastEntryIndex();

		int inDifat = Math.max(0, sectorCount - HEADER_DIFAT_COUNT);
		int difatSectors = (inDifat + perSector - 1) / perSector;
		if (difatSectors > 0)
		{
			long firstDifat = header.getSectorTable().toIndex(stream.getPosition(), true);
			header.firstDifatSector = firstDifat;
			header.difatSectorCount = difatSectors;

			byte[] sector = new byte[sectorSize];
			int index = HEADER_DIFAT_COUNT;
			for (int n = 0; n < difatSectors; n++)
			{
				for (int i = 0; i < perSector; i++)
				{
					putUInt32(sector, i * 4, index < sectorCount ? firstSector + index : FREE_SECTOR);
					index++;
				}
				putUInt32(sector, perSector * 4, n == difatSectors - 1 ? END_OF_CHAIN : firstDifat + n + 1);
				stream.write(sector, 0, sectorSize);
			}
		}
		else
		{
			header.firstDifatSector = END_OF_CHAIN;
			header.difatSectorCount = 0;
		}

		long end = stream.getPosition();
		byte[] entries = new byte[HEADER_DIFAT_COUNT * 4];
		for (int i = 0; i < HEADER_DIFAT_COUNT; i++)
		{
			putUInt32(entries, i * 4, i < sectorCount ? firstSector + i : FREE_SECTOR);
		}
		stream.setPosition(HEADER_DIFAT_OFFSET);
		stream.write(entries, 0, entries.length);
		stream.setPosition(end);
	}

	private static void readFully(Stream stream, byte[] buffer)
	{
		int read = 0;
		while (read < buffer.length)
		{
			int n = stream.read(buffer, read, buffer.length - read);
			if (n <= 0)
			{
				throw new FileCorruptedException("The compound file ends inside its allocation table.");
			}
			read += n;
		}
	}

	private static long toUInt32(byte[] data, int offset)
	{
		return (data[offset] & 0xFFL) | ((data[offset + 1] & 0xFFL) << 8) | ((data[offset + 2] & 0xFFL) << 16) | ((data[offset + 3] & 0xFFL) << 24);
	}

	private static void putUInt32(byte[] data, int offset, long value)
	{
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >> 8);
		data[offset + 2] = (byte) (value >> 16);
		data[offset + 3] = (byte) (value >> 24);
	}
}

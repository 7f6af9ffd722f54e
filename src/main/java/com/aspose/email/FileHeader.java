/*
 * Reads, holds and writes a fixed-layout binary file header: a 64-bit signature, version numbers,
 * sector size shifts, and the counts and start positions of several sector tables. The reading
 * constructor checks the signature and sets the block size of the owned BlockLayout from the major
 * version. The no-argument constructor fills defaults for a new header. write emits the fields in
 * the order the reader consumes them and puts fixed values in the slots the reader discards.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

class FileHeader {
	FileHeader() {
		this.minorVersion = 0x21;
		this.majorVersion = 3;
		this.sectorShift = 9;
		this.miniSectorShift = 6;
		this.miniStreamCutoff = 0x1000L;
	}
	FileHeader(DataReader reader) {
		// Header signature
		if (reader.readInt64() != -2226271756974174256L) {
			throw new InvalidOperationException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		// write puts 16 zero bytes in this slot.
		reader.skip(16);
		this.minorVersion = reader.readUInt16();
		this.majorVersion = reader.readUInt16();
		// Only major versions 4 and 3 are accepted, giving 4096- and 512-byte blocks; any other
		// value throws NotSupportedException before the remaining fields are read.
		if (((this.majorVersion & 0xFFFF) == 4)) {
			this.sectorTable.setBlockSize(0x1000);
		} else if (((this.majorVersion & 0xFFFF) == 3)) {
			this.sectorTable.setBlockSize(0x200);
		} else {
			throw new NotSupportedException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		// This value and the other unassigned reads below only advance the position; none of them
		// is kept.
		reader.readUInt16();
		this.sectorShift = reader.readUInt16();
		this.miniSectorShift = reader.readUInt16();
		reader.readUInt16();
		reader.readUInt32();
		this.fatSectorCount = reader.readInt32();
		this.directorySector = reader.readInt32();
		this.signature = reader.readUInt32();
		reader.readUInt32();
		this.miniStreamCutoff = reader.readUInt32();
		this.firstMiniFatSector = reader.readUInt32();
		this.miniFatSectorCount = reader.readInt32();
		this.firstDifatSector = reader.readUInt32();
		this.difatSectorCount = reader.readInt32();
	}
	void write(DataWriter writer) {
		writer.writeInt64(-2226271756974174256L);
		writer.write(new byte[16]);
		writer.writeUInt16(this.minorVersion & 0xFFFF);
		writer.writeUInt16(this.majorVersion & 0xFFFF);
		writer.writeUInt16(0xFFFE);
		writer.writeUInt16(this.sectorShift & 0xFFFF);
		writer.writeUInt16(this.miniSectorShift & 0xFFFF);
		writer.writeInt16((short) 0);
		writer.writeInt32(0);
		writer.writeInt32(this.fatSectorCount);
		writer.writeInt32(this.directorySector);
		writer.writeUInt32(this.signature & 0xFFFFFFFFL);
		writer.writeInt32(0);
		writer.writeUInt32(this.miniStreamCutoff & 0xFFFFFFFFL);
		writer.writeUInt32(this.firstMiniFatSector & 0xFFFFFFFFL);
		writer.writeInt32(this.miniFatSectorCount);
		writer.writeUInt32(this.firstDifatSector & 0xFFFFFFFFL);
		writer.writeInt32(this.difatSectorCount);
	}
	/**
	 * The cutoff is compared as an unsigned 32-bit value, and a size equal to it counts as above;
	 * with the default 0x1000, a size of 4096 returns true and 4095 returns false.
	 */
	final boolean isAboveCutoff(long size) {
		return (size >= (this.miniStreamCutoff & 0xFFFFFFFFL));
	}
	/**
	 * With 512-byte blocks and a count of 2 this gives 1024; the product is int arithmetic, so a
	 * very large count wraps.
	 */
	final int getLength() {
		return (this.miniFatSectorCount * this.sectorTable.getBlockSize());
	}
	final BlockLayout getSectorTable() {
		return this.sectorTable;
	}

	final private BlockLayout sectorTable = new BlockLayout();
	int minorVersion;
	int majorVersion;
	int sectorShift;
	int miniSectorShift;
	int fatSectorCount;
	int directorySector;
	long signature;
	long miniStreamCutoff;
	long firstMiniFatSector;
	int miniFatSectorCount;
	long firstDifatSector;
	int difatSectorCount;
}

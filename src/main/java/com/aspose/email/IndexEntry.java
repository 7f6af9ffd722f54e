/*
 * Holds one index slot: an offset, a size and two type bytes, given directly or unpacked from a
 * single 64-bit value.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class IndexEntry {
	private final long offset;
	private final int size;
	private final byte typeLow;
	private final byte typeHigh;

	public IndexEntry(long offset, int size, byte low, byte high) {
		this.offset = offset;
		this.size = size;
		typeLow = low;
		typeHigh = high;
	}

	public IndexEntry(long entry) {
		// Bytes 0–3 become the unsigned 32-bit offset, bytes 4–5 the unsigned 16-bit size, and
		// bytes 6 and 7 the two type bytes.
		byte[] data = BitConverter.getBytesUInt64(entry);
		this.offset = BitConverter.toUInt32(data, 0);
		this.size = BitConverter.toUInt16(data, 4);
		this.typeLow = data[6];
		this.typeHigh = data[7];
	}

	public final byte getTypeHigh() {
		return typeHigh;
	}

	public final byte getTypeLow() {
		return typeLow;
	}

	public final int getSize() {
		return size;
	}

	public final long getOffset() {
		return offset;
	}

	/**
	 * Low 16 bits of the offset; for example, offset 0x12345678 gives 0x5678.
	 */
	public final int getLowWord() {
		return (int) ((long) offset & 0xFFFFFFFFL & 0xFFFF);
	}
}

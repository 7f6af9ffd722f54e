/*
 * Holds an entry count, four reserved ints, a timestamp, a counter state and a table of IndexEntry
 * slots sized by the count. toBytes writes all of these, in that order, into a memory stream.
 */
package com.aspose.email;

import com.aspose.email.internal.io.BinaryWriter;
import com.aspose.email.system.io.MemoryStream;

class IndexHeader {
	private final byte entryCount;
	private final int[] reserved = new int[4];
	private final long timestamp;
	private final IndexEntry[] entries;
	private CounterState counter;

	public IndexHeader(byte entryCount, long timestamp, long counter) {
		this.entryCount = entryCount;
		this.timestamp = timestamp;
		this.counter = new CounterState(counter);

		// The count byte is masked to an unsigned value, so (byte) 0xC8 gives 200 slots, not a
		// negative size; every slot starts null.
		this.entries = new IndexEntry[this.entryCount & 0xFF];
	}

	public final IndexEntry[] getEntries() {
		return entries;
	}

	public final CounterState getCounter() {
		return counter;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final int[] getReserved() {
		return reserved;
	}

	public final byte getEntryCount() {
		return entryCount;
	}

	/**
	 * Every slot must be filled before this call, because the loop dereferences each entry.
	 */
	public final byte[] toBytes() {
		MemoryStream m = new MemoryStream();
		try {
			BinaryWriter w = new BinaryWriter(m);
			w.write((byte) 0x7C);
			w.write(getEntryCount());

			// The internal array is returned, so changes a caller makes to it show up here.
			int[] reserved = getReserved();
			for (int item : reserved) {
				w.write(item);
			}

			w.write(timestamp);
			w.write(counter.getBits());
			// A zero long is written after the counter bits and before the entry records.
			w.write((long) 0);

			IndexEntry[] entries = getEntries();
			for (IndexEntry entry : entries) {
				w.write(entry.getOffset());
				w.write(entry.getSize());
				w.write(entry.getTypeLow());
				w.write(entry.getTypeHigh());
			}
			w.flush();
			return m.toArray();
		} finally {
			if (m != null)
				m.dispose();
		}
	}

	public final void resetCounter(long counter) {
		this.counter = new CounterState(counter);
	}
}

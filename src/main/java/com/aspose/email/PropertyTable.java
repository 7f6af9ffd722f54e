package com.aspose.email;

// The runs of one segment of input, in order. A run is one 32-bit word: its kind in bits 27-31, its flags
// in bits 24-26 and its length in the buffer in bits 0-23. The runs cover the buffer one after another from
// 'start' on, so a run's characters begin where the previous run's end. RecordFormatter takes the runs whose
// flags are 0x01000000 and dispatches on the kind: 0 and 0x30000000 text (the characters themselves),
// 0x08000000 and 0x20000000 spaces, 0x10000000 one line break (whatever its length, e.g. CR LF),
// 0x18000000 tabs, 0x28000000 non-breaking spaces (these by their count = length).
final class PropertyTable {
	private final char[] buffer;
	private final int start;
	private final int[] runs;
	private final int count;

	PropertyTable(char[] buffer, int start, int[] runs, int count) {
		this.buffer = buffer;
		this.start = start;
		this.runs = runs;
		this.count = count;
	}

	/**
	 * Each call returns a new cursor that starts before the first run, so walks never share state.
	 */
	final Cursor cursor() {
		return new Cursor();
	}

	// Walks the runs from the first; moveNext() before each current().
	final class Cursor {
		private int index = -1;
		/**
		 * The first moveNext() leaves position at 'start', because index is still -1 and no run
		 * has been passed yet.
		 */
		private int position = start;

		final boolean moveNext() {
			// Once the cursor is past the last run, later calls keep returning false and position
			// no longer moves.
			if (index >= count)
				return false;
			if (index >= 0)
				position += runs[index] & 0x00FFFFFF;
			return ++index < count;
		}

		final Row current() {
			return new Row(index, position);
		}
	}

	// The place of one run: its index in the table and its position in the buffer.
	final class Row {
		private final int index;
		private final int position;

		Row(int index, int position) {
			this.index = index;
			this.position = position;
		}

		final Entry getEntry() {
			return new Entry(runs[index], buffer, position);
		}
	}

	// One run, unpacked.
	static final class Entry {
		private final int word;
		private final char[] buffer;
		private final int offset;

		Entry(int word, char[] buffer, int offset) {
			this.word = word;
			this.buffer = buffer;
			this.offset = offset;
		}

		final int getFlags() {
			return word & 0x07000000;
		}

		final long getKind() {
			// Masked as a long so that a kind with bit 31 set stays non-negative and compares
			// equal to the long kind constants.
			return word & 0xF8000000L;
		}

		// The length of the run in the buffer: the count of a run of spaces, tabs or non-breaking spaces.
		final int getValue() {
			return word & 0x00FFFFFF;
		}

		// A text run's characters: buffer, offset and length.
		final char[] getPrimary() {
			return buffer;
		}

		final int getSecondary() {
			return offset;
		}

		final int getTertiary() {
			return getValue();
		}
	}
}

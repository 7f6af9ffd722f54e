package com.aspose.email;

/**
 * Text values packed into one character buffer: each value is a block of the buffer,
 * found through a Pointer (block and start offset); a Position remembers how far a value was read.
 */
class PackedStore {
	char[] source = new char[64];
	Block[] blocks = new Block[8];
	int blockCount;
	private int used;

	static final class Block {
		private final int length;

		Block(int length) {
			this.length = length;
		}

		/** Gets the number of characters of the block. */
		final int getData() {
			return length;
		}
	}

	static final class Position {
		int blockIndex = -1;
		int offset;

		final void set(Position value) {
			blockIndex = value.blockIndex;
			offset = value.offset;
		}

		final void reset() {
			blockIndex = -1;
			offset = 0;
		}
	}

	static final class Pointer {
		int blockIndex = -1;
		int offset;

		final boolean isEmpty() {
			return blockIndex < 0;
		}

		final void clear() {
			blockIndex = -1;
			offset = 0;
		}

		final Position getPosition() {
			Position position = new Position();
			position.blockIndex = blockIndex;
			position.offset = offset;
			return position;
		}

		final void copyTo(Pointer target) {
			target.blockIndex = blockIndex;
			target.offset = offset;
		}
	}

	/** Stores the text the writer produces as a new block and points the value at it. */
	final void write(Pointer[] value, ValueWriter writer) {
		StringBuilder text = new StringBuilder();
		writer.write(text);
		if (used + text.length() > source.length) {
			source = java.util.Arrays.copyOf(source, Math.max(source.length * 2, used + text.length()));
		}
		if (blockCount == blocks.length) {
			blocks = java.util.Arrays.copyOf(blocks, blocks.length * 2);
		}
		text.getChars(0, text.length(), source, used);
		blocks[blockCount] = new Block(text.length());
		value[0].blockIndex = blockCount++;
		value[0].offset = used;
		used += text.length();
	}

	final int getValueLength(Pointer[] value) {
		return value[0].isEmpty() ? 0 : blocks[value[0].blockIndex].getData();
	}

	final boolean hasValue(Pointer[] value) {
		return !value[0].isEmpty();
	}

	final boolean isEmptyValue(Pointer[] value) {
		return getValueLength(value) == 0;
	}

	/** Copies up to count characters of the value, from where the last read stopped, to buffer at start. */
	final int readChars(Pointer[] value, Position[] position, char[] buffer, int count, int start) {
		if (value[0].isEmpty()) {
			return 0;
		}
		Position pos = position[0];
		if (pos.blockIndex != value[0].blockIndex) {
			pos.blockIndex = value[0].blockIndex;
			pos.offset = value[0].offset;
		}
		int end = value[0].offset + blocks[value[0].blockIndex].getData();
		int n = Math.min(count, end - pos.offset);
		System.arraycopy(source, pos.offset, buffer, start, n);
		pos.offset += n;
		return n;
	}

	final String readString(Pointer[] value, int maxLength) {
		return value[0].isEmpty() ? "" : new String(source, value[0].offset, Math.min(maxLength, getValueLength(value)));
	}

	/** Compares the value with a name, ignoring case as markup names do. */
	final boolean matchesValue(Pointer[] value, String name) {
		int length = getValueLength(value);
		return !value[0].isEmpty() && length == name.length()
				&& name.regionMatches(true, 0, new String(source, value[0].offset, length), 0, length);
	}

	final void removeValue(Pointer[] value) {
		value[0].clear();
	}

	/** Gets the number of values stored (at most 127). */
	final byte getLengthByte() {
		return (byte) Math.min(blockCount, 127);
	}
}

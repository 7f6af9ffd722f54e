package com.aspose.email;

/**
 * A run of numeric items with a current index, and the text that goes with them.
 */
class ItemBuffer {
	private final Item[] items;
	/**
	 * Starts at 0. Nothing here keeps it inside items.length.
	 */
	private int index;
	private final CharSource.Decoder decoder;

	ItemBuffer(Item[] items, char[] text, int offset, int count) {
		this.items = items;
		this.decoder = new CharSource(text, offset, count).getDecoder();
	}

	final Item[] getItems() {
		return items;
	}

	final int getIndex() {
		return index;
	}

	final void setIndex(int value) {
		index = value;
	}

	final CharSource.Decoder getDecoder() {
		return decoder;
	}

	static final class Item {
		private final int value;

		Item(int value) {
			this.value = value;
		}

		final short getShortValue() {
			// Keeps the low 16 bits: a value of 70000 gives 4464.
			return (short) value;
		}

		final int getIntValue() {
			return value;
		}
	}
}

package com.aspose.email;

/**
 * A parsed token: its characters, its items (each with a handle and an entry part) and its
 * slots (each with a cursor and a reader part); parts are spans of the character buffer.
 */
class CalendarState {
	char[] buffer;
	Item[] items;
	int itemCount;
	int itemIndex;
	Slot[] slots;
	int slotCount;
	int slotIndex;
	/**
	 * These two fields are shared by all readers of this state, so only one span is read at a
	 * time.
	 */
	private Span readSpan;
	private int readPosition;

	static final class Span {
		int start;
		int end;

		boolean isEmpty() {
			return start == end;
		}
	}

	static final class Item {
		short code;
		byte flags;
		byte mark;
		final Span handleSpan = new Span();
		final Span entrySpan = new Span();

		/**
		 * Code 0 marks an unused item.
		 */
		boolean isValid() {
			return code != 0;
		}
	}

	static final class Slot {
		int index;
		byte flags;
		final Span cursorSpan = new Span();
		final Span readerSpan = new Span();

		boolean isPrimary() {
			// The three flag bits are independent, so one slot can have several of them set.
			return (flags & 1) != 0;
		}

		boolean isSecondary() {
			return (flags & 2) != 0;
		}

		boolean isTertiary() {
			return (flags & 4) != 0;
		}
	}

	/**
	 * Reads the characters of one span; the read position is kept in the state, so a new
	 * reader on the same span goes on where the last one stopped.
	 */
	abstract static class SpanReader {
		final CalendarState state;

		SpanReader(CalendarState state) {
			this.state = state;
		}

		abstract Span getSpan();

		final int decode(char[] output, int offset, int count) {
			Span span = getSpan();
			// The position resets only when the reader moves to another Span object. Reading the
			// same span again continues where it stopped, even if its bounds were changed in
			// place.
			if (state.readSpan != span) {
				state.readSpan = span;
				state.readPosition = span.start;
			}
			// Example: span 10..20, position 15, count 8 gives n = 5. At the end of the span n is
			// 0.
			int n = Math.min(count, span.end - state.readPosition);
			System.arraycopy(state.buffer, state.readPosition, output, offset, n);
			state.readPosition += n;
			return n;
		}
	}

	static final class Handle extends SpanReader {
		Handle(CalendarState state) {
			super(state);
		}

		Span getSpan() {
			// The span is looked up on every call, so changing itemIndex switches spans and
			// reading restarts at the new span's start.
			return state.items[state.itemIndex].handleSpan;
		}
	}

	static final class Entry extends SpanReader {
		Entry(CalendarState state) {
			super(state);
		}

		Span getSpan() {
			return state.items[state.itemIndex].entrySpan;
		}
	}

	static final class Cursor extends SpanReader {
		Cursor(CalendarState state) {
			super(state);
		}

		Span getSpan() {
			return state.slots[state.slotIndex].cursorSpan;
		}
	}

	static final class Reader extends SpanReader {
		Reader(CalendarState state) {
			super(state);
		}

		Span getSpan() {
			return state.slots[state.slotIndex].readerSpan;
		}
	}
}

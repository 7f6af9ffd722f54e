package com.aspose.email;

// What a CommandSource has ready: for command 2 the runs of a piece of input (getLayout().getTable()),
// for command 3 the index of the source format the input switches to.
final class FormatSegment {
	private final Layout layout;
	private final int sourceIndex;

	/**
	 * The table is wrapped once, so getLayout returns the same Layout each time. Which field
	 * counts depends on the command.
	 */
	FormatSegment(PropertyTable table, int sourceIndex) {
		this.layout = new Layout(table);
		this.sourceIndex = sourceIndex;
	}

	final Layout getLayout() {
		return layout;
	}

	final int getSourceIndex() {
		return sourceIndex;
	}

	// How the segment's input is laid out: its table of runs.
	static final class Layout {
		private final PropertyTable table;

		Layout(PropertyTable table) {
			this.table = table;
		}

		final PropertyTable getTable() {
			return table;
		}
	}
}

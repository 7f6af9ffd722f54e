package com.aspose.email;

// Handle of a rule slot (a predefined or allocated set of attributes) of a RecordTree.
class RuleRef {
	final RecordTree table;
	private final int index;

	RuleRef(RecordTree table, int i) {
		this.table = table;
		index = i;
	}

	final int getIndex() {
		return index;
	}

	/**
	 * Reads the flags from the table on every call, so a change made there shows here.
	 */
	final TwoBitFlags getFlags() {
		return table.rules[index].tag;
	}
}

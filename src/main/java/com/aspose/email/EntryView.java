package com.aspose.email;

/**
 * A view of the current entry of a ParserState.
 */
class EntryView {
	private final ParserState owner;

	EntryView(ParserState owner) {
		this.owner = owner;
	}

	/**
	 * Returns the ParserState given at construction; the field is final, so it never changes.
	 */
	final ParserState getOwner() {
		return owner;
	}
}

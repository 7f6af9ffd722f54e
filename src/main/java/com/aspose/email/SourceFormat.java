package com.aspose.email;

// The format the input is read in from a point on, as a CommandSource reports it (command 3,
// FormatSegment.getSourceIndex()): the index is the code page of the input's text. FormatOutput.write gives
// it to the store, whose code page the output writes the text in (RtfWriter: the document's code page and encoder).
final class SourceFormat {
	private final int codePage;

	private SourceFormat(int codePage) {
		this.codePage = codePage;
	}

	/**
	 * The index is used as the code page as it is, with no check that such a code page exists.
	 */
	static SourceFormat fromIndex(int index) {
		return new SourceFormat(index);
	}

	final int getCodePage() {
		return codePage;
	}
}

package com.aspose.email;

// A parser that RecordFormatter pulls formatting commands from.
interface CommandSource {
	// Reads on and gives what is ready: 0 nothing yet, 1 the end of the input, 2 a segment of runs
	// (getSegment().getLayout().getTable()), 3 a change of the source format (getSegment().getSourceIndex()).
	int nextCommand();

	// The segment of the last command.
	FormatSegment getSegment();
}

/*
 * Runs a Formatter2 one step at a time, taking commands from a CommandSource and writing to a
 * FormatOutput. Each process call handles at most one command, which can finish formatting, apply
 * the current segment's property entries, or write the segment's source format. Once the base
 * reports stopped, process only checks whether pending output has ended, and if so deactivates the
 * formatter.
 */
package com.aspose.email;

class RecordFormatter extends Formatter2 {
	protected boolean finished;
	private final FormatOutput output;
	protected CommandSource source;

	public RecordFormatter(CommandSource source, FormatOutput output) {
		this.source = source;
		this.output = output;
		// The output is opened before the base is reset and configured.
		this.output.open(super.getContext(), 0, null);
		super.reset();
		super.setOption((byte) 6, false);
		super.getSettings().define((byte) 9, 21, new Measure((short) 2, 10));
	}

	@Override
	public boolean isFinished() {
		// Each poll advances the formatter by one step, so callers loop on isFinished until it
		// returns true.
		process();
		return finished && !super.isStopped();
	}

	private boolean checkOutputEnded() {
		if (output.isEnded()) {
			super.setActive(false);
			return true;
		}
		return false;
	}

	private void applySegment(FormatSegment segment) {
		PropertyTable.Cursor entries = segment.getLayout().getTable().cursor();
		while (entries.moveNext()) {
			PropertyTable.Entry entry = entries.current().getEntry();

			// Only entries whose flags, read as unsigned 32-bit, equal 0x01000000 exactly are
			// applied; kinds the switch does not list are skipped.
			if ((entry.getFlags() & 0xFFFFFFFFL) != 0x01000000L)
				continue;

			switch ((int) entry.getKind()) {
			case 0:
			case 0x30000000:
				super.applyEntry(entry.getPrimary(), entry.getSecondary(), entry.getTertiary());
				break;
			case 0x08000000:
			case 0x20000000:
				super.applyValue(entry.getValue());
				break;
			case 0x10000000:
				super.applyCount(1);
				break;
			case 0x18000000:
				super.applyExtra(entry.getValue());
				break;
			case 0x28000000:
				super.applyAlternate(entry.getValue());
				break;
			}
		}
	}

	private void executeCommand(int command) {
		switch (command) {
		case 1:
			super.complete();
			super.finish();
			finished = true;
			break;

		case 2:
			applySegment(source.getSegment());
			return;

		case 3:
			// If the output cannot take data, the command is dropped without writing.
			if (!output.canWrite())
				break;
			int sourceIndex = source.getSegment().getSourceIndex();
			output.write(SourceFormat.fromIndex(sourceIndex));
			return;

		default:
			return;
		}
	}

	@Override
	public void process() {
		if (super.isStopped()) {
			if (hasPendingOutput()) {
				checkOutputEnded();
			}
		} else if (!finished) {
			int token = source.nextCommand();
			// A zero token means no command is available on this step.
			if (token != 0)
				executeCommand(token);
		}
	}

	private boolean hasPendingOutput() {
		return output.isPending();
	}
}

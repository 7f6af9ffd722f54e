package com.aspose.email;

// Builds a RecordTree (getContext()) from formatting commands. The root (kind 1) gets one container of
// kind BLOCK_KIND, the container the text trees; a text tree's range of the record buffer holds its tagged runs
// as RtfWriter reads them (writeRange, extractText): StartTag line breaks, NumTag tabs, OffTag spaces,
// EndTag non-breaking spaces, StrTag characters. Trees are linked as TreeRef reads them (start = parent,
// length = last child, next = sibling ring), flags bit 0 marks them active, limit is set when they close.
// Once finish() has ended the build, the formatter stays stopped (isStopped()) until setActive(false):
// the tree is then the output's.
abstract class Formatter2 {
	// RecordFormatter gives this kind its default font size (getSettings().define((byte) 9, 21, ..)); RtfWriter
	// writes the run attributes of a text tree's parent.
	static final byte BLOCK_KIND = 9;
	static final byte TEXT_KIND = 6;

	private final RecordTree context = new RecordTree();
	private final Settings settings = new Settings();
	private TreeRef block;
	private TreeRef text;
	// The build has ended and the output is at work over the tree.
	private boolean outputActive;

	final RecordTree getContext() {
		return context;
	}

	final Settings getSettings() {
		return settings;
	}

	// Starts a fresh tree; the settings stay.
	void reset() {
		context.reset();
		block = null;
		text = null;
		outputActive = false;
	}

	// Sets the flag property 'id' (1 to 16) of the document, i.e. of the root.
	final void setOption(byte id, boolean value) {
		context.trees[1].range.setPair(id, value);
	}

	final boolean isStopped() {
		return outputActive;
	}

	final void setActive(boolean value) {
		outputActive = value;
	}

	// Characters: buffer[offset, offset + count).
	final void applyEntry(char[] buffer, int offset, int count) {
		openText();
		while (count > 0) {
			// Characters go in parts of at most countMask. For example, countMask + 5 characters
			// append countMask, then 5.
			int part = Math.min(count, RecordTree.Codepoint.countMask);
			context.appendChars(buffer, offset, part);
			offset += part;
			count -= part;
		}
	}

	// Spaces.
	final void applyValue(int count) {
		applyRun(context::appendOffset, count);
	}

	// Line breaks.
	final void applyCount(int count) {
		applyRun(context::appendStart, count);
	}

	// Tabs.
	final void applyExtra(int count) {
		applyRun(context::appendCount, count);
	}

	// Non-breaking spaces.
	final void applyAlternate(int count) {
		applyRun(context::appendEnd, count);
	}

	// 'count' of one thing as runs of the text tree, split at the store's count limit.
	private void applyRun(java.util.function.IntConsumer append, int count) {
		openText();
		// The same split as applyEntry. A count of zero or less appends nothing, but the text tree
		// is still opened.
		for (; count > RecordTree.Codepoint.countMask; count -= RecordTree.Codepoint.countMask)
			append.accept(RecordTree.Codepoint.countMask);
		if (count > 0)
			append.accept(count);
	}

	// Closes the open text tree and its container.
	final void complete() {
		if (text != null) {
			// The text tree is closed before its container; both limits take the current position.
			close(text);
			text = null;
		}
		if (block != null) {
			close(block);
			block = null;
		}
	}

	// Ends the build: closes what is open and the root; the formatter stops until the output is done.
	final void finish() {
		complete();
		// The root closes last, and setting its limit is what FormatOutput.isPending watches for.
		close(context.root());
		// This stays set until setActive(false) or reset().
		outputActive = true;
	}

	public abstract boolean isFinished();

	public abstract void process();

	private void openText() {
		if (text != null)
			return;
		// After complete(), the next characters open a new container and a new text tree.
		if (block == null)
			block = open(BLOCK_KIND, context.root());
		text = open(TEXT_KIND, block);
	}

	// A new active tree of the kind, the last child of the parent, with the settings of its kind.
	private TreeRef open(byte kind, TreeRef parent) {
		context.resetRun();
		TreeRef tree = context.allocTree(kind);
		RecordTree.TreeSlot slot = context.trees[tree.getIndex()];
		RecordTree.TreeSlot up = context.trees[parent.getIndex()];
		slot.flags |= 1;
		slot.start = parent.getIndex();
		// up.length holds the last child, 0 for none. The new tree goes after that child, takes
		// over its next link and becomes the last child.
		if (up.length != 0) {
			slot.next = context.trees[up.length].next;
			context.trees[up.length].next = tree.getIndex();
		}
		up.length = tree.getIndex();
		// Defaults are copied at open, so a later define affects only trees opened after it.
		settings.applyTo(slot);
		return tree;
	}

	private void close(TreeRef tree) {
		context.trees[tree.getIndex()].limit = context.position();
		context.resetRun();
	}

	// Default attributes (property id -> value) of the trees of each kind the formatter opens.
	static final class Settings {
		/**
		 * Kinds index this array directly, so they must stay within 0..0x20.
		 */
		private final Dimension2[][] byKind = new Dimension2[0x21][];

		final void define(byte kind, int id, Measure value) {
			Dimension2[] attrs = byKind[kind];
			if (attrs != null) {
				for (Dimension2 attr : attrs) {
					// An id already defined for the kind is updated in place; a new id grows the
					// array by one, keeping the order of first definition.
					if (attr.getKey() == id) {
						attr.writeMeasureTo(value);
						return;
					}
				}
				attrs = java.util.Arrays.copyOf(attrs, attrs.length + 1);
			} else {
				attrs = new Dimension2[1];
			}
			attrs[attrs.length - 1] = new Dimension2(id, value);
			byKind[kind] = attrs;
		}

		private void applyTo(RecordTree.TreeSlot slot) {
			Dimension2[] attrs = byKind[slot.kind];
			if (attrs == null)
				return;
			slot.attrs = new Dimension2[attrs.length];
			for (int i = 0; i < attrs.length; i++) {
				// Each tree gets its own Dimension2 entries, not the ones held by Settings.
				slot.attrs[i] = new Dimension2(attrs[i].getKey(), attrs[i].getMeasure());
				slot.span.set(attrs[i].getKey());
			}
		}
	}
}

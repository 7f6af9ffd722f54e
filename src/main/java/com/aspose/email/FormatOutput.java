package com.aspose.email;

// The base of a writer over a RecordTree (RtfWriter): a formatter (RecordFormatter) opens it on the store it
// builds; once the build has closed the root, the output walks the store's trees depth-first from the root and
// calls an enterX hook (false: skip the children) and a leaveX hook per tree, by the tree's kind (HOOKS).
abstract class FormatOutput {
	/**
	 * These are hook ids, not tree kinds; HOOKS maps each kind to one of them.
	 */
	private static final byte NONE = 0;
	private static final byte DOCUMENT = 1;
	private static final byte BODY = 2;
	private static final byte BLOCK = 3;
	private static final byte PARAGRAPH = 4;
	private static final byte HEADING = 5;
	private static final byte LIST = 6;
	private static final byte LIST_ITEM = 7;
	private static final byte TABLE = 8;
	private static final byte TABLE_ROW = 9;
	private static final byte TABLE_CELL = 10;
	private static final byte LINK = 11;
	private static final byte ANCHOR = 12;
	private static final byte SPAN = 13;
	private static final byte TEXT = 14;
	private static final byte BREAK = 15;
	private static final byte SYMBOL = 16;
	private static final byte HORIZONTAL_RULE = 17;
	private static final byte IMAGE = 18;

	// Tree kind (FlaggedValueEnum, 0 to 0x20; the names are hidden) -> hook. It rests on:
	//   1  the root (RecordTree.ingestRootTree): the document.
	//   3  a list: RtfWriter.beginParagraph writes no paragraph codes of the parent of kind 3, which is
	//      where an empty list item (leaveListItem) puts them.
	//   6  text: Formatter2.TEXT_KIND, the trees that hold the runs; RtfWriter.endParagraph and
	//      writeParagraphLevel treat kind 6 as the holder of a paragraph's text.
	//   7  an image: RtfWriter.enterLink writes no target text and no run attributes for a link whose first
	//      child is of kind 7 (a linked picture); leaveLink and leaveImage class 7 with 6, 15 and 22.
	//   9  a paragraph: Formatter2.BLOCK_KIND, the container of the text trees, whose attributes
	//      RtfWriter.beginParagraph writes as those of the paragraph.
	//  15, 22  a line break and a symbol: the other inline leaves of leaveLink's and leaveImage's test
	//      (which is which is not shown; leaveBreak and leaveSymbol do the same).
	//  16  a list item: RtfWriter.writeParagraphLevel climbs to kind 16 and reads the spacing of its parent.
	// No kind is known for the body, block, heading, table, row, cell, link, anchor, span and rule hooks (only
	// RtfWriter's test "a span whose parent is of kind 4 writes no group" names another kind, without saying
	// what it is): trees of the other kinds are walked through without hooks.
	private static final byte[] HOOKS = {
		NONE, DOCUMENT, NONE, LIST, NONE, NONE, TEXT, IMAGE, // 0x00 - 0x07
		NONE, PARAGRAPH, NONE, NONE, NONE, NONE, NONE, BREAK, // 0x08 - 0x0F
		LIST_ITEM, NONE, NONE, NONE, NONE, NONE, SYMBOL, NONE, // 0x10 - 0x17
		NONE, NONE, NONE, NONE, NONE, NONE, NONE, NONE, // 0x18 - 0x1F
		NONE // 0x20
	};

	// The tree the walk is at, for the hooks (RtfWriter.endParagraph).
	static final class State {
		/**
		 * The walk sets current before enter and again before leave, because the walks of the
		 * children overwrite it.
		 */
		TreeRef current = new TreeRef();
	}

	private RecordTree store;
	private int options;
	private String generator;
	private final State state = new State();
	// The store has been walked.
	private boolean written;

	final void open(RecordTree store, int options, String generator) {
		this.store = store;
		this.options = options;
		this.generator = generator;
		// Clears written, so a newly opened store is walked once more; state.current is left as it
		// was.
		written = false;
	}

	final RecordTree getStore() {
		return store;
	}

	final int getOptions() {
		return options;
	}

	final String getGenerator() {
		return generator;
	}

	final State getState() {
		return state;
	}

	// A source format still counts while the store has not been written.
	final boolean canWrite() {
		return store != null && !written;
	}

	// The input's text is read in the format's code page from here on: the store keeps it for the output.
	final void write(SourceFormat format) {
		store.setCodePage(format.getCodePage());
	}

	// Output is to come: the build has closed the root and the store waits to be written, or the output has
	// not finished what it wrote.
	final boolean isPending() {
		if (store == null)
			return false;
		// The root's limit keeps this all-ones value until Formatter2.close sets it, so any other
		// value means the root is closed.
		return written ? !isFinished() : store.trees[1].limit != 4294967295L;
	}

	// Writes the store once the build has closed the root, and tells whether the output has finished.
	final boolean isEnded() {
		if (!written && isPending()) {
			// Set before the walk, so a hook that calls isEnded or isPending cannot start it
			// again. The store is walked at most once until reset or open.
			written = true;
			handleVerb(store, 0, null);
		}
		return written && isFinished();
	}

	// The output has given out all it wrote; a writer that keeps output back overrides this.
	boolean isFinished() {
		return written;
	}

	public void reset() {
		written = false;
		// The store is kept, so canWrite turns true again and the same store can be written again.
		state.current = new TreeRef();
	}

	// Writes a tree of the store: the walk from its root, at the given depth. The name does not change the walk.
	void handleVerb(RecordTree formatData, int verbDepth, String verbName) {
		walk(formatData.root(), verbDepth);
	}

	private void walk(TreeRef tree, int depth) {
		byte kind = tree.getKind();
		// Kinds outside 0..0x20, including negative bytes, map to NONE and are only walked
		// through.
		byte hook = kind >= 0 && kind < HOOKS.length ? HOOKS[kind] : NONE;
		state.current = tree;
		// Hooks get tree.copy(), while the walk goes on with its own ref. enter returning false
		// skips the children only.
		if (enter(hook, tree.copy(), depth)) {
			for (TreeRef child = tree.getFirstChild(); !child.isNull(); child = child.getNextSibling())
				walk(child, depth + 1);
		}
		// Restores current, which the walks of the children changed.
		state.current = tree;
		// leave runs even when enter returned false, so a skipped tree still gets its leave hook.
		leave(hook, tree.copy(), depth);
	}

	private boolean enter(byte hook, TreeRef elt, int depth) {
		// PARAGRAPH, HEADING, BLOCK and ANCHOR have only enter hooks; TABLE_CELL, BREAK, SYMBOL,
		// HORIZONTAL_RULE and IMAGE have only leave hooks. Any other hook walks into the children.
		switch (hook) {
			case DOCUMENT:
				return enterDocument(elt, depth);
			case BODY:
				return enterBody(elt, depth);
			case BLOCK:
				return enterBlock(elt, depth);
			case PARAGRAPH:
				return enterParagraph(elt, depth);
			case HEADING:
				return enterHeading(elt, depth);
			case LIST:
				return enterList(elt, depth);
			case LIST_ITEM:
				return enterListItem(elt, depth);
			case TABLE:
				return enterTable(elt, depth);
			case TABLE_ROW:
				return enterTableRow(elt, depth);
			case LINK:
				return enterLink(elt, depth);
			case ANCHOR:
				return enterAnchor(elt, depth);
			case SPAN:
				return enterSpan(elt, depth);
			case TEXT:
				return enterText(elt, depth);
			default:
				return true;
		}
	}

	private void leave(byte hook, TreeRef elt, int depth) {
		switch (hook) {
			case DOCUMENT:
				leaveDocument(elt, depth);
				break;
			case BODY:
				leaveBody(elt, depth);
				break;
			case LIST:
				leaveList(elt, depth);
				break;
			case LIST_ITEM:
				leaveListItem(elt, depth);
				break;
			case TABLE:
				leaveTable(elt, depth);
				break;
			case TABLE_ROW:
				leaveTableRow(elt, depth);
				break;
			case TABLE_CELL:
				leaveTableCell(elt, depth);
				break;
			case LINK:
				leaveLink(elt, depth);
				break;
			case SPAN:
				leaveSpan(elt, depth);
				break;
			case TEXT:
				leaveText(elt, depth);
				break;
			case BREAK:
				leaveBreak(elt, depth);
				break;
			case SYMBOL:
				leaveSymbol(elt, depth);
				break;
			case HORIZONTAL_RULE:
				leaveHorizontalRule(elt, depth);
				break;
			case IMAGE:
				leaveImage(elt, depth);
				break;
			default:
				break;
		}
	}

	// The hooks: a subclass writes what each kind of tree stands for.
	protected abstract boolean enterDocument(TreeRef elt, int depth);

	protected abstract void leaveDocument(TreeRef elt, int depth);

	protected abstract boolean enterBody(TreeRef elt, int depth);

	protected abstract void leaveBody(TreeRef elt, int depth);

	protected abstract boolean enterBlock(TreeRef elt, int depth);

	protected abstract boolean enterParagraph(TreeRef elt, int depth);

	protected abstract boolean enterHeading(TreeRef elt, int depth);

	protected abstract boolean enterList(TreeRef elt, int depth);

	protected abstract void leaveList(TreeRef elt, int depth);

	protected abstract boolean enterListItem(TreeRef elt, int depth);

	protected abstract void leaveListItem(TreeRef elt, int depth);

	protected abstract boolean enterTable(TreeRef elt, int depth);

	protected abstract void leaveTable(TreeRef elt, int depth);

	protected abstract boolean enterTableRow(TreeRef elt, int depth);

	protected abstract void leaveTableRow(TreeRef elt, int depth);

	protected abstract void leaveTableCell(TreeRef elt, int depth);

	protected abstract boolean enterLink(TreeRef elt, int depth);

	protected abstract void leaveLink(TreeRef elt, int depth);

	protected abstract boolean enterAnchor(TreeRef elt, int depth);

	protected abstract boolean enterSpan(TreeRef elt, int depth);

	protected abstract void leaveSpan(TreeRef elt, int depth);

	protected abstract boolean enterText(TreeRef elt, int depth);

	protected abstract void leaveText(TreeRef elt, int depth);

	protected abstract void leaveBreak(TreeRef elt, int depth);

	protected abstract void leaveSymbol(TreeRef elt, int depth);

	protected abstract void leaveHorizontalRule(TreeRef elt, int depth);

	protected abstract void leaveImage(TreeRef elt, int depth);
}

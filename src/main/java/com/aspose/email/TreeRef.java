package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

// Handle of a tree slot of a RecordTree; index 0 is the null tree, 1 the root.
// A slot keeps its parent in 'start', its last child in 'length' and the next sibling
// in 'next' (siblings form a ring: the last child's next is the first child);
// 'mark' and 'limit' are its start and end offsets in the record buffer (limit 0xFFFFFFFF while open).
class TreeRef extends Struct {
	RecordTree table;
	int index;

	TreeRef(RecordTree table, int i) {
		this.table = table;
		index = i;
	}

	/**
	 * This form leaves table null and index 0, so every slot accessor would throw; copy() fills
	 * both right after.
	 */
	public TreeRef() {
	}

	private RecordTree.TreeSlot slot() {
		return table.trees[index];
	}

	final int getIndex() {
		return index;
	}

	final boolean isNull() {
		return index == 0;
	}

	final byte getKind() {
		return slot().kind;
	}

	final boolean isActive() {
		return (slot().flags & 1) != 0;
	}

	final boolean isLeaf() {
		// Length holds the last child's index, and 0 is the null tree, so no children means leaf.
		return slot().length == 0;
	}

	final long getStart() {
		return slot().mark;
	}

	final long getEnd() {
		// An open tree ends at the current position of the table, so its end moves while the
		// record is written.
		return slot().limit == 4294967295L ? table.position() : slot().limit;
	}

	final TreeRef getParent() {
		return new TreeRef(table, slot().start);
	}

	final TreeRef getFirstChild() {
		// The ring makes the last child's next the first child.
		return new TreeRef(table, isLeaf() ? 0 : table.trees[slot().length].next);
	}

	final TreeRef getLastChild() {
		return new TreeRef(table, slot().length);
	}

	final TreeRef getPreviousSibling() {
		int parent = slot().start;
		// The root has no parent and therefore no siblings. Otherwise the ring is walked from the
		// first child to the entry whose next is this one, which costs time linear in the number
		// of siblings.
		int i = parent == 0 ? index : table.trees[table.trees[parent].length].next;
		if (i == index)
			return new TreeRef(table, 0);
		while (table.trees[i].next != index)
			i = table.trees[i].next;
		return new TreeRef(table, i);
	}

	final TreeAttributes getAttributes() {
		return new TreeAttributes(this);
	}

	final Dimension2[] getDeclaredAttributes() {
		return slot().attrs;
	}

	// The value of property 'key' declared on this tree: keys 1 to 16 are the flag pairs of 'range' (as
	// EntryEnumerator reads a rule), other keys the attrs; DEFAULT when the tree does not declare it.
	// Neither the kind's rule nor the parent is consulted: the formatter copies its kind's defaults into
	// the slot when it opens the tree (Formatter2.Settings), the rules are indexed by style, not by tree
	// kind, and RtfWriter walks up itself where it wants an ancestor's value (writeCellBorders reads the
	// row and then the table; beginParagraph tests the parent's font after writing its declared attributes).
	final Measure getProperty(int key) {
		RecordTree.TreeSlot s = slot();
		if (TwoBitFlags.isValidIndex(key))
			return s.range.getPair(key);
		if (s.attrs != null) {
			for (Dimension2 attr : s.attrs) {
				if (attr.getKey() == key)
					return attr.getValue();
			}
		}
		return Measure.DEFAULT;
	}

	// A tree of text: its range of the record buffer opens with a run of characters (StrTag).
	final boolean isText() {
		long start = getStart();
		// An empty range is never text, and cursorAt is reached only for a non-empty range.
		return start != getEnd() && table.cursorAt(start).isRun();
	}

	final TreeRef getNextSibling() {
		int parent = slot().start;
		// The last child's next points back to the first, so it must be stopped here to end
		// iteration.
		if (parent == 0 || table.trees[parent].length == index)
			return new TreeRef(table, 0);
		return new TreeRef(table, slot().next);
	}

	@Override
	public int hashCode() {
		// Built from the same table and index as equals, so equal handles hash alike.
		return 31 * (31 + index) + (table == null ? 0 : table.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TreeRef))
			return false;
		TreeRef other = (TreeRef) obj;
		return ObjectHelper.equals(other.table, table) && other.index == index;
	}

	public void copyTo(TreeRef target) {
		// The copy shares the table; only the handle is duplicated.
		target.table = table;
		target.index = index;
	}

	public TreeRef copy() {
		TreeRef target = new TreeRef();
		copyTo(target);
		return target;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((TreeRef) target);
	}
}

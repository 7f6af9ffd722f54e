package com.aspose.email;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

// The attributes (property id, value pairs) set on one tree of a RecordTree.
class TreeAttributes implements Iterable<Dimension2> {
	private final TreeRef tree;

	TreeAttributes(TreeRef tree) {
		this.tree = tree;
	}

	@Override
	public Iterator<Dimension2> iterator() {
		// The slot's array is read on each call, so the iterator reflects the attributes at that
		// moment. No array gives an empty iteration, and remove is unsupported.
		Dimension2[] attrs = tree.table.trees[tree.getIndex()].attrs;
		return attrs == null ? Collections.<Dimension2>emptyIterator() : Arrays.asList(attrs).iterator();
	}
}

/*
 * Records a named member reached from a parent item, keeping the index range passed to
 * IndexPairItem along with the parent and the name.
 */
package com.aspose.email;

class MemberAccess extends IndexPairItem {
	private final IndexPairItem parent;
	private final String name;

	public MemberAccess(int indexStart, int indexEnd, IndexPairItem parent,
			String name) {
		super(indexStart, indexEnd);
		this.parent = parent;
		this.name = name;
	}

	public final IndexPairItem getParent() {
		return parent;
	}

	public final String getName() {
		return name;
	}
}

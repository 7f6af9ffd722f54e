package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

// Handle of a shared name (string) slot of a RecordTree, counted like SharedNodeHandle.
class NameRef extends Struct {
	RecordTree table;
	int index;

	NameRef(RecordTree table, int i) {
		this.table = table;
		index = i;
	}

	/**
	 * This leaves table null and index 0. getName, addRef and release need a table.
	 */
	public NameRef() {
	}

	final int getIndex() {
		return index;
	}

	final String getName() {
		return table.names[index].name;
	}

	final void addRef() {
		// A count of Integer.MAX_VALUE pins the slot: it is never counted up or down, and never
		// freed.
		if (table.names[index].refCount == Integer.MAX_VALUE)
			return;
		table.names[index].refCount++;
	}

	final void release() {
		if (table.names[index].refCount != Integer.MAX_VALUE && --table.names[index].refCount == 0) {
			// A copy is passed because index is set to -1 right after.
			table.freeName(copy());
		}
		// The handle is always cleared, even when the slot stays alive, so it must not be used
		// after release.
		index = -1;
	}

	@Override
	public int hashCode() {
		// Two handles are equal only when they have the same table and the same index, and the
		// hash mixes both.
		return 31 * (31 + index) + (table == null ? 0 : table.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NameRef))
			return false;
		NameRef other = (NameRef) obj;
		return ObjectHelper.equals(other.table, table) && other.index == index;
	}

	public void copyTo(NameRef target) {
		target.table = table;
		target.index = index;
	}

	public NameRef copy() {
		NameRef target = new NameRef();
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
		copyTo((NameRef) target);
	}
}

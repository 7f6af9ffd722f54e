package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class SharedNodeHandle extends Struct {
	RecordTree table;
	int index;

	SharedNodeHandle(RecordTree table, int i) {
		this.table = table;
		index = i;
	}
	
	public SharedNodeHandle() {
		
	}

	final Measure getKey() {
		return new Measure((byte) 4, index);
	}

	final int getIndex() {
		return index;
	}

	final int getChildCount() {
		return table.nodes[index].attrs.length;
	}

	final Measure getChildKey(int i) {
		return table.nodes[index].attrs[i];
	}

	final NameRef resolveChild(int i) {
		return table.nameOf(this.table.nodes[index].attrs[i].copy());
	}

	/**
	 * Increments the node's reference count unless it is pinned at
	 * Integer.MAX_VALUE.
	 */
	final void addRef() {
		if (table.nodes[index].refCount == Integer.MAX_VALUE)
			return;
		table.nodes[index].refCount++;
	}

	/**
	 * Release one reference on a node and free it when no references remain.
	 * 
	 */
	final void release() {
		if (table.nodes[index].refCount == Integer.MAX_VALUE) {
			// Reference count is pinned; nothing to release.
		} else if (--table.nodes[index].refCount == 0) {
			table.freeNode(copy());
		}

		index = -1;
	}

	/**
	 * Compares table and node index with another handle.
	 * 
	 * @param other
	 *            handle to compare with
	 */
	private boolean isSameNode(SharedNodeHandle other) {
		return ObjectHelper.equals(other.table, this.table)
				&& other.index == index;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + index;
		result = prime * result + ((table == null) ? 0 : table.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof SharedNodeHandle))
			return false;
		return isSameNode((SharedNodeHandle) obj);
	}

	public void copyTo(SharedNodeHandle target) {
		target.table = this.table;
		target.index = this.index;
	}

	public SharedNodeHandle copy() {
		SharedNodeHandle target = new SharedNodeHandle();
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
		copyTo((SharedNodeHandle) target);
	}

}

/*
 * Wraps an ItemBuffer and reads the item at the buffer's current index as a short or an int,
 * without moving that index. Copies share the same buffer reference, and equality and hashing
 * depend only on that reference's equality, so two cursors over one buffer compare equal.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class SequenceCursor extends Struct {

	private ItemBuffer source;

	public SequenceCursor() {
	}

	SequenceCursor(ItemBuffer source) {
		this.source = source;
	}

	/**
	 * The index is read from source on every call, so moving the buffer changes what this cursor
	 * and all its copies return; a cursor made by the no-argument constructor has no source, so
	 * only read from one built with a buffer.
	 */
	final short readShort() {
		return source.getItems()[source.getIndex()].getShortValue();
	}

	final int readInt() {
		return source.getItems()[source.getIndex()].getIntValue();
	}

	public void copyTo(SequenceCursor dest) {
		dest.source = source;
	}

	public SequenceCursor copy() {
		SequenceCursor dest = new SequenceCursor();
		copyTo(dest);
		return dest;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean valueEquals(SequenceCursor val) {
		return ObjectHelper.areEqual(val.source, source);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the single field that equals compares, counting a null source as 0.
		result = prime * result + ((source == null) ? 0 : source.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof SequenceCursor))
			return false;
		else
			return valueEquals((SequenceCursor) obj);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object dest) {
		copyTo((SequenceCursor) dest);
	}
}

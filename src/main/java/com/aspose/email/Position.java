/*
 * A mutable value made of five int coordinates. The copy, clone and CloneTo paths all copy the
 * fields one by one into a new or given Position, and equals compares all five fields.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class Position extends Struct {
	public int line;
	public int column;
	public int position;
	public int length;
	public int scope;

	public Position() {
	}

	public Position(int line, int column, int position, int length, int scope) {
		this.line = line;
		this.column = column;
		this.position = position;
		this.length = length;
		this.scope = scope;
	}

	/**
	 * Overwrites every field of the target, which must not be null.
	 */
	public void copyTo(Position value) {
		value.line = line;
		value.column = column;
		value.position = position;
		value.length = length;
		value.scope = scope;
	}

	public Position copy() {
		Position value = new Position();
		copyTo(value);
		return value;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean fieldsEqual(Position other) {
		return (other.line == line) && (other.column == column) && (other.position == position) && (other.length == length) && (other.scope == scope);
	}

	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;

		if (ObjectHelper.referenceEquals(this, obj))
			return true;

		if (!(obj instanceof Position))
			return false;
		// Two positions are equal only when all five fields match.
		return fieldsEqual((Position) ((obj instanceof Position) ? obj : null));
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		// The target must be a Position, or the cast throws ClassCastException.
		copyTo((Position) target);
	}
}

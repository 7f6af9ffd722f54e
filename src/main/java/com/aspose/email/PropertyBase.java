/*
 * Extends TypedName with start and end positions. Only the four-argument constructor sets them;
 * otherwise both stay 0.
 */
package com.aspose.email;

class PropertyBase extends TypedName {
	PropertyBase(String name, int type, long start, long end) {
		super(name, type);

		this.start = start;
		this.end = end;
	}

	private long start;
	private long end;

	protected PropertyBase() {
	}

	public PropertyBase(String name, int propertyType) {
		super(name, propertyType);
	}

	final long getStart() {
		return this.start;
	}
}

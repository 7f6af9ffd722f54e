/*
 * Holds an address string and its Measure details as a value-like record, where copies are made
 * field by field and two records are equal only when both fields are equal. A static initializer
 * registers a factory that builds blank records, and Clone and CloneTo go through the same copy
 * logic as copy and copyTo.
 */
package com.aspose.email;

import com.aspose.email.internal.factory.InstanceFactory;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

class AddressRecord extends Struct {
	public String value;
	public Measure details = new Measure();

	static {
		com.aspose.email.internal.util.IntegerFormatter.register(AddressRecord.class, new InstanceFactory() {
			public AddressRecord newRecord() {
				return new AddressRecord();
			}

			@Override
			public Object create() {
				return newRecord();
			}
		});
	}

	public AddressRecord() {
	}

	public AddressRecord(String address) {
		value = address;
		details = new Measure();
	}

	/**
	 * The string reference is shared, while details are copied into the Measure that dest already
	 * holds, so dest.details must not be null; both constructors give a record a fresh Measure.
	 */
	public void copyTo(AddressRecord dest) {
		dest.value = value;
		details.copyTo(dest.details);
	}

	public AddressRecord copy() {
		AddressRecord dest = new AddressRecord();
		copyTo(dest);
		return dest;
	}

	@Override
	public Object clone() {
		return copy();
	}

	private boolean valueEquals(AddressRecord val) {
		return ObjectHelper.areEqual(val.value, value) && ObjectHelper.areEqual(val.details, details);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes the same two fields that equals compares, counting a null field as 0.
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		result = prime * result + ((details == null) ? 0 : details.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof AddressRecord))
			return false;
		else
			return valueEquals((AddressRecord) obj);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object dest) {
		copyTo((AddressRecord) dest);
	}
}

package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.io.MemoryStream;

class PropertyBag extends SortedList<String, Object>
{
	public PropertyBag()
	{
		this(PropertySetId.EMPTY.cloneValue());
	}

	public PropertyBag(final PropertySetId buffer)
	{
		super(KeyComparer.getInstance());
		// Runs after the field initializer, so _buffer is already a new PropertySetId that
		// receives the given id's contents.
		buffer.cloneTo(this._buffer);
	}

	public final void addStream(String key, MemoryStream value)
	{
		super.addItem(key, value);
	}

	public final void addBag(String key, PropertyBag value)
	{
		super.addItem(key, value);
	}

	public final Object getObject(String key)
	{
		// A one-element array serves as the out parameter of tryGetValue; it stays null when the
		// key is missing.
		Object[] result = new Object[] {null};
		this.tryGetValue(key, result);
		return result[0];
	}

	public final MemoryStream getStream(String key)
	{
		if (!this.containsKey(key))
		{
			return null;
		}

		return IntegerFormatter.tryCast(this.get_Item(key), MemoryStream.class);
	}

	public final PropertyBag getBag(String key)
	{
		if (!this.containsKey(key))
		{
			return null;
		}

		// The cast throws ClassCastException if the key holds a stream rather than a nested bag.
		return (PropertyBag)this.get_Item(key);
	}

	public final Object get(String key)
	{
		return getObject(key);
	}

	public final Object getItem(String key)
	{
		return getObject(key);
	}

	public final Object findChild(String key)
	{
		return getObject(key);
	}

	public final void put(String key, MemoryStream value)
	{
		this.set_Item(key, value);
	}

	/** The class id of the storage. */
	public final PropertySetId getClassId()
	{
		// Returns the stored instance itself, so changes made by the caller affect this bag.
		return this._buffer;
	}

	public final PropertySetId getBuffer()
	{
		return this._buffer;
	}

	private PropertySetId _buffer = new PropertySetId();
}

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

		return (PropertyBag)this.get_Item(key);
	}

	public final PropertySetId getBuffer()
	{
		return this._buffer;
	}

	private PropertySetId _buffer = new PropertySetId();
}

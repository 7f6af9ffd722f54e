package com.aspose.email;

/**
 Handler of the entries of a message file whose names match no MAPI stream or storage: they carry no property
 and are left out of the container.
 */
class DefaultPropertyHandler extends PropertyHandlerBase
{
	@Override
	public void load(MapiPropertyContainer container, StorageEntry entry, PropertyBag bag)
	{
		// an entry of an unknown name holds no MAPI property: nothing to read
	}

	/**
	 * Returns the same constant tag whatever the entry's name.
	 */
	@Override
	public long getPropertyTag()
	{
		return 9223372036854774801L;
	}
}

/*
 * Loads one stored binary stream into a MapiProperty on the container, tagged with the id given at
 * construction.
 */
package com.aspose.email;

class BinaryPropertyWriter2 extends PropertyHandlerBase
{
	private final long propertyId;

	public BinaryPropertyWriter2(long id)
	{
		this.propertyId = id;
	}

	@Override
	public void load(MapiPropertyContainer item, StorageEntry entry, PropertyBag bag)
	{
		// The whole buffer is read for the entry's name, and the property reuses that name; the
		// bytes are set after construction.
		byte[] bytes = bag.getStream(entry.getName()).getBuffer();
		MapiProperty prop = new MapiProperty(entry.getName(), getPropertyTag(), 6L, null);
		prop.setData(bytes);
		item.setProperty(prop);
	}

	@Override
	public long getPropertyTag()
	{
		return propertyId;
	}
}

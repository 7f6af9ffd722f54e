package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents a collection of contact groups.
*/
public class ContactGroupCollection extends Collection<GoogleContactGroup>
{
	/** 
	 Sets the item that is located at the specified index in the Collection.
	 @param index The index in the collection.
	 @param value The new value.
	*/
	@Override
	protected void setItem(int index, GoogleContactGroup value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		super.setItem(index, value);
	}

	/** 
	 Inserts an item at the specified index in the Collection.
	 @param index The index in the collection.
	 @param value The new item.
	*/
	@Override
	public void insertItem(int index, GoogleContactGroup value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		super.insertItem(index, value);
	}
}

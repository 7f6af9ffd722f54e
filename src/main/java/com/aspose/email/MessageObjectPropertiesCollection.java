/*
 * Keyed collection of MessageObjectProperty entries indexed by property tag: getKeyForItem derives
 * each key from the item's tag and rejects null items, and tryGetValue turns a failed lookup into
 * null after a debug log.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Logger;
import com.aspose.email.system.exceptions.ArgumentNullException;

public final class MessageObjectPropertiesCollection extends com.aspose.email.internal.e.KeyedCollection<Long, MessageObjectProperty>
{
	@Override
	protected Long getKeyForItem(MessageObjectProperty item)
	{
		if (item == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return item.getPropertyTag();
	}

	public final MessageObjectProperty tryGetValue(long propertyTag)
	{
		// Any RuntimeException from get_Item, not only a missing key, is logged at debug level and
		// reported as null.
		try
		{
			return this.get_Item(propertyTag);
		}
		catch (RuntimeException e)
		{
			Logger.debug(e.getMessage());
			return null;
		}
	}

	public void add(MessageObjectProperty item)
	{
		super.addItem(item);
	}
}

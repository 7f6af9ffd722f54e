/*
 * List of storage entries with lookup by name.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

// storage attributes list
	final class StorageEntryList extends List<StorageEntry>
	{
		public final void addEntry(StorageEntry entry)
		{
			this.addItem(entry);
		}

		/**
		 * Returns on the first entry whose name matches by StringHelper.areEqual; returns false
		 * for an empty list.
		 */
		public final boolean containsName(String name)
		{
			for (StorageEntry item : this)
			{
				if (StringHelper.areEqual(item.getName(), name))
				{
					return true;
				}
			}

			return false;
		}
	}

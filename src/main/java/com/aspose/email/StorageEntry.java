/*
 * Storage entry that copies the given EntryInfo into its own and exposes name and size.
 */
package com.aspose.email;

abstract class StorageEntry 
{
	protected StorageEntry(EntryInfo data) 
	{
		data.copyTo(this.data);
	}

	public String getName() { return data.name; }

	public long getSize() { return data.size; }
	
	private EntryInfo data = new EntryInfo();
}

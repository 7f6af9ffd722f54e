/*
 * Storage entry for a stream value, built from a copied EntryInfo.
 */
package com.aspose.email;

class StreamAttribute extends StorageEntry
{
	StreamAttribute(EntryInfo data) 
	{
		super(data.copy());
	}
}

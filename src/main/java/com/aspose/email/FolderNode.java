package com.aspose.email;

import java.util.ArrayList;
import java.util.Iterator;

/**
 A folder node of the storage: its node id and the property records of its property context.
 */
class FolderNode implements Iterable<MapiPropertyRecord>
{
	private final long id;
	private final ArrayList<MapiPropertyRecord> records = new ArrayList<MapiPropertyRecord>();

	FolderNode(long id, Iterator<MapiPropertyRecord> records)
	{
		this.id = id;
		while (records != null && records.hasNext())
			this.records.add(records.next());
	}

	/** The packed node id of the folder. */
	final long getId()
	{
		return id;
	}

	@Override
	public Iterator<MapiPropertyRecord> iterator()
	{
		return records.iterator();
	}
}

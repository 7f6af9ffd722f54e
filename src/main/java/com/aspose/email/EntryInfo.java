package com.aspose.email;

/**
 What a storage entry of a compound file is: its kind (1 a storage, 2 a stream), its name and its size.
 */
class EntryInfo
{
	int kind;
	String name;
	long size;

	/**
	 * Copies all three fields, so the copy can change without changing this entry.
	 */
	final EntryInfo copy()
	{
		EntryInfo result = new EntryInfo();
		copyTo(result);
		return result;
	}

	final void copyTo(EntryInfo target)
	{
		target.kind = kind;
		target.name = name;
		target.size = size;
	}
}

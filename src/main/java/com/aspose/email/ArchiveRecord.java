package com.aspose.email;

/**
 * A leaf record of a BTree page (e.g. the block BTree entry, BBTENTRY [MS-PST] 2.2.2.7.7.3): keyed like every
 * TreeEntry, with the record size in the page.
 */
interface ArchiveRecord extends TreeEntry
{
	int getRecordSize();

	/**
	 * Returns an ArchiveRecord, so a copy can stand wherever a record is expected.
	 */
	ArchiveRecord copy();
}

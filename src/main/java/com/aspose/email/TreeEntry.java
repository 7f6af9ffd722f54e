package com.aspose.email;

/**
 * An entry of a BTree page of the node or block BTree ([MS-PST] 2.2.2.7.7): intermediate entries (BTENTRY, the
 * Pointer class) and leaf entries (BBTENTRY/NBTENTRY records) share the key accessors.
 */
interface TreeEntry
{
	/** The entry kind (0 for intermediate entries). */
	int getKind();

	/** The key of the entry (btkey: a block id or node id). */
	long getValue();

	/**
	 * Entries of a BTree page are kept in key order ([MS-PST]), so a new key must keep that order.
	 */
	void setValue(long value);

	TreeEntry copy();
}

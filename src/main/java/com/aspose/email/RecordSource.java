package com.aspose.email;

/**
 * Where the rows a RecordEnumerator walks come from: a table context ([MS-PST] 2.3.4) with its column descriptions
 * (IndexHeader = TCINFO, IndexEntry = TCOLDESC) and the cells of its rows.
 */
abstract class RecordSource
{
	/** The table's TCINFO with its columns. */
	abstract IndexHeader getIndex();

	/** The value of a column's cell in a row; null when the cell does not exist. */
	abstract byte[] readEntry(IndexEntry column, byte[] row);

	/** The value of a property (tag) in the row with the row id; null when there is none. */
	abstract byte[] readById(long rowId, long tag);
}

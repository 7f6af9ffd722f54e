package com.aspose.email;

/**
 * <p>
 * Represents one table of in-memory data: its columns and its rows.
 * </p>
 */
public class DataTable
{
	/**
	 * Both collections are given this table and are never replaced.
	 */
	private final DataColumnCollection columns = new DataColumnCollection(this);
	private final DataRowCollection rows = new DataRowCollection(this);

	/**
	 * <p>Gets the collection of columns of this table.</p>
	 */
	public DataColumnCollection getColumns()
	{
		return columns;
	}

	/**
	 * <p>Gets the collection of rows of this table.</p>
	 */
	public DataRowCollection getRows()
	{
		return rows;
	}

	/**
	 * <p>Creates a new row with the schema of this table; it is not added to the rows.</p>
	 */
	public DataRow newRow()
	{
		// Until added to getRows, the row is not part of the table.
		return new DataRow(this);
	}
}

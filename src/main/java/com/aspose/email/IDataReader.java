package com.aspose.email;

/**
 * Reads rows of data forward, one at a time, for the template engine.
 */
public interface IDataReader
{
	/**
	 * Gets a table that describes the columns: one row a column.
	 *
	 * @return The schema table.
	 */
	DataTable getSchemaTable();

	/**
	 * Moves to the next row.
	 *
	 * @return False when there is no more row.
	 */
	boolean read();

	/**
	 * Gets the value of a column in the current row.
	 *
	 * @param name The column name.
	 * @return The value.
	 */
	Object get(String name);
}

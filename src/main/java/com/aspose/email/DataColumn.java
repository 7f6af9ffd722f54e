package com.aspose.email;

/**
 * <p>
 * Represents the schema of a column of a {@link DataTable}.
 * </p>
 */
public class DataColumn
{
	private String columnName;
	/**
	 * Stays -1 until setOrdinal gives the column a position in a table.
	 */
	private int ordinal = -1;
	private boolean unique;
	/**
	 * Nulls are accepted unless turned off; unique and readOnly start false.
	 */
	private boolean allowDBNull = true;
	private boolean readOnly;

	/** <p>Gets the name of the column.</p> */
	public String getColumnName() { return columnName; }

	/** <p>Sets the name of the column.</p> */
	public void setColumnName(String value) { columnName = value; }

	/** <p>Gets the position of the column in its table (-1 when it belongs to none).</p> */
	public int getOrdinal() { return ordinal; }

	/**
	 * Package-private, so only code of this package can set the position.
	 */
	void setOrdinal(int value) { ordinal = value; }

	/** <p>Sets whether the values of the column must be unique.</p> */
	public void setUnique(boolean value) { unique = value; }

	/** <p>Sets whether null values are allowed in the column.</p> */
	public void setAllowDBNull(boolean value) { allowDBNull = value; }

	/** <p>Sets whether the column is read-only.</p> */
	public void setReadOnly(boolean value) { readOnly = value; }
}

package com.aspose.email;

/**
 * Ties a column of the source data to a template variable.
 */
public class DataColumnMapping
{
	private final String sourceColumn;
	private final String dataSetColumn;

	/**
	 * Initializes a new instance of the {@link DataColumnMapping} class.
	 *
	 * @param sourceColumn The name of the column in the data.
	 * @param dataSetColumn The name of the variable the template uses.
	 */
	public DataColumnMapping(String sourceColumn, String dataSetColumn)
	{
		// Both names are fixed at construction; another mapping needs a new instance.
		this.sourceColumn = sourceColumn;
		this.dataSetColumn = dataSetColumn;
	}

	/**
	 * Gets the name of the column in the data.
	 * @return The column name.
	 */
	public final String getSourceColumn()
	{
		return sourceColumn;
	}

	/**
	 * Gets the name of the variable the template uses.
	 * @return The variable name.
	 */
	public final String getDataSetColumn()
	{
		return dataSetColumn;
	}
}

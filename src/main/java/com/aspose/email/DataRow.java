/*
 * Holds one row's cell values by column name, ignoring case; set accepts only names present in the
 * owning table's columns.
 */
package com.aspose.email;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 
 Represents a row of data in a DataTable.

*/
public class DataRow
{
	private final Map<String, Object> values;

	private final DataTable table;
	public DataRow(DataTable dataTable)
	{
		values = new ConcurrentSkipListMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
		this.table = dataTable;
	}
	public Object get(String name)
	{
		return values.get(name);
	}
	public void set(String name, Object value)
	{
		if (table.getColumns().contains(name))
		{
			values.put(name, value);
			return;
		}
		throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}) + name);
	}

	/**
	 * The ordinal is resolved to a name first, so an unknown ordinal throws, while a known but
	 * unset column returns null.
	 */
	public Object get(int ordinal)
	{
		return get(table.getColumns().getColumnName(ordinal));
	}

	public DataTable getTable()
	{
		return table;
	}
}

/*
 * Keeps the columns of one DataTable in a sorted map keyed by column name, ignoring case, so
 * "Name" and "NAME" are one key. Each added column takes an ordinal equal to the column count
 * before it was added, and getColumnName finds a name by that ordinal, which is how rows turn
 * positions into names.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 
 Represents a collection of the columns that make up the table.

*/
public class DataColumnCollection implements ICollection<DataColumn>
{
	/**
	 * Iteration follows case-insensitive name order, not insertion order: adding "B" then "a"
	 * gives ordinals 0 and 1 but enumerates "a" first.
	 */
	private final Map<String, DataColumn> columns;

	/**
	 
	 Enumerates the columns of the collection.

	*/
class ColumnEnumerator implements IEnumerator
	{
		private Iterator<DataColumn> iterator;

		public ColumnEnumerator()
		{
			// Iterators of this map's values view are weakly consistent, so columns added during
			// enumeration do not cause ConcurrentModificationException.
			iterator = columns.values().iterator();
		}

		@Override
		public void remove()
		{
			iterator.remove();
		}

		@Override
		public boolean hasNext()
		{
			return iterator.hasNext();
		}

		public DataColumn nextColumn()
		{
			return iterator.next();
		}

		@Override
		public void reset()
		{
			iterator = columns.values().iterator();
		}

		@Override
		public Object next()
		{
			return nextColumn();
		}
	}

	public DataColumnCollection(DataTable dataTable)
	{
		columns = new ConcurrentSkipListMap<String, DataColumn>(String.CASE_INSENSITIVE_ORDER);
		table = dataTable;

	}

	@Override
	public IEnumerator<DataColumn> iterator()
	{
		return new ColumnEnumerator();
	}

	@Override
	public void copyTo(Array arg0, int arg1)
	{
	}

	@Override
	public Object getSyncRoot()
	{
		return null;
	}

	@Override
	public boolean isSynchronized()
	{
		return false;
	}

	@Override
	public int size()
	{
		return columns.size();
	}
	private final DataTable table;
	public boolean contains(String name)
	{
		return columns.containsKey(name);
	}
	public void add(DataColumn dataColumn)
	{
		// A duplicate name replaces the earlier column, and the new one still gets the count
		// before insertion as its ordinal.
		dataColumn.setOrdinal(columns.size());
		columns.put(dataColumn.getColumnName(), dataColumn);
	}
	public void add(String columnName)
	{
		DataColumn column = new DataColumn();
		column.setColumnName(columnName);
		column.setOrdinal(columns.size());
		columns.put(columnName, column);
	}
	public String getColumnName(int ordinal)
	{
		// A linear scan, because the map is keyed by name rather than ordinal; an ordinal with no
		// match throws IllegalArgumentException with the ordinal appended.
		for (DataColumn column : columns.values())
		{
			if (column.getOrdinal() == ordinal)
			{
				return column.getColumnName();
			}
		}
		throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}) + ordinal);
	}
}

/*
 * Holds a table's rows in insertion order in a copy-on-write list, so each enumerator walks a
 * snapshot taken when it is created or reset. Adding an array of values asks the table for a new
 * row, fills its cells by position through the column ordinals, then appends it.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 
 Represents a collections of rows.

*/
public class DataRowCollection implements ICollection<DataRow>
{
	private final List<DataRow> rows;

	/**
	 
	 Enumerates the rows of the collection.

	*/
class RowEnumerator implements IEnumerator
	{
		private Iterator<DataRow> iterator;
		public RowEnumerator()
		{
			iterator = rows.iterator();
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
		public DataRow nextRow()
		{
			return iterator.next();
		}
		@Override
		public void reset()
		{
			iterator = rows.iterator();
		}
		@Override
		public Object next()
		{
			return nextRow();
		}
	}

	public DataRowCollection(DataTable dataTable)
	{
		rows = new CopyOnWriteArrayList<DataRow>();
		table = dataTable;
	}
	@Override
	public IEnumerator<DataRow> iterator()
	{
		return new RowEnumerator();
	}
	private final DataTable table;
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
		return rows.size();
	}
	/**
	 
	 Gets the row at the specified index.

	 
	 @param i The zero-based index of the database row to retrieve.
	 @return The database row.
	*/
	public DataRow get(int i)
	{
		// Indexes outside 0 to size minus one throw IndexOutOfBoundsException from the list.
		return rows.get(i);
	}
	public void add(DataRow dataRow)
	{
		rows.add(dataRow);
	}
	public void add(Object[] objects)
	{
		// The value count must match the column count exactly; three columns with two values
		// throws, with 2 appended to the message.
		if (table.getColumns().size() != objects.length)
		{
			throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}) + objects.length);
		}

		DataRow row = table.newRow();
		for (int i = 0; i < objects.length; i++)
		{
			// Value i goes to the column whose ordinal is i, and set then checks that name against
			// the table's columns.
			row.set(table.getColumns().getColumnName(i), objects[i]);
		}
		// The row is appended only after every cell is set, so a failing set leaves the collection
		// unchanged.
		add(row);
	}
}

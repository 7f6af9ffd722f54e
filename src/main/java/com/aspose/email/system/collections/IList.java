/*
 * Non-generic index-based list of objects: read and write by position, add, insert, search, and
 * remove by position or by value.
 */
package com.aspose.email.system.collections;

/**
 * A non-generic indexed list.
 */
@SuppressWarnings("rawtypes")
public interface IList extends ICollection
{
	Object get_Item(int index);

	void set_Item(int index, Object value);

	void addItem(Object value);

	void clear();

	int indexOfItem(Object value);

	void insertItem(int index, Object value);

	void removeAt(int index);

	boolean removeItem(Object value);
}

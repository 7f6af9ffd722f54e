/*
 * Gives java.util.ArrayList the .NET list surface. Named methods such as get_Item, insertItem and
 * removeRange check their arguments and throw the runtime's ArgumentException family, then
 * delegate to the inherited ArrayList operations. Because the class is also a java.util.List,
 * toJava and fromJava convert without copying where they can. Iteration, including for-each loops,
 * goes through the nested Enumerator.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.Array;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import java.util.Collections;
import java.util.Iterator;

/**
 * The .NET growable list: indexed, and a java.util.List as well.
 */
public class List<T> extends java.util.ArrayList<T> implements IGenericList<T>
{
	/**
	 * Last capacity requested through the constructor or setCapacity, and zero when none was
	 * requested; getCapacity reports the larger of this and size().
	 */
	private int capacity;

	public List()
	{
		super();
	}

	public List(int capacity)
	{
		// checkCapacity runs inside the superclass call, so a negative value raises
		// ArgumentOutOfRangeException rather than the JDK's IllegalArgumentException.
		super(checkCapacity(capacity));
		this.capacity = capacity;
	}

	public List(Iterable<? extends T> collection)
	{
		super();
		// A null source raises ArgumentNullException named collection before any element is added.
		if (collection == null)
			throw new ArgumentNullException("collection");
		insertRange(0, collection);
	}

	private static int checkCapacity(int capacity)
	{
		if (capacity < 0)
			throw new ArgumentOutOfRangeException("capacity");
		return capacity;
	}

	/**
	 * A List is returned as the same object, so changes through either reference are shared; any
	 * other list is copied into a new List presized to its size, and null maps to null.
	 */
	public static <T> List<T> fromJava(java.util.List<T> list)
	{
		if (list == null)
			return null;
		if (list instanceof List)
			return (List<T>) list;
		List<T> result = new List<T>(list.size());
		result.addAll(list);
		return result;
	}

	/**
	 * No conversion is needed because List extends ArrayList, so the argument itself is returned.
	 */
	public static <T> java.util.List<T> toJava(List<T> list)
	{
		return list;
	}

	/**
	 * Accepts 0 through max inclusive. Callers pass size() - 1 to read or replace and size() to
	 * insert, so with three elements get_Item allows 0 to 2 and insertItem allows 0 to 3; on an
	 * empty list every read index fails.
	 */
	private void checkIndex(int index, int max)
	{
		if (index < 0 || index > max)
			throw new ArgumentOutOfRangeException("index");
	}

	public T get_Item(int index)
	{
		checkIndex(index, size() - 1);
		return super.get(index);
	}

	public void set_Item(int index, T value)
	{
		checkIndex(index, size() - 1);
		super.set(index, value);
	}

	public void addItem(T item)
	{
		super.add(item);
	}

	/**
	 * Appends by inserting at size(); a null collection raises ArgumentNullException from
	 * insertRange.
	 */
	public void addRange(Iterable<T> collection)
	{
		insertRange(size(), collection);
	}

	public void addRange(T[] items)
	{
		if (items == null)
			throw new ArgumentNullException("collection");
		// The array is wrapped as a list, not copied, before its elements are appended.
		addRange(java.util.Arrays.asList(items));
	}

	/** Adds the elements of a .NET array (primitive elements boxed). */
	public void addRange(Array array)
	{
		if (array == null)
			throw new ArgumentNullException("collection");
		addRange(Array.<T>toGenericList(array));
	}

	public void insertItem(int index, T item)
	{
		checkIndex(index, size());
		super.add(index, item);
	}

	/**
	 * The source is buffered into a temporary list first, so the range goes in with one shift of
	 * the existing elements, and inserting a list into itself reads all of it before anything
	 * changes.
	 */
	public void insertRange(int index, Iterable<? extends T> collection)
	{
		if (collection == null)
			throw new ArgumentNullException("collection");
		checkIndex(index, size());
		java.util.ArrayList<T> items = new java.util.ArrayList<T>();
		for (T item : collection)
			items.add(item);
		super.addAll(index, items);
	}

	public void removeAt(int index)
	{
		checkIndex(index, size() - 1);
		super.remove(index);
	}

	/**
	 * Removes only the first element that is equal by equals, with null matching null, and reports
	 * whether one was found.
	 */
	public boolean removeItem(T item)
	{
		int index = super.indexOf(item);
		if (index < 0)
			return false;
		removeAt(index);
		return true;
	}

	/**
	 * The second check also rejects an index past the end. With size 5, index 3 and count 3, 5 - 3
	 * = 2 < 3 and the call fails, while count 2 removes elements 3 and 4; count 0 at index 5 does
	 * nothing.
	 */
	public void removeRange(int index, int count)
	{
		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		if (size() - index < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		super.removeRange(index, index + count);
	}

	/**
	 * Bounds follow the same rules as removeRange; the result is a new List copied from the
	 * sub-list view, so later changes to either list do not reach the other.
	 */
	public List<T> getRange(int index, int count)
	{
		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
		if (size() - index < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		return new List<T>(subList(index, index + count));
	}

	public boolean containsItem(T item)
	{
		return super.contains(item);
	}

	public int indexOfItem(T item)
	{
		return super.indexOf(item);
	}

	public boolean isReadOnly()
	{
		return false;
	}

	/**
	 * The array overloads copy the whole list and differ only in where the target starts; all of
	 * them share the checks in the four-argument copyTo.
	 */
	public void copyTo(T[] array)
	{
		copyTo(0, array, 0, size());
	}

	public void copyTo(T[] array, int arrayIndex)
	{
		copyTo(0, array, arrayIndex, size());
	}

	public void copyToTArray(T[] array, int arrayIndex)
	{
		copyTo(0, array, arrayIndex, size());
	}

	/** Copies the elements into a .NET array from index on. */
	public void copyTo(Array array, int index)
	{
		// Elements are boxed into a new array first; checks on array and index are left to
		// Array.copy.
		Array.copy(Array.boxing(toArray()), 0, array, index, size());
	}

	/**
	 * Both the source range and the room in the target are checked before copying, so a failing
	 * call writes nothing: with size 4, index 1 and count 3 the source fits, but a 5-element array
	 * at arrayIndex 3 has only 2 slots, so the call throws.
	 */
	public void copyTo(int index, T[] array, int arrayIndex, int count)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		if (index < 0 || arrayIndex < 0 || count < 0)
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : arrayIndex < 0 ? "arrayIndex" : "count");
		if (size() - index < count || array.length - arrayIndex < count)
			throw new ArgumentException("Destination array was not long enough. Check the destination index, length, and the array's lower bounds.");
		for (int i = 0; i < count; i++)
			array[arrayIndex + i] = super.get(index + i);
	}

	public int getCapacity()
	{
		// Never less than the element count, since the list may have grown past the recorded
		// capacity.
		return Math.max(capacity, size());
	}

	/**
	 * A capacity below the current size is rejected. ensureCapacity only grows the backing array,
	 * so a smaller value is recorded but nothing shrinks.
	 */
	public void setCapacity(int value)
	{
		if (value < size())
			throw new ArgumentOutOfRangeException("value");
		ensureCapacity(value);
		capacity = value;
	}

	public void sort()
	{
		// Null selects natural order, so the elements must be Comparable or a ClassCastException
		// follows.
		super.sort(null);
	}

	public void reverse()
	{
		Collections.reverse(this);
	}

	public boolean exists(Predicate<T> match)
	{
		// The search starts at 0, so a null match raises ArgumentNullException through findIndex.
		return findIndex(0, match) >= 0;
	}

	public T find(Predicate<T> match)
	{
		int index = findIndex(0, match);
		// Returns null both when nothing matches and when the matching element is itself null.
		return index < 0 ? null : super.get(index);
	}

	public List<T> findAll(Predicate<T> match)
	{
		if (match == null)
			throw new ArgumentNullException("match");
		// Matches are collected in order into a new list; an empty list, not null, means there was
		// no match.
		List<T> result = new List<T>();
		for (int i = 0; i < size(); i++)
			if (match.invoke(super.get(i)))
				result.add(super.get(i));
		return result;
	}

	public int findIndex(Predicate<T> match)
	{
		return findIndex(0, match);
	}

	/**
	 * Returns the first index at or after startIndex whose element satisfies match, or -1. A
	 * startIndex equal to size() is allowed, searches nothing and returns -1.
	 */
	public int findIndex(int startIndex, Predicate<T> match)
	{
		if (match == null)
			throw new ArgumentNullException("match");
		checkIndex(startIndex, size());
		for (int i = startIndex; i < size(); i++)
			if (match.invoke(super.get(i)))
				return i;
		return -1;
	}

	@Override
	public IGenericEnumerator<T> iterator()
	{
		// Overrides the ArrayList iterator, so for-each loops over this list also get an
		// IGenericEnumerator.
		return new Enumerator<T>(this);
	}

	/** Walks a java.util.List (or any Iterable) as an IGenericEnumerator. */
	static final class Enumerator<T> implements IGenericEnumerator<T>
	{
		private final Iterable<T> source;
		/**
		 * Replaced on every reset, so the same enumerator can be walked again from the start.
		 */
		private Iterator<T> it;

		Enumerator(Iterable<T> source)
		{
			this.source = source;
			reset();
		}

		public boolean hasNext()
		{
			return it.hasNext();
		}

		public T next()
		{
			return it.next();
		}

		public void remove()
		{
			it.remove();
		}

		public void reset()
		{
			// A List is walked with its list iterator and any other Iterable with its own
			// iterator; each reset begins a fresh pass.
			it = source instanceof List ? ((List<T>) source).listIterator() : source.iterator();
		}

		public void dispose()
		{
		}
	}
}

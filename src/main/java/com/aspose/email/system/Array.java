/*
 * Every element access goes through java.lang.reflect.Array, so one class serves int[], byte[] and
 * object arrays alike: primitives are boxed on read and unboxed, or widened, on write. The IList
 * methods read and write in place but reject any change of size. The static helpers check their
 * arguments and throw the .NET-style exception types. Element types that extend Struct are treated
 * as value types: createInstance, initialize and clear fill their slots with fresh instances, and
 * deepClone clones them.
 */
package com.aspose.email.system;

import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * A Java array (of any element type) seen as a .NET System.Array: boxing(array) wraps it, unboxing gives it back.
 */
public final class Array implements IList
{
	/**
	 * The wrapped array itself, never null and never copied, so writes through this wrapper show
	 * in the object that unboxing returns.
	 */
	private final Object array;

	private Array(Object array)
	{
		this.array = array;
	}

	/**
	 * Null passes through as null, while any non-array object, such as a String, throws
	 * ArgumentException.
	 */
	public static Array boxing(Object array)
	{
		if (array == null)
			return null;
		if (!array.getClass().isArray())
			throw new ArgumentException("Object must be an array.");
		return new Array(array);
	}

	public static Object unboxing(Array array)
	{
		return array == null ? null : array.array;
	}

	public int getLength()
	{
		return java.lang.reflect.Array.getLength(array);
	}

	/**
	 * Java arrays have one dimension, so an int[2][3] has length 2 here and its elements are the
	 * int[] rows.
	 */
	public int getRank()
	{
		return 1;
	}

	/**
	 * Has no bounds check of its own; callers check first, and otherwise reflection throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Object get(int index)
	{
		return java.lang.reflect.Array.get(array, index);
	}

	/** The element at index (primitive elements boxed). */
	public Object getValue(int index)
	{
		if (index < 0 || index >= getLength())
			throw new IndexOutOfBoundsException("Index was outside the bounds of the array.");
		return get(index);
	}

	// ---- IList: an array has a fixed size ----

	public int size()
	{
		return getLength();
	}

	public Object get_Item(int index)
	{
		return getValue(index);
	}

	/**
	 * For primitive arrays, reflection unboxes and widens the value, so an Integer may go into a
	 * long[]. A null, or a narrowing value such as a Long into an int[], throws
	 * IllegalArgumentException.
	 */
	public void set_Item(int index, Object value)
	{
		if (index < 0 || index >= getLength())
			throw new IndexOutOfBoundsException("Index was outside the bounds of the array.");
		java.lang.reflect.Array.set(array, index, value);
	}

	/**
	 * All four size-changing IList methods throw NotSupportedException, because a Java array's
	 * length is fixed.
	 */
	public void addItem(Object value)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	public void insertItem(int index, Object value)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	public void removeAt(int index)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	public boolean removeItem(Object value)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/** Sets every element to zero, false or null. */
	public void clear()
	{
		// The length stays the same; every slot is reset exactly as the static clear does.
		clear(this, 0, getLength());
	}

	public int indexOfItem(Object value)
	{
		return indexOf(this, value);
	}

	public Object getSyncRoot()
	{
		return this;
	}

	public boolean isSynchronized()
	{
		return false;
	}

	/**
	 * Each call gives an independent cursor starting before the first element. hasNext reads the
	 * length on every call, and reset goes back to the start.
	 */
	public IEnumerator<Object> iterator()
	{
		return new IEnumerator<Object>()
		{
			private int index = -1;

			public boolean hasNext()
			{
				return index + 1 < getLength();
			}

			public Object next()
			{
				if (!hasNext())
					throw new java.util.NoSuchElementException();
				return get(++index);
			}

			public void reset()
			{
				index = -1;
			}
		};
	}

	/** A new instance of a Struct element type (an element of a .NET value-type array), or null. */
	private static Object defaultValue(Class<?> type)
	{
		if (!Struct.class.isAssignableFrom(type) || java.lang.reflect.Modifier.isAbstract(type.getModifiers()))
			return null;
		try
		{
			java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
		catch (ReflectiveOperationException e)
		{
			throw new InvalidOperationException("Cannot create an instance of " + type.getName() + ".", e);
		}
	}

	/** A one-dimensional array of elementType (value-type elements are created). */
	public static Array createInstance(Class<?> elementType, int length)
	{
		if (elementType == null)
			throw new ArgumentNullException("elementType");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		Array result = new Array(java.lang.reflect.Array.newInstance(elementType, length));
		result.initialize();
		return result;
	}

	/** Gives each element of a value-type array its default value. */
	public void initialize()
	{
		Class<?> type = array.getClass().getComponentType();
		if (type.isPrimitive())
			return;
		int length = getLength();
		for (int i = 0; i < length; i++)
			if (get(i) == null)
			{
				Object value = defaultValue(type);
				if (value == null)
					return;
				java.lang.reflect.Array.set(array, i, value);
			}
	}

	/** A copy of the array; value-type (Struct) elements are copied too. */
	public Object deepClone()
	{
		int length = getLength();
		Object copy = java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), length);
		System.arraycopy(array, 0, copy, 0, length);
		if (!array.getClass().getComponentType().isPrimitive())
		{
			Object[] items = (Object[]) copy;
			for (int i = 0; i < length; i++)
				if (items[i] instanceof Struct)
					items[i] = ((Struct) items[i]).Clone();
		}
		return new Array(copy);
	}

	public void copyTo(Array destination, int index)
	{
		copy(this, 0, destination, index, getLength());
	}

	public static void copy(Array sourceArray, Array destinationArray, int length)
	{
		copy(sourceArray, 0, destinationArray, 0, length);
	}

	/**
	 * Checks run in order: null arrays, then negative values, then room. Source length 5,
	 * sourceIndex 3 and length 3 leave only 2 elements, so ArgumentException is thrown and nothing
	 * is written.
	 */
	public static void copy(Array sourceArray, int sourceIndex, Array destinationArray, int destinationIndex, int length)
	{
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (sourceIndex < 0 || destinationIndex < 0 || length < 0)
			throw new ArgumentOutOfRangeException(sourceIndex < 0 ? "sourceIndex" : destinationIndex < 0 ? "destinationIndex" : "length", "Non-negative number required.");
		if (sourceArray.getLength() - sourceIndex < length || destinationArray.getLength() - destinationIndex < length)
			throw new ArgumentException("Destination array was not long enough. Check the destination index, length, and the array's lower bounds.");
		Class<?> from = sourceArray.array.getClass().getComponentType();
		Class<?> to = destinationArray.array.getClass().getComponentType();
		// When the component types match, or both sides are reference types, System.arraycopy
		// copies overlapping ranges correctly and throws ArrayStoreException for an element the
		// destination cannot hold. Otherwise elements are boxed and set one by one: int[] to
		// Object[] stores Integers, int[] to long[] widens, and long[] to int[] throws
		// IllegalArgumentException.
		if (from == to || (!from.isPrimitive() && !to.isPrimitive()))
			System.arraycopy(sourceArray.array, sourceIndex, destinationArray.array, destinationIndex, length);
		else
		{
			// boxed <-> primitive elements
			Object[] tmp = new Object[length];
			for (int i = 0; i < length; i++)
				tmp[i] = sourceArray.get(sourceIndex + i);
			for (int i = 0; i < length; i++)
				java.lang.reflect.Array.set(destinationArray.array, destinationIndex + i, tmp[i]);
		}
	}

	public static void copy(Array sourceArray, long sourceIndex, Array destinationArray, long destinationIndex, long length)
	{
		// Any argument outside the int range is reported under "length". Negative values inside
		// the int range pass on and are named by the int overload.
		if (sourceIndex > Integer.MAX_VALUE || destinationIndex > Integer.MAX_VALUE || length > Integer.MAX_VALUE
				|| sourceIndex < Integer.MIN_VALUE || destinationIndex < Integer.MIN_VALUE || length < Integer.MIN_VALUE)
			throw new ArgumentOutOfRangeException("length", "Arrays larger than 2GB are not supported.");
		copy(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
	}

	/** Sets the elements in the range to zero, false or null. */
	public static void clear(Array array, int index, int length)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		// Subtracting instead of adding keeps the check free of overflow: for length 10, index 8
		// and count 3, the check throws IndexOutOfBoundsException.
		if (index < 0 || length < 0 || array.getLength() - index < length)
			throw new IndexOutOfBoundsException("Index was outside the bounds of the array.");
		Object a = array.array;
		if (a instanceof byte[])
			java.util.Arrays.fill((byte[]) a, index, index + length, (byte) 0);
		else if (a instanceof char[])
			java.util.Arrays.fill((char[]) a, index, index + length, (char) 0);
		else if (a instanceof short[])
			java.util.Arrays.fill((short[]) a, index, index + length, (short) 0);
		else if (a instanceof int[])
			java.util.Arrays.fill((int[]) a, index, index + length, 0);
		else if (a instanceof long[])
			java.util.Arrays.fill((long[]) a, index, index + length, 0L);
		else if (a instanceof float[])
			java.util.Arrays.fill((float[]) a, index, index + length, 0f);
		else if (a instanceof double[])
			java.util.Arrays.fill((double[]) a, index, index + length, 0d);
		else if (a instanceof boolean[])
			java.util.Arrays.fill((boolean[]) a, index, index + length, false);
		else
		{
			// Reference slots get defaultValue each, so a DateTime[] receives fresh tick-0 values
			// rather than nulls; other element types get null.
			Class<?> type = a.getClass().getComponentType();
			for (int i = index; i < index + length; i++)
				java.lang.reflect.Array.set(a, i, defaultValue(type));
		}
	}

	public static int indexOf(Array array, Object value)
	{
		return indexOf(array, value, 0);
	}

	/**
	 * startIndex may equal the length, in which case the result is -1. Elements are compared with
	 * Objects.equals after boxing, so null finds null and 5 finds an Integer 5 in an int[], but 5L
	 * does not, because Integer.equals(Long) is false.
	 */
	public static int indexOf(Array array, Object value, int startIndex)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		int length = array.getLength();
		if (startIndex < 0 || startIndex > length)
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		for (int i = startIndex; i < length; i++)
			if (java.util.Objects.equals(array.get(i), value))
				return i;
		return -1;
	}

	/**
	 * Swaps pairs from both ends towards the middle. With an odd length the middle element stays
	 * put, and lengths 0 and 1 do nothing.
	 */
	public static void reverse(Array array)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		int length = array.getLength();
		for (int i = 0, j = length - 1; i < j; i++, j--)
		{
			Object t = array.get(i);
			java.lang.reflect.Array.set(array.array, i, array.get(j));
			java.lang.reflect.Array.set(array.array, j, t);
		}
	}

	/** The elements in a new List (primitive elements boxed). */
	public static <T> List<T> toGenericList(T[] array)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		List<T> list = new List<T>(array.length);
		java.util.Collections.addAll(list, array);
		return list;
	}

	/**
	 * The cast to T is unchecked, so a wrong T is not caught here; a ClassCastException appears
	 * only where a caller uses an element as T.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> toGenericList(Array array)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		int length = array.getLength();
		List<T> list = new List<T>(length);
		for (int i = 0; i < length; i++)
			list.add((T) array.get(i));
		return list;
	}
}

/*
 * Pairs a key with a value and gives the pair value semantics: two pairs are equal when both parts
 * are equal, and cloning copies the two references, not the objects they point to.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.Struct;

/**
 * A key and its value (a .NET value type).
 */
public class KeyValuePair<TKey, TValue> extends Struct
{
	private TKey key;
	private TValue value;

	public KeyValuePair()
	{
	}

	public KeyValuePair(TKey key, TValue value)
	{
		this.key = key;
		this.value = value;
	}

	public TKey getKey()
	{
		return key;
	}

	public TValue getValue()
	{
		return value;
	}

	@Override
	public KeyValuePair<TKey, TValue> Clone()
	{
		return new KeyValuePair<TKey, TValue>(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void CloneTo(Object dest)
	{
		// A dest that is not a KeyValuePair throws ClassCastException; the type arguments cannot
		// be checked at run time because of erasure.
		KeyValuePair<TKey, TValue> d = (KeyValuePair<TKey, TValue>) dest;
		d.key = key;
		d.value = value;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only the raw class is tested, so pairs with different type arguments can still compare
		// equal.
		if (!(obj instanceof KeyValuePair))
			return false;
		KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
		return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(key, value);
	}

	@Override
	public String toString()
	{
		return "[" + key + ", " + value + "]";
	}
}

package com.aspose.email.system;

/**
 * Base of the value types: a copy is made with Clone() or CloneTo(dest).
 */
public abstract class Struct implements Cloneable
{
	public abstract Object Clone();

	public abstract void CloneTo(Object dest);

	@Override
	public Object clone()
	{
		// Java's clone() delegates to Clone(), so both return the subclass's own copy.
		return Clone();
	}
}

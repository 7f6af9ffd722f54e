/*
 * A one-argument delegate that returns nothing; subclasses supply invoke.
 */
package com.aspose.email.system;

public abstract class Action<T> extends MulticastDelegate
{
	public abstract void invoke(T obj);
}

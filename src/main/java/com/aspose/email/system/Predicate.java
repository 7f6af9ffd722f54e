/*
 * Delegate base for a test that answers true or false for one value.
 */
package com.aspose.email.system;

public abstract class Predicate<T> extends MulticastDelegate
{
	public abstract boolean invoke(T obj);
}

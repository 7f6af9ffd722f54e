/*
 * Iterable whose iterator is the IEnumerator type, which adds reset.
 */
package com.aspose.email.system.collections;

public interface IEnumerable<T> extends Iterable<T>
{
	IEnumerator<T> iterator();
}

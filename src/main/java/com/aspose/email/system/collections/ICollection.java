/*
 * Sized, enumerable collection that copies into an Array and exposes synchronization members.
 */
package com.aspose.email.system.collections;

import com.aspose.email.system.Array;

public interface ICollection<T> extends IEnumerable<T>
{
	int size();

	void copyTo(Array array, int index);

	Object getSyncRoot();

	boolean isSynchronized();
}

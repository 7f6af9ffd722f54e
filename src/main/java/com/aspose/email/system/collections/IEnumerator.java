/*
 * Iterator with an extra reset operation.
 */
package com.aspose.email.system.collections;

import java.util.Iterator;

public interface IEnumerator<T> extends Iterator<T>
{
	void reset();
}

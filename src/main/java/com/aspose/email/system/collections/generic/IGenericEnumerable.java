/*
 * Narrows the inherited iterator so that generic collections hand out a disposable
 * IGenericEnumerator.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.collections.IEnumerable;

public interface IGenericEnumerable<T> extends IEnumerable<T>
{
	IGenericEnumerator<T> iterator();
}

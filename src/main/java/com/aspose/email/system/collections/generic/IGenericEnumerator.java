/*
 * Joins enumeration with disposal, so one enumerator can be walked and then released.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.IEnumerator;

public interface IGenericEnumerator<T> extends IEnumerator<T>, IDisposable
{
}

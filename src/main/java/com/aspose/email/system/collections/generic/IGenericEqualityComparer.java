/*
 * Lets callers supply their own equality test and hash code for values of T.
 */
package com.aspose.email.system.collections.generic;

public interface IGenericEqualityComparer<T>
{
	boolean equalsT(T x, T y);

	int hashCodeT(T obj);
}

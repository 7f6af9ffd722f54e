package com.aspose.email.internal.collections;

import com.aspose.email.system.collections.generic.IGenericEqualityComparer;

/**
 * The base of the custom key comparers handed to dictionaries (the .NET EqualityComparer).
 */
@SuppressWarnings("rawtypes")
public abstract class EqualityComparerBase implements IGenericEqualityComparer {

    /**
     * Values that equalsT calls equal must give the same hashCodeT, or dictionary lookups miss
     * them.
     */
    public abstract boolean equalsT(Object x, Object y);

    public abstract int hashCodeT(Object obj);
}

/*
 * Holds a list of integers where each value added through add must fall in a fixed range,
 * optionally also in the negated range, and compares two such lists as multisets so order does not
 * matter. The range and sign rule are set at construction and carried over by the copy
 * constructor, which equals uses to make a working copy it can consume.
 */
package com.aspose.email;

import com.aspose.email.internal.reflection.TypeUtil;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public class ByNumberCollection extends List<Integer>
{
    private final int minValue;
    private final int maxValue;
    /**
     * When true, a value is checked by its absolute value, so the range is accepted with either
     * sign.
     */
    private final boolean allowNegative;

    ByNumberCollection(int minValue, int maxValue, boolean allowNegative)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.allowNegative = allowNegative;
    }

    ByNumberCollection(ByNumberCollection collection)
    {
        this(collection.minValue, collection.maxValue, collection.allowNegative);
        for(int item : collection)
        {
            // Items skip the range check here because the source collection already accepted them
            // under the same limits.
            super.addItem(item);
        }
    }

    public final int add(int value)
    {
        // For example, with limits 1 to 53 and negatives allowed, -10 passes as 10, while 0 and
        // -54 are rejected; on success the index of the appended item is returned.
        int valueToCheck = allowNegative ? MathUtil.abs(value) : value;
        if (((minValue <= valueToCheck) && (valueToCheck <= maxValue)))
        {
            super.addItem(value);

            return size() - 1;
        }
        else
        {
            throw new ArgumentOutOfRangeException(allowNegative
                    ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{-maxValue, -minValue, minValue, maxValue})
                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{minValue, maxValue}));
        }
    }

    public final void add(int[] values)
    {
        ArgumentChecks.checkNotNull(values, ResourceStringDecoder.decode(new byte[]{}));

        for(int i = 0; i < values.length; i++)
        {
            add(values[i]);
        }
    }

    public boolean equals(ByNumberCollection obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) { return false; }
        if (ObjectHelper.referenceEquals(this, obj)) { return true; }

        if (size() != obj.size()) return false;

        // order-insensitive comparison: each item must match and consume one item of a copy
        ByNumberCollection collectionToCheck = new ByNumberCollection(obj);

        boolean found;
        // Duplicates are counted: [1, 1, 2] against [1, 2, 2] fails, because the second 1 finds no
        // match once the copy's only 1 has been removed.
        for (int i = 0; i < size(); i++)
        {
            found = false;
            for (int j = 0; j < collectionToCheck.size(); j++)
            {
                if (get_Item(i).equals(collectionToCheck.get_Item(j)))
                {
                    found = true;
                    collectionToCheck.removeAt(j);
                    break;
                }
            }

            if (!found) { return false; }
        }

        return true;
    }


    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) { return false; }
        if (ObjectHelper.referenceEquals(this, obj)) { return true; }
        // Requires the exact runtime type, so a subclass instance never equals this class.
        if (ObjectHelper.getType(obj) != TypeUtil.typeOf(ByNumberCollection.class))
        {
            return false;
        }

        return equals((ByNumberCollection)obj);
    }

    @Override
    public int hashCode()
    {
        // A constant fits the order-insensitive equals, since equal collections held in different
        // orders get the same hash.
        return 0;
    }
}

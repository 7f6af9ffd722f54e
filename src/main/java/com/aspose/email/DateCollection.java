package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents a collection of dates: the occurrences of a recurrence, its added and its excluded dates.</p>
 */
public class DateCollection extends List<DateTime>
{
    /**
     * <p>Initializes a new empty instance of the {@link DateCollection} class.</p>
     */
    public DateCollection()
    {
    }

    /**
     * <p>Gets the date at the specified index.</p>
     */
    final DateTime getDateTimeAt(int index)
    {
        // A plain indexed read of the list; no copy.
        return get_Item(index);
    }
}

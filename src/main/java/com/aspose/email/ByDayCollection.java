package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Class to support specifying days of the month for events (like the first Tuesday of the month)
 *
 */
public class ByDayCollection extends Collection<ByDay> {

    private ByDayCollection orNew(ByDayCollection byDayCollection) {
        if (byDayCollection == null) {
            return new ByDayCollection();
        }

        return byDayCollection;
    }

    ByDayCollection() {
    }

    ByDayCollection(ByDayCollection byDayCollection) {
        for (ByDay byDay : orNew(byDayCollection)) {
            this.get_Items().addItem(byDay);
        }
    }

    /**
     * Adds a day of month to the list.
     *
     * @param byDay The monthday item
     */
    public final int add(ByDay byDay) {
        this.get_Items().addItem(byDay);
        return this.get_Items().indexOfItem(byDay);
    }

    /**
     * Adds a day of month to the list.
     *
     * @param dayOfWeek Day of week (Monday, Tuesday, etc.)
     */
    public final int add(int dayOfWeek) {
        ByDay byDay = new ByDay(0, dayOfWeek);
        this.get_Items().addItem(byDay);
        return this.get_Items().indexOfItem(byDay);
    }

    /**
     * Adds a day of month to the list.
     *
     * @param nthOccurrence occurrence of week
     * @param dayOfWeek Day of week (Monday, Tuesday, etc.)
     */
    public final int add(int nthOccurrence, int dayOfWeek) {
        ByDay byDay = new ByDay(nthOccurrence, dayOfWeek);
        this.get_Items().addItem(byDay);
        return this.get_Items().indexOfItem(byDay);
    }

    /**
     * Get month day by index
     *
     * @param index Index in the list of ByDay items.
     * @return Item specified by index
     */
    public ByDay get(int index) {
        return this.get_Item(index);
    }

    /**
     * Sets item at the given index.
     *
     * @param index Index of item to place
     * @param value Value object
     */
    public void set(int index, ByDay value) {
        this.set_Item(index, value);
    }

    /**
     * Finds whether the day is already added to the list.
     *
     * @param part Item to search for
     * @param firstDateOfMonth of Month.
     * @return True if item was found
     */
    final boolean containsOccurrence(ByDay part, int firstDateOfMonth) {
        for (int i = 0; i < size(); i++) {
            ByDay day = this.get_Items().get_Item(i);
            if (day.getDayOfWeek() == part.getDayOfWeek()) {
                if (day.isAllOccurrences() || ((RecurrenceHelper.resolveOccurrence(day.getNthOccurrence(), firstDateOfMonth) == RecurrenceHelper.resolveOccurrence(part.getNthOccurrence(), firstDateOfMonth)))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Finds whether the day is already added to the list.
     *
     * @param part Item to search for
     * @return True if item was found
     */
    public final boolean contains(int part) {
        for (int i = 0; i < size(); i++) {
            ByDay day = this.get_Items().get_Item(i);
            if (day.getDayOfWeek() == part) {
                return true;
            }
        }

        return false;
    }

    /**
     * Comparison function
     *
     * @param byDayCollection items to compare to
     * @return True if items are equal. Comparison does not depend on the order of items in list
     */
    public boolean equals(ByDayCollection byDayCollection) {
        if (ObjectHelper.referenceEquals(null, byDayCollection)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, byDayCollection)) {
            return true;
        }

        if (size() != byDayCollection.size()) {
            return false;
        }

        ByDayCollection copy = new ByDayCollection(byDayCollection);
        for (int i = 0; i < size(); i++) {
            boolean found = false;
            for (int j = 0; j < copy.size(); j++) {
                if (get_Item(i).equals(copy.get_Item(j))) {
                    found = true;
                    copy.removeAt(j);
                    break;
                }
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    /**
     * Comparison function
     *
     * @param obj items to compare to
     * @return True if items are equal. Comparison does not depend on the order of items in list
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.getType(obj) != TypeHelper.typeOf(ByDayCollection.class)) {
            return false;
        }

        return equals((ByDayCollection) obj);
    }

    /**
     * HashCode implementation.
     *
     * @return Value of calculated hash
     */
    @Override
    public int hashCode() {
        return 0;
    }
}

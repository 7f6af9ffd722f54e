/*
 * Orders MessageObjectProperty values ascending by id, returning the difference of the two ids as
 * the comparison result.
 */
package com.aspose.email;

import java.util.Comparator;

class PropertyIdComparator implements Comparator {
    public int compare(MessageObjectProperty o1, MessageObjectProperty o2) {
        return o1.getId() - o2.getId();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compare((MessageObjectProperty) o1, (MessageObjectProperty) o2);
    }
}

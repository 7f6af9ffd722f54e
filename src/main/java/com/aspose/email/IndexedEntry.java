/*
 * Adds a settable integer index to the base entry and formats the base text together with that
 * index through a resource format string in toString.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class IndexedEntry extends ZoneRule2 {
    private int index;

    public final int getIndex() {
        return index;
    }

    final void setIndex(int value) {
        index = value;
    }

    @Override
    public String toString() {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                new Object[] {super.toString(), Integer.valueOf(getIndex())});
    }
}

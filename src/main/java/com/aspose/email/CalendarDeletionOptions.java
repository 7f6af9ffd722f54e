package com.aspose.email;

/**
 * Deletion options of calendar items: adds whom the meeting cancellations are sent to.
 */
public class CalendarDeletionOptions extends DeletionOptions {
    /**
     * The value is stored and returned as given, without any check.
     */
    private int notyficationType;

    public int getNotyficationType() {
        return notyficationType;
    }

    public void setNotyficationType(int value) {
        notyficationType = value;
    }
}

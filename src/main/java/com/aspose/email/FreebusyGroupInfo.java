package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Free/busy information of a group: its id, the calendars it expands to and the errors met.
 */
public class FreebusyGroupInfo {
    private String groupId;

    /**
     * Both lists are final and returned as they are, so callers add calendar ids and errors
     * through the getters.
     */
    private final List<String> calendars = new List<String>();
    private final List<ErrorDetails> errors = new List<ErrorDetails>();

    public List<String> calendarList() {
        return calendars;
    }

    public List<ErrorDetails> errorList() {
        return errors;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String value) {
        groupId = value;
    }
}

package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Data of a server notification: the folder it is about and the kinds of events (EventTypes flags) that occurred.
 */
public class ServerNotificationEventArgs extends EventArgs {
    private final int folder;
    /**
     * Not final, so the event flags can be replaced after the arguments are made; the folder
     * cannot.
     */
    private int eventTypes;

    ServerNotificationEventArgs(int folder, int eventTypes) {
        this.folder = folder;
        this.eventTypes = eventTypes;
    }

    public int getFolder() {
        return folder;
    }

    public int getEventTypes() {
        return eventTypes;
    }

    void setEventTypes(int value) {
        eventTypes = value;
    }
}

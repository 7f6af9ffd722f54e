package com.aspose.email;

/**
 * State of the metered licence: 1 once a metered licence is active, otherwise 0 (no metering service is
 * configured in this build, so no metered licence becomes active).
 */
final class AlternateLicense {
    /**
     * volatile: a read from any thread sees the latest write without locking.
     */
    private static volatile int status;

    /**
     * No instances; only the static state is used.
     */
    private AlternateLicense() {
    }

    /**
     * Gets the state of the metered licence: 1 when active, otherwise 0.
     */
    static int getStatus() {
        return status;
    }
}

package com.aspose.email;

/**
 * Reports the consumption accumulated by the UsageTracker under the metered licence.
 */
final class UsageReporter {
    /**
     * Created eagerly, so getInstance always returns this one object.
     */
    private static final UsageReporter instance = new UsageReporter();

    private UsageReporter() {
    }

    /**
     * Gets the reporter.
     */
    static UsageReporter getInstance() {
        return instance;
    }

    /**
     * Gets the reporting mode: 1 when a metered licence is active (consumption is reported), otherwise 0.
     */
    static int getReportingMode() {
        // Any non-zero status counts as an active metered licence.
        return AlternateLicense.getStatus() != 0 ? 1 : 0;
    }

    /**
     * Hands the pending consumption of the tracker to the licence manager.
     */
    void flush() {
        double amount = UsageTracker.getInstance().drainAmount();
        // Only a positive amount is passed to the licence manager.
        if (amount > 0) {
            LicenseManager.getInstance().addQuantity(amount);
        }
    }
}

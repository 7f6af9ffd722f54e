package com.aspose.email;

/**
 * Manages the metered licence: its activation and the consumption reported under it.
 */
class LicenseManager {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final LicenseManager instance = new LicenseManager();

    private final Object lock = new Object();
    private double quantity;

    /**
     * Gets the manager of the metered licence.
     */
    static LicenseManager getInstance() {
        return instance;
    }

    /**
     * Activates the metered licence with the given keys. The keys can only be verified by the metering
     * service; no such service is configured in this build, so the activation fails and the licence
     * state stays as it is.
     *
     * @return true when the licence was activated.
     */
    boolean activate(String publicKey, String privateKey) {
        // Missing keys fail at once, without consulting the licence status.
        if (publicKey == null || privateKey == null) {
            return false;
        }
        return AlternateLicense.getStatus() != 0;
    }

    /**
     * Adds reported consumption, in megabytes.
     */
    void addQuantity(double amount) {
        // The lock makes the read-add-write of the double atomic across threads, and getQuantity
        // takes the same lock to see every addition.
        synchronized (lock) {
            quantity += amount;
        }
    }

    /**
     * Gets the consumption reported so far, in megabytes.
     */
    double getQuantity() {
        synchronized (lock) {
            return quantity;
        }
    }
}

package com.aspose.email;

/**
 * <p>Represents a quota of an IMAP quota root (RFC 2087): a resource, its usage and its limit.</p>
 */
public final class ImapQuota {
    private final String quotaRootName;
    private final String resourceName;
    /**
     * Usage and limit are ints, so no value above Integer.MAX_VALUE fits.
     */
    private final int usage;
    private final int limit;

    /**
     * Usage may exceed limit, because nothing here compares them.
     */
    ImapQuota(String quotaRootName, String resourceName, int usage, int limit) {
        this.quotaRootName = quotaRootName;
        this.resourceName = resourceName;
        this.usage = usage;
        this.limit = limit;
    }

    /**
     * Gets the name of the quota root the quota belongs to.
     */
    public final String getQuotaRootName() {
        return quotaRootName;
    }

    /**
     * Gets the name of the resource (for example STORAGE or MESSAGE).
     */
    public final String getResourceName() {
        return resourceName;
    }

    /**
     * Gets the current usage of the resource.
     */
    public final int getUsage() {
        return usage;
    }

    /**
     * Gets the limit of the resource.
     */
    public final int getLimit() {
        return limit;
    }
}

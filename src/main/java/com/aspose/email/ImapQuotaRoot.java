package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents an IMAP quota root (RFC 2087) and its quotas.</p>
 */
public final class ImapQuotaRoot {
    private final String mailboxName;
    private final String quotaRootName;
    /**
     * Each root has its own list. getQuotas hands out an array rather than this list.
     */
    private final List<ImapQuota> quotas = new List<ImapQuota>();

    /**
     * This root starts with no quotas, and nothing in this class adds any later.
     */
    ImapQuotaRoot(String mailboxName, String quotaRootName) {
        this.mailboxName = mailboxName;
        this.quotaRootName = quotaRootName;
    }

    /**
     * A root built this way has no mailbox name. A null quotas sequence gives a root with no
     * quotas; otherwise their order is kept.
     */
    ImapQuotaRoot(Object owner, String quotaRootName, IGenericEnumerable<ImapQuota> quotas) {
        this.mailboxName = null;
        this.quotaRootName = quotaRootName;
        if (quotas != null) {
            for (ImapQuota quota : quotas) {
                this.quotas.addItem(quota);
            }
        }
    }

    /**
     * Gets the name of the mailbox the quota root was asked for, if known.
     */
    public final String getMailboxName() {
        return mailboxName;
    }

    /**
     * Gets the name of the quota root.
     */
    public final String getQuotaRootName() {
        return quotaRootName;
    }

    /**
     * Gets the quotas of the quota root.
     */
    public final ImapQuota[] getQuotas() {
        return quotas.toArray(new ImapQuota[0]);
    }
}

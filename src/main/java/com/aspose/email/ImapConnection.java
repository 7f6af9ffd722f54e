/*
 * Holds the IMAP-specific settings of a client connection and caches what the server reported:
 * hierarchy delimiter, mailbox info, extension flags and sizes. Each value has its own lock
 * object, so a reader or writer of one value never waits on another. The lazy getters return a
 * cached value when it is set. Otherwise they call the base class's initialize() if
 * isInitialized() is false, then read the field again, so the result is whatever initialization or
 * a setter stored, possibly still null. ImapListCommand.verify is one such writer, storing the
 * delimiter and the mailbox info. createConnection hands this object, with the base class's
 * authenticators and logger, to each new ImapClientContext.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * Imap specific Connection parameters Imap specific ConnectionContext
 */
class ImapConnection extends MailSettings {
    
    /**
     * Builds a new array on each call, so no two connections share authenticator instances:
     * CachedCredentialAuthenticator, PlainCredentialAuthenticator, DefaultAuthenticator, then
     * PlusPrefixAuthenticator, in that order.
     */
    private static AuthenticationSource[] createCommandHandlers() {
        return new AuthenticationSource[] { new CachedCredentialAuthenticator(), new PlainCredentialAuthenticator(), new DefaultAuthenticator(), new PlusPrefixAuthenticator() };
    }
    
    public ImapConnection(ImapClient client) {
        // Passes 143 as the port, the same constant getDefaultPort() returns; the field
        // initializers below, including mailboxName, run only after this super call returns.
        super(client, createCommandHandlers(), 143);
    }
    
    @Override
    public String getProtocolName() {
        return ResourceStringDecoder.decode(new byte[] {  });
    }
    
    @Override
    public int getDefaultPort() {
        return 143;
    }
    
    /**
     * Shared by all instances; each new instance copies its current value into mailboxName when
     * its field initializers run, so a later setInboxName leaves existing instances unchanged.
     */
    private static String inboxName = ImapFolderInfo.IN_BOX;
    
    /**
     * Static because inboxName is static; the per-instance locks below could not serialize access
     * across instances.
     */
    private static final Object inboxNameLock = new Object();
    
    private String mailboxName = ImapConnection.inboxName;
    
    private final Object mailboxNameLock = new Object();
    
    private final Object useIdentificationLock = new Object();
    
    /**
     * Plain boolean with no lazy initialization: false until setUseIdentification(true) is called.
     */
    private boolean useIdentification;
    
    /**
     * Starts from ImapIdentificationInfo.getDefaultValue() rather than null, so
     * getIdentificationInfo returns a value before any setter runs.
     */
    private ImapIdentificationInfo identificationInfo = ImapIdentificationInfo.getDefaultValue();
    
    private final Object identificationInfoLock = new Object();
    
    /**
     * Null until setServerIdentificationInfo stores a value; its getter never triggers
     * initialize().
     */
    private ImapIdentificationInfo serverIdentificationInfo;
    
    private final Object serverIdentificationInfoLock = new Object();
    
    private final Object namespaceSupportedLock = new Object();
    
    /**
     * The capability flags are Boolean so that null means not yet known; the lazy getters treat
     * only null as unknown, so a stored FALSE is returned at once without initializing.
     */
    private Boolean namespaceSupported;
    
    private final Object quotaSupportedLock = new Object();
    
    private Boolean quotaSupported;
    
    private final Object aclSupportedLock = new Object();
    
    private Boolean aclSupported;
    
    private final Object compressSupportedLock = new Object();
    
    private Boolean compressSupported;
    
    private final Object sortSupportedLock = new Object();
    
    private Boolean sortSupported;
    
    private final Object idleSupportedLock = new Object();
    
    private Boolean idleSupported;
    
    private final Object unselectSupportedLock = new Object();
    
    private Boolean unselectSupported;
    
    private final Object uidPlusSupportedLock = new Object();
    
    private Boolean uidPlusSupported;
    
    private final Object literalPlusSupportedLock = new Object();
    
    private Boolean literalPlusSupported;
    
    private final Object binarySupportedLock = new Object();
    
    private Boolean binarySupported;
    
    private final Object startTlsSupportedLock = new Object();
    
    private Boolean startTlsSupported;
    
    private final Object condStoreSupportedLock = new Object();
    
    private Boolean condStoreSupported;
    
    private final Object qresyncSupportedLock = new Object();
    
    private Boolean qresyncSupported;
    
    private final Object saslIrSupportedLock = new Object();
    
    private Boolean saslIrSupported;
    
    private final Object listExtendedSupportedLock = new Object();
    
    private Boolean listExtendedSupported;
    
    private final Object esearchSupportedLock = new Object();
    
    private Boolean esearchSupported;
    
    private final Object specialUseSupportedLock = new Object();
    
    private Boolean specialUseSupported;
    
    private final Object fetchBatchSizeLock = new Object();
    
    /**
     * getFetchBatchSize uses -1, not null, as its unknown marker; because the field starts at 0,
     * the getter returns 0 without initializing until -1 is stored.
     */
    private int fetchBatchSize = 0;
    
    private final Object pageSizeLock = new Object();
    
    /**
     * Same -1 marker and 0 start value as fetchBatchSize, checked by getPageSize.
     */
    private int pageSize = 0;
    
    private final Object uidValidityLock = new Object();
    
    /**
     * Read and written only through its locked accessors; it has no unknown marker and never
     * triggers initialize().
     */
    private int uidValidity;
    
    private final Object hierarchyDelimiterLock = new Object();
    
    /**
     * Null means not yet known; ImapListCommand.verify can fill it from the first folder of a
     * listing made with a blank reference and pattern.
     */
    private String hierarchyDelimiter;
    /**
     * Null until setMailboxInfo stores a value; ImapListCommand.verify does so after a listing
     * with a blank reference and a pattern of exactly "*" or "%".
     */
    private ImapMailboxInfo mailboxInfo;
    private final Object mailboxInfoLock = new Object();
    private final Object syncRoot = new Object();
    
    /**
     * The lock is released before initialize() and taken again afterwards, so initialize() can
     * call setHierarchyDelimiter, which needs the same lock. Two threads that both see null may
     * both reach the isInitialized() check. If initialization leaves the field null, this returns
     * null, and later calls return null without initializing again once isInitialized() is true.
     */
    public String getHierarchyDelimiter() {
        synchronized (this.hierarchyDelimiterLock) {
            if (this.hierarchyDelimiter != null) {
                return this.hierarchyDelimiter;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.hierarchyDelimiterLock) {
            return this.hierarchyDelimiter;
        }
    }
    
    public void setHierarchyDelimiter(String value) {
        synchronized (this.hierarchyDelimiterLock) {
            this.hierarchyDelimiter = value;
        }
    }
    
    /**
     * Tests the cache without calling initialize(), so it has no network side effects.
     */
    public boolean hasHierarchyDelimiter() {
        synchronized (this.hierarchyDelimiterLock) {
            return this.hierarchyDelimiter != null;
        }
    }
    
    /**
     * Even after initialize() this returns null unless initialization or a listing of all folders
     * stored a value through setMailboxInfo.
     */
    public ImapMailboxInfo getMailboxInfo() {
        synchronized (this.mailboxInfoLock) {
            if (this.mailboxInfo != null) {
                return this.mailboxInfo;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.mailboxInfoLock) {
            return this.mailboxInfo;
        }
    }
    
    /**
     * Package-private and final, unlike most setters here; ImapListCommand.verify writes through
     * it.
     */
    final void setMailboxInfo(ImapMailboxInfo value) {
        synchronized (this.mailboxInfoLock) {
            this.mailboxInfo = value;
        }
    }
    
    /**
     * Reports only whether a value is cached and never calls initialize().
     */
    public boolean hasMailboxInfo() {
        synchronized (this.mailboxInfoLock) {
            return this.mailboxInfo != null;
        }
    }
    
    public Boolean getNamespaceSupported() {
        synchronized (this.namespaceSupportedLock) {
            if (this.namespaceSupported != null) {
                return this.namespaceSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.namespaceSupportedLock) {
            return this.namespaceSupported;
        }
    }
    
    public void setNamespaceSupported(Boolean value) {
        synchronized (this.namespaceSupportedLock) {
            this.namespaceSupported = value;
        }
    }
    
    /**
     * A null result must be checked before unboxing, since unboxing null throws
     * NullPointerException; ImapListCommand.send compares against null first for this reason.
     */
    public Boolean getQuotaSupported() {
        synchronized (this.quotaSupportedLock) {
            if (this.quotaSupported != null) {
                return this.quotaSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.quotaSupportedLock) {
            return this.quotaSupported;
        }
    }
    
    public void setQuotaSupported(Boolean value) {
        synchronized (this.quotaSupportedLock) {
            this.quotaSupported = value;
        }
    }
    
    public Boolean getAclSupported() {
        synchronized (this.aclSupportedLock) {
            if (this.aclSupported != null) {
                return this.aclSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.aclSupportedLock) {
            return this.aclSupported;
        }
    }
    
    public void setAclSupported(Boolean value) {
        synchronized (this.aclSupportedLock) {
            this.aclSupported = value;
        }
    }
    
    public Boolean getSortSupported() {
        synchronized (this.sortSupportedLock) {
            if (this.sortSupported != null) {
                return this.sortSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.sortSupportedLock) {
            return this.sortSupported;
        }
    }
    
    public void setSortSupported(Boolean value) {
        synchronized (this.sortSupportedLock) {
            this.sortSupported = value;
        }
    }
    
    public Boolean getCompressSupported() {
        synchronized (this.compressSupportedLock) {
            if (this.compressSupported != null) {
                return this.compressSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.compressSupportedLock) {
            return this.compressSupported;
        }
    }
    
    public void setCompressSupported(Boolean value) {
        synchronized (this.compressSupportedLock) {
            this.compressSupported = value;
        }
    }
    
    /**
     * Unlike the capability getters, this and the identification accessors below never initialize;
     * they return the last value set.
     */
    public boolean isUseIdentification() {
        synchronized (this.useIdentificationLock) {
            return this.useIdentification;
        }
    }
    
    public void setUseIdentification(boolean value) {
        synchronized (this.useIdentificationLock) {
            this.useIdentification = value;
        }
    }
    
    public ImapIdentificationInfo getIdentificationInfo() {
        synchronized (this.identificationInfoLock) {
            return this.identificationInfo;
        }
    }
    
    public void setIdentificationInfo(ImapIdentificationInfo value) {
        synchronized (this.identificationInfoLock) {
            this.identificationInfo = value;
        }
    }
    
    public ImapIdentificationInfo getServerIdentificationInfo() {
        synchronized (this.serverIdentificationInfoLock) {
            return this.serverIdentificationInfo;
        }
    }
    
    public void setServerIdentificationInfo(ImapIdentificationInfo value) {
        synchronized (this.serverIdentificationInfoLock) {
            this.serverIdentificationInfo = value;
        }
    }
    
    public Boolean getIdleSupported() {
        synchronized (this.idleSupportedLock) {
            if (this.idleSupported != null) {
                return this.idleSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.idleSupportedLock) {
            return this.idleSupported;
        }
    }
    
    public void setIdleSupported(Boolean value) {
        synchronized (this.idleSupportedLock) {
            this.idleSupported = value;
        }
    }
    
    public Boolean getUnselectSupported() {
        synchronized (this.unselectSupportedLock) {
            if (this.unselectSupported != null) {
                return this.unselectSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.unselectSupportedLock) {
            return this.unselectSupported;
        }
    }
    
    public void setUnselectSupported(Boolean value) {
        synchronized (this.unselectSupportedLock) {
            this.unselectSupported = value;
        }
    }
    
    public Boolean getUidPlusSupported() {
        synchronized (this.uidPlusSupportedLock) {
            if (this.uidPlusSupported != null) {
                return this.uidPlusSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.uidPlusSupportedLock) {
            return this.uidPlusSupported;
        }
    }
    
    public void setUidPlusSupported(Boolean value) {
        synchronized (this.uidPlusSupportedLock) {
            this.uidPlusSupported = value;
        }
    }
    
    public Boolean getLiteralPlusSupported() {
        synchronized (this.literalPlusSupportedLock) {
            if (this.literalPlusSupported != null) {
                return this.literalPlusSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.literalPlusSupportedLock) {
            return this.literalPlusSupported;
        }
    }
    
    public void setLiteralPlusSupported(Boolean value) {
        synchronized (this.literalPlusSupportedLock) {
            this.literalPlusSupported = value;
        }
    }
    
    public Boolean getBinarySupported() {
        synchronized (this.binarySupportedLock) {
            if (this.binarySupported != null) {
                return this.binarySupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.binarySupportedLock) {
            return this.binarySupported;
        }
    }
    
    public void setBinarySupported(Boolean value) {
        synchronized (this.binarySupportedLock) {
            this.binarySupported = value;
        }
    }
    
    public Boolean getStartTlsSupported() {
        synchronized (this.startTlsSupportedLock) {
            if (this.startTlsSupported != null) {
                return this.startTlsSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.startTlsSupportedLock) {
            return this.startTlsSupported;
        }
    }
    
    public void setStartTlsSupported(Boolean value) {
        synchronized (this.startTlsSupportedLock) {
            this.startTlsSupported = value;
        }
    }

    public Boolean getCondStoreSupported() {
        synchronized (this.condStoreSupportedLock) {
            if (this.condStoreSupported != null) {
                return this.condStoreSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.condStoreSupportedLock) {
            return this.condStoreSupported;
        }
    }
    
    public void setCondStoreSupported(Boolean value) {
        synchronized (this.condStoreSupportedLock) {
            this.condStoreSupported = value;
        }
    }
    
    public Boolean getQresyncSupported() {
        synchronized (this.qresyncSupportedLock) {
            if (this.qresyncSupported != null) {
                return this.qresyncSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.qresyncSupportedLock) {
            return this.qresyncSupported;
        }
    }
    
    public void setQresyncSupported(Boolean value) {
        synchronized (this.qresyncSupportedLock) {
            this.qresyncSupported = value;
        }
    }
    
    public Boolean getSaslIrSupported() {
        synchronized (this.saslIrSupportedLock) {
            if (this.saslIrSupported != null) {
                return this.saslIrSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.saslIrSupportedLock) {
            return this.saslIrSupported;
        }
    }
    
    public void setSaslIrSupported(Boolean value) {
        synchronized (this.saslIrSupportedLock) {
            this.saslIrSupported = value;
        }
    }
    
    public Boolean getListExtendedSupported() {
        synchronized (this.listExtendedSupportedLock) {
            if (this.listExtendedSupported != null) {
                return this.listExtendedSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.listExtendedSupportedLock) {
            return this.listExtendedSupported;
        }
    }
    
    public void setListExtendedSupported(Boolean value) {
        synchronized (this.listExtendedSupportedLock) {
            this.listExtendedSupported = value;
        }
    }
    
    public Boolean getEsearchSupported() {
        synchronized (this.esearchSupportedLock) {
            if (this.esearchSupported != null) {
                return this.esearchSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.esearchSupportedLock) {
            return this.esearchSupported;
        }
    }
    
    public void setEsearchSupported(Boolean value) {
        synchronized (this.esearchSupportedLock) {
            this.esearchSupported = value;
        }
    }
    
    public Boolean getSpecialUseSupported() {
        synchronized (this.specialUseSupportedLock) {
            if (this.specialUseSupported != null) {
                return this.specialUseSupported;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.specialUseSupportedLock) {
            return this.specialUseSupported;
        }
    }
    
    public void setSpecialUseSupported(Boolean value) {
        synchronized (this.specialUseSupportedLock) {
            this.specialUseSupported = value;
        }
    }
    
    /**
     * Example: after setFetchBatchSize(-1) on an uninitialized connection, this calls initialize()
     * and returns what it stored, or -1 if it stored nothing; any other value, including 0, is
     * returned at once.
     */
    public int getFetchBatchSize() {
        synchronized (this.fetchBatchSizeLock) {
            if (this.fetchBatchSize != -1) {
                return this.fetchBatchSize;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.fetchBatchSizeLock) {
            return this.fetchBatchSize;
        }
    }
    
    public void setFetchBatchSize(int value) {
        synchronized (this.fetchBatchSizeLock) {
            this.fetchBatchSize = value;
        }
    }
    
    /**
     * Final, so subclasses cannot override the -1 check; apart from that it behaves like
     * getFetchBatchSize.
     */
    public final int getPageSize() {
        synchronized (this.pageSizeLock) {
            if (this.pageSize != -1) {
                return this.pageSize;
            }
        }
        
        if (!isInitialized()) {
            initialize();
        }
        
        synchronized (this.pageSizeLock) {
            return this.pageSize;
        }
    }
    
    public final void setPageSize(int value) {
        synchronized (this.pageSizeLock) {
            this.pageSize = value;
        }
    }
    
    public final int getUidValidity() {
        synchronized (this.uidValidityLock) {
            return this.uidValidity;
        }
    }
    
    public final void setUidValidity(int value) {
        synchronized (this.uidValidityLock) {
            this.uidValidity = value;
        }
    }
    
    public static String getInboxName() {
        synchronized (inboxNameLock) {
            return ImapConnection.inboxName;
        }
    }
    
    /**
     * Null or empty input is stored as null, so getInboxName can then return null, and only
     * instances created afterwards start with null as their mailbox name.
     */
    public static void setInboxName(String value) {
        synchronized (inboxNameLock) {
            inboxName = StringHelper.isNullOrEmpty(value) ? null : value;
        }
    }
    
    /**
     * Returns the inbox name captured when this instance was built; mailboxNameLock is per
     * instance, unlike inboxNameLock.
     */
    public String getMailboxName() {
        synchronized (mailboxNameLock) {
            return this.mailboxName;
        }
    }
    
    /**
     * Each call builds a new ImapClientContext bound to these settings, the base class's
     * authenticators and logger, and the given id and lifetime.
     */
    @Override
    protected ConnectionBase createConnection(int connectionId, int connectionLifetime) {
        return new ImapClientContext(this, this.getAuthenticators(), this.getLogger(), connectionId, connectionLifetime);
    }
	
}

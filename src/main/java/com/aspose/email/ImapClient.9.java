package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends CredentialsByHostClient {

    private ImapConnection session;

    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback) {
        return beginFetchMessage(connection, uniqueId, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new FetchMessageAction(this, uniqueId) : new FetchMessageAction(connection, uniqueId)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber) {
        return beginFetchMessage(connection, sequenceNumber, false, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback) {
        return beginFetchMessage(connection, sequenceNumber, false, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state) {
        return beginFetchMessage(connection, sequenceNumber, false, callback, state);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment) {
        return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback) {
        return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback, Object state) {
        if (sequenceNumber < 0)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new FetchMessageAction(this, sequenceNumber, ignoreAttachment) : new FetchMessageAction(connection, sequenceNumber, ignoreAttachment)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId) {
        return beginFetchMessage((IConnection) null, uniqueId, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, uniqueId, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, uniqueId, callback, state);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, callback, state);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, callback, state);
    }

    public final MailMessage endFetchMessage(IAsyncResult asyncResult) {
        return (MailMessage) endOperation(asyncResult);
    }


    public final MailMessage fetchMessage(IConnection connection, int sequenceNumber) {
        return fetchMessage(connection, sequenceNumber, false);
    }

    public final MailMessage fetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment) {
        return endFetchMessage(beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null));
    }

    public final MailMessage fetchMessage(int sequenceNumber) {
        return fetchMessage((IConnection) null, sequenceNumber, false);
    }

    public final MailMessage fetchMessage(int sequenceNumber, boolean ignoreAttachment) {
        return fetchMessage((IConnection) null, sequenceNumber, ignoreAttachment);
    }

    public final MailMessage fetchMessage(IConnection connection, String uniqueId) {
        return endFetchMessage(beginFetchMessage(connection, uniqueId, null, null));
    }

    public final MailMessage fetchMessage(String uniqueId) {
        return endFetchMessage(beginFetchMessage((IConnection) null, uniqueId, null, null));
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, callback, (Object) null);
    }


    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return beginFetchMessagesBySequences(null, sequenceNumbers, callback, state);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return (connection == null ? new FetchBatchCommand(this, sequenceNumbers, 1) : new FetchBatchCommand(connection, sequenceNumbers, 1)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids) {
        return beginFetchMessagesByUids((IConnection) null, uids, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids((IConnection) null, uids, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback, Object state) {
        return beginFetchMessagesByUids(null, uids, callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return beginFetchMessagesByUids(connection, uids, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids(connection, uids, callback, (Object) null);
    }


    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback, Object state) {
        return (connection == null ? new FetchBatchCommand(this, uids, true) : new FetchBatchCommand(connection, uids, true)).beginExecute(callback, state);
    }

    @SuppressWarnings("unchecked")
    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult) {
        return (Iterable<MailMessage>) endOperation(asyncResult);
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, (AsyncCallback) null, (Object) null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids((IConnection) null, uids, (AsyncCallback) null, (Object) null));
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences(connection, sequenceNumbers, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids(connection, uids, null, null));
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName) {
        return beginGetFolderInfo(connection, folderName, (AsyncCallback) null, (Object) null);
    }


    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback) {
        return beginGetFolderInfo(connection, folderName, callback, null);
    }


    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new NamedOperation(this, folderName) : new NamedOperation(connection, folderName)).beginExecute(callback, state);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName) {
        return beginGetFolderInfo((IConnection) null, folderName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback) {
        return beginGetFolderInfo((IConnection) null, folderName, callback, (Object) null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback, Object state) {
        return beginGetFolderInfo((IConnection) null, folderName, callback, state);
    }

    public final ImapFolderInfo endGetFolderInfo(IAsyncResult asyncResult) {
        return (ImapFolderInfo) endOperation(asyncResult);
    }

    public final ImapFolderInfo getFolderInfo(IConnection connection, String folderName) {
        return endGetFolderInfo(beginGetFolderInfo(connection, folderName, null, null));
    }

    public final ImapFolderInfo getFolderInfo(String folderName) {
        return getFolderInfo((IConnection) null, folderName);
    }

    public final IAsyncResult beginGetNamespaces() {
        return beginGetNamespaces((IConnection) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback) {
        return beginGetNamespaces((IConnection) null, callback, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback, Object state) {
        return beginGetNamespaces(null, callback, state);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection) {
        return beginGetNamespaces(connection, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback) {
        return beginGetNamespaces(connection, callback, null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback, Object state) {
        return (connection == null ? new GetNamespacesOperation(this) : new GetNamespacesOperation(connection)).beginExecute(callback, state);
    }

    public final ImapNamespace[] endGetNamespaces(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapNamespace[].class);
    }

    public final ImapNamespace[] getNamespaces() {
        return getNamespaces((IConnection) null);
    }

    public final ImapNamespace[] getNamespaces(IConnection connection) {
        return endGetNamespaces(beginGetNamespaces(connection, null, null));
    }

    public final IAsyncResult beginGetQuota(String quotaRootName) {
        return beginGetQuota((IConnection) null, quotaRootName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback) {
        return beginGetQuota((IConnection) null, quotaRootName, callback, (Object) null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback, Object state) {
        return beginGetQuota((IConnection) null, quotaRootName, callback, state);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName) {
        return beginGetQuota(connection, quotaRootName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback) {
        return beginGetQuota(connection, quotaRootName, callback, (Object) null);
    }


    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapQuotaRequest(this, quotaRootName) : new ImapQuotaRequest(connection, quotaRootName)).beginExecute(callback, state);
    }

    public final ImapQuota[] endGetQuota(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapQuota[].class);
    }

    public final ImapQuota[] getQuota(IConnection connection, String quotaRootName) {
        return endGetQuota(beginGetQuota(connection, quotaRootName, null, null));
    }

    public final ImapQuota[] getQuota(String quotaRootName) {
        return getQuota((IConnection) null, quotaRootName);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, callback, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback, Object state) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, callback, state);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName) {
        return beginGetQuotaRoot(connection, mailboxName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot(connection, mailboxName, callback, (Object) null);
    }


    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapQuotaRootRequest(this, mailboxName) : new ImapQuotaRootRequest(connection, mailboxName)).beginExecute(callback, state);
    }

    public final ImapQuotaRoot[] endGetQuotaRoot(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapQuotaRoot[].class);
    }

    public final ImapQuotaRoot[] getQuotaRoot(IConnection connection, String mailboxName) {
        return endGetQuotaRoot(beginGetQuotaRoot(connection, mailboxName, null, null));
    }

    public final ImapQuotaRoot[] getQuotaRoot(String mailboxName) {
        return getQuotaRoot((IConnection) null, mailboxName);
    }

    private final Dictionary<String, FolderMonitor> folderMonitors = new Dictionary<String, FolderMonitor>();

    private final Dictionary<String, IdleMonitor> idleMonitors = new Dictionary<String, IdleMonitor>();

    private final Object syncLock = new Object();

    // Ids handed out to the connections opened for monitoring
    private int nextRequestId = 1073741823;


    public final void startMonitoring(ImapMonitoringEventHandler callback) {
        startMonitoring(ResourceStringDecoder.decode(new byte[]{}), callback);
    }


    public final void startMonitoring(String folderName, ImapMonitoringEventHandler callback) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[]{}));
        if (callback == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
        String key = StringHelper.normalize(folderName);
        FolderMonitor folderMonitor;
        IdleMonitor idleMonitor;
        synchronized (syncLock) {
            if (folderMonitors.containsKey(key))
                throw new ImapException("Previous operation is still in progress.");
            folderMonitor = new FolderMonitor(getSession().createConnection(nextRequestId++, null), folderName, callback);
            idleMonitor = new IdleMonitor(getSession().createConnection(nextRequestId++, null), folderMonitor.getMonitoringContext());
            folderMonitors.addItem(key, folderMonitor);
            idleMonitors.addItem(key, idleMonitor);
        }
        folderMonitor.start();
        idleMonitor.start();
    }


    public final void stopMonitoring(String folderName) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[]{}));
        synchronized (syncLock) {
            String key = StringHelper.normalize(folderName);
            if (folderMonitors.containsKey(key)) {
                FolderMonitor folderMonitor = folderMonitors.get_Item(key);
                folderMonitors.removeItemByKey(key);
                folderMonitor.complete();
                folderMonitor.getConnection().dispose();
                IdleMonitor idleMonitor = idleMonitors.get_Item(key);
                idleMonitors.removeItemByKey(key);
                idleMonitor.complete();
                idleMonitor.getConnection().dispose();
            }
        }
    }


    public final void stopMonitoring() {
        synchronized (syncLock) {
            FolderMonitor[] folderArray = new FolderMonitor[folderMonitors.size()];
            folderMonitors.getValues().copyToTArray(folderArray, 0);
            folderMonitors.clear();
            IdleMonitor[] idleArray = new IdleMonitor[idleMonitors.size()];
            idleMonitors.getValues().copyToTArray(idleArray, 0);
            idleMonitors.clear();
            for (AsyncOperationContext monitor : folderArray) {
                monitor.complete();
                monitor.getConnection().dispose();
            }
            for (AsyncOperationContext monitor : idleArray) {
                monitor.complete();
                monitor.getConnection().dispose();
            }
        }
    }

    public final IAsyncResult beginIntroduceClient() {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback, Object state) {
        return beginIntroduceClient(null, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback, Object state) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient(connection, clientIdentificationInfo, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient(connection, clientIdentificationInfo, callback, (Object) null);
    }


    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapIdentifyCommand(this, clientIdentificationInfo) : new ImapIdentifyCommand(connection, clientIdentificationInfo)).beginExecute(callback, state);
    }

    public final ImapIdentificationInfo endIntroduceClient(IAsyncResult asyncResult) {
        return (ImapIdentificationInfo) endOperation(asyncResult);
    }

    public final ImapIdentificationInfo introduceClient() {
        return introduceClient((IConnection) null, (ImapIdentificationInfo) null);
    }

    public final ImapIdentificationInfo introduceClient(IConnection connection) {
        return introduceClient(connection, null);
    }

    public final ImapIdentificationInfo introduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return introduceClient((IConnection) null, clientIdentificationInfo);
    }

    public final ImapIdentificationInfo introduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return endIntroduceClient(beginIntroduceClient(connection, clientIdentificationInfo, null, null));
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, callback, (Object) null);
    }

}

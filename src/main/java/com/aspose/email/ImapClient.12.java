package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import java.util.ArrayList;
import java.util.List;

public final class ImapClient extends CredentialsByHostClient {

    public final IAsyncResult beginMoveMessage(String uid, String targetFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessage(null, uid, targetFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, userCallback, state);
    }

    public final String endMoveMessage(IAsyncResult asyncResult) {
        return (String) this.endOperation(asyncResult);
    }

    public final String moveMessage(IConnection connection, int sequenceNum, String targetFolder, boolean expunge) {
        return this.endMoveMessage(this.beginMoveMessage(connection, sequenceNum, targetFolder, expunge, null, null));
    }

    public final String moveMessage(IConnection connection, String uid, String targetFolder, boolean expunge) {
        return this.endMoveMessage(this.beginMoveMessage(connection, uid, targetFolder, expunge, null, null));
    }

    public final String moveMessage(int sequenceNum, String targetFolder, boolean expunge) {
        return this.moveMessage(null, sequenceNum, targetFolder, expunge);
    }

    public final String moveMessage(String uid, String targetFolder, boolean expunge) {
        return this.moveMessage(null, uid, targetFolder, expunge);
    }

    public final String moveMessage(IConnection connection, int sequenceNum, String targetFolder) {
        return this.moveMessage(connection, sequenceNum, targetFolder, false);
    }

    public final String moveMessage(IConnection connection, String uid, String targetFolder) {
        return this.moveMessage(connection, uid, targetFolder, false);
    }

    public final String moveMessage(int sequenceNum, String targetFolder) {
        return this.moveMessage(null, sequenceNum, targetFolder, false);
    }

    public final String moveMessage(String uid, String targetFolder) {
        return this.moveMessage(null, uid, targetFolder, false);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (firstMessage < 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (lastMessage < 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, firstMessage,
                lastMessage, expunge)) : (new MessageFetchTask2(connection, destinationFolder, firstMessage, lastMessage,
                expunge));
        return task.start(userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (StringHelper.isNullOrEmpty(firstUniqueId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(lastUniqueId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, firstUniqueId,
                lastUniqueId, expunge)) : (new MessageFetchTask2(connection, destinationFolder, firstUniqueId,
                lastUniqueId, expunge));
        return task.start(userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (sequenceIds == null) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, sequenceIds,
                expunge, 1)) : (new MessageFetchTask2(connection,
                destinationFolder, sequenceIds, expunge, 1));
        return task.start(userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (uniqueIds == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, uniqueIds,
                expunge, true)) : (new MessageFetchTask2(connection, destinationFolder, uniqueIds, expunge, true));
        return task.start(userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, messages, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, messages, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (messages == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        List ids = new ArrayList();
        for (ImapMessageInfo message : messages) {
            ids.add(message.getUniqueId());
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        return this.beginMoveMessagesByUids(connection, ids, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, messages, destinationFolder, expunge, null, null);
    }

}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 *          Represents a client used to interact with email messages stored on IMAP or IMAPS server.
 */

public final class ImapClient extends CredentialsByHostClient {
        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                if (sequenceSet == null) {
                        throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (StringHelper.isNullOrEmpty(destinationFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                MultiModeFetchRequest request = (connection == null) ? (new MultiModeFetchRequest(this,
                                destinationFolderName, sequenceSet, 1))
                                : (new MultiModeFetchRequest(connection, destinationFolderName, sequenceSet, 1));
                return request.executeRequest(callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName, callback,
                                state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                return beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName
                        , (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                if (uniqueIdSet == null) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (StringHelper.isNullOrEmpty(destinationFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                MultiModeFetchRequest request = (connection == null)
                                ? (new MultiModeFetchRequest(this, destinationFolderName, uniqueIdSet, true))
                                : (new MultiModeFetchRequest(connection, destinationFolderName, uniqueIdSet,
                                                true));
                return request.executeRequest(callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, callback,
                                state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                return beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback) {
                return beginCopyMessages(connection, messageInfoSet, destination, callback, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @param state          An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback, Object state) {
                if (messageInfoSet == null) {
                        throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                                        ResourceStringDecoder.decode(new byte[]{}));
                }
                com.aspose.email.system.collections.generic.List<String> uniqueIdsSet =
                                new com.aspose.email.system.collections.generic.List<String>();

                for (ImapMessageInfo msg_info : messageInfoSet) {
                        uniqueIdsSet.addItem(msg_info.getUniqueId());
                }
                return beginCopyMessagesByUids(connection, uniqueIdsSet, destination, callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, callback, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @param state          An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback, Object state) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, callback, state);
        }

        /**
         * Ends asynchronous operation of copying messages from the indicated folder
         * to other specified folder.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult that references asynchronous operation to end.
         */
        public final void endCopyMessages(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the specified range of UIDs.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationFolderName Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, String startUniqueId,
                String endUniqueId, String destinationFolderName, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, startUniqueId, endUniqueId,
                                destinationFolderName, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the specified range of UIDs.
         * 
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationFolderName Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(String startUniqueId, String endUniqueId,
                String destinationFolderName, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, startUniqueId, endUniqueId,
                                destinationFolderName, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet Specified sequences of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesBySequences(connection, sequenceSet, destination, (AsyncCallback) null,
                                null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String destination,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesByUids(connection, uniqueIdSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesByUids(Iterable<String> uniqueIdSet, String destination,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, int startSequence, int endSequence,
                String destinationPath, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(int startSequence, int endSequence, String destinationPath,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(IConnection connection, int startSequence, int endSequence,
                String destinationPath) {
                endCopyMessages(beginCopyMessages(connection, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(int startSequence, int endSequence, String destinationPath) {
                endCopyMessages(beginCopyMessages((IConnection) null, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param startUniqueId    The start message UID.
         *          @param endUniqueId      The end message UID.
         *          @param destinationPath  Name of destination folder.
         */
        public final void copyMessages(IConnection connection, String startUniqueId,
                String endUniqueId, String destinationPath) {
                endCopyMessages(beginCopyMessages(connection, startUniqueId, endUniqueId, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(String startUniqueId, String endUniqueId,
                String destinationPath) {
                endCopyMessages(beginCopyMessages((IConnection) null, startUniqueId, endUniqueId, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationFolderName,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destinationFolderName) {
                endCopyMessages(beginCopyMessagesBySequences(connection, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationFolderName) {
                endCopyMessages(beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet    Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                endCopyMessages(beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param uniqueIdSet    Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesByUids(Iterable<String> uniqueIdSet, String destinationFolderName) {
                endCopyMessages(beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                endCopyMessages(beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String destination) {
                endCopyMessages(beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName) {
                return beginCreateFolder(connection, newFolderName, null, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName,
                AsyncCallback callback) {
                return beginCreateFolder(connection, newFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @param state         An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName,
                AsyncCallback callback, Object state) {
                if (StringHelper.isNullOrEmpty(newFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                TaskOperation operation = (connection == null)
                                ? (new TaskOperation(this, newFolderName))
                                : (new TaskOperation(connection, newFolderName));
                return operation.executeRequest(callback, state);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName) {
                return beginCreateFolder((IConnection) null, newFolderName, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName, AsyncCallback callback) {
                return beginCreateFolder((IConnection) null, newFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @param state         An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName, AsyncCallback callback, Object state) {
                return beginCreateFolder((IConnection) null, newFolderName, callback, state);
        }

        /**
         * Ends asynchronous operation of creating new folder in the folder tree.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult to end the operation.
         */
        public final void endCreateFolder(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Create new folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName The full path to the new folder to be created, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void createFolder(IConnection connection, String newFolderName) {
                endCreateFolder(beginCreateFolder(connection, newFolderName, (AsyncCallback) null, null));
        }

        /**
         * Create new folder in the folder tree.
         * 
         *          @param newFolderName The full path to the new folder to be created, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void createFolder(String newFolderName) {
                createFolder((IConnection) null, newFolderName);
        }
        private boolean autoCommit = true;
        private ImapConnection session;

        public ImapClient() {
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host Host is name of IMAP server. Example: "imap.gmail.com"
         */
        public ImapClient(String host) {
                super(host, 143);
        }

        public ImapClient(String host, short securityOptions) {
                super(host, 143, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         */
        public ImapClient(String host, int port) {
                super(host, port);
        }

        public ImapClient(String host, int port, int securityOptions) {
                super(host, port, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param password This is the password to log in on IMAP server.
         */
        public ImapClient(String host, String username, String password) {
                super(host, 143, username, password);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, String password, int securityOptions) {
                super(host, 143, username, password, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username This is the username to log in on IMAP server.
         *          @param password This is the password to log in on IMAP server.
         */
        public ImapClient(String host, int port, String username, String password) {
                super(host, port, username, password);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host           Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port           Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username       This is the username to log in on IMAP server.
         *          @param password       This is the password to log in on IMAP server.
         *          @param userCertificateValidationCallback User certificate validation
         *          callback.
         */
        public ImapClient(String host, int port, String username, String password,
                CertificateValidationCallback userCertificateValidationCallback) {
                super(host, port, username, password);
                this.getSession().setCertificateValidationCallback(userCertificateValidationCallback);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host           Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port           Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username       This is the username to log in on IMAP server.
         *          @param password       This is the password to log in on IMAP server.
         *          @param userCertificateValidationCallback User certificate validation
         *          callback.
         */
        public ImapClient(String host, int port, String username, String password,
                CertificateValidationCallback userCertificateValidationCallback, int securityOptions) {
                super(host, port, username, password, securityOptions);
                this.getSession().setCertificateValidationCallback(userCertificateValidationCallback);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param authInfo This is the password or the OAuth access token to log in
         *          on IMAP server.
         *          @param useOAuth This is the flag indicating whether authInfo is used for
         *          providing OAuth token. If OAuth is not used the authInfo value
         *          is an ordinary password.
         */
        public ImapClient(String host, String username, String authInfo, boolean useOAuth) {
                super(host, 143, username, authInfo, useOAuth);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions) {
                super(host, 143, username, authInfo, useOAuth, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections.
         *          @param username This is the username to log in on IMAP server.
         *          @param authInfo This is the password or the OAuth access token to log in
         *          on IMAP server.
         *          @param useOAuth This is the flag indicating whether authInfo is used for
         *          providing OAuth token. If OAuth is not used the authInfo value
         *          is an ordinary password.
         */
        public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth) {
                super(host, port, username, authInfo, useOAuth);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
                super(host, port, username, authInfo, useOAuth, securityOptions);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param tokenProvider This is the instance of OAuth token provider.
         */
        public ImapClient(String host, String username, ITokenProvider tokenProvider) {
                super(host, 143, username, tokenProvider);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, ITokenProvider tokenProvider, int securityOptions) {
                super(host, 143, username, tokenProvider, securityOptions);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections.
         *          @param username This is the username to log in on IMAP server.
         *          @param tokenProvider This is the instance of OAuth token provider.
         */
        public ImapClient(String host, int port, String username, ITokenProvider tokenProvider) {
                super(host, port, username, tokenProvider);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
                super(host, port, username, tokenProvider, securityOptions);
        }

        @Override
        void initSession() {
                session = new ImapConnection(this);
        }

        /**
         * Returns the internal class representing the mail session
         */

        @Override
        MailSettings getSession() {
                return session;
        }
        
        final ImapConnection getImapSession() {
                return session;
        }

        /**
         * Gets or sets the folder hierarchy separator.
         * 
         */

        public final String getDelimiter() {
                return getImapSession().getHierarchyDelimiter();
        }

        public final void setDelimiter(String value) {
                getImapSession().setHierarchyDelimiter(value);
        }

        /**
         * Gets or sets a value indicating whether changes are committed
         * automatically.
         * 
         */
        public final boolean getAutoCommit() {
                return autoCommit;
        }

        public final void setAutoCommit(boolean value) {
                autoCommit = value;
        }

        /**
         * Quota is supported.
         * 
         */
        public final boolean getQuotaSupported() {
                return getImapSession().getNamespaceSupported() != null && getImapSession().getNamespaceSupported();
        }

        public final void setQuotaSupported(boolean value) {
                getImapSession().setNamespaceSupported(value);
        }

        /**
         * LIST-EXTENDED is supported.
         * 
         */
        public final boolean getExtendedListSupported() {
                return getImapSession().getQuotaSupported() != null && getImapSession().getQuotaSupported();
        }

        public final void setExtendedListSupported(boolean value) {
                getImapSession().setQuotaSupported(value);
        }

        /**
         * SPECIAL-USE is supported.
         * 
         */
        public final boolean getSpecialUseSupported() {
                return getImapSession().getAclSupported() != null && getImapSession().getAclSupported();
        }

        public final void setSpecialUseSupported(boolean value) {
                getImapSession().setAclSupported(value);
        }

        /**
         * ID extension is supported.
         * 
         */
        public final boolean getIdSupported() {
                return getImapSession().getCompressSupported() != null && getImapSession().getCompressSupported();
        }

        public final void setIdSupported(boolean value) {
                getImapSession().setCompressSupported(value);
        }

        /**
         * Gets or sets a value indicating the "NAMESPACE" is supported.
         * 
         */

        public final boolean getNamespaceSupported() {
                return getImapSession().getSortSupported() != null && getImapSession().getSortSupported();
        }

        public final void setNamespaceSupported(boolean value) {
                getImapSession().setSortSupported(value);
        }

        /**
         * Gets or sets a value indicating whether the "UNSELECT" command is
         * supported
         * 
         */

        public final boolean getUnselectSupported() {
                return getImapSession().getStartTlsSupported() != null && getImapSession().getStartTlsSupported();
        }

        public final void setUnselectSupported(boolean value) {
                getImapSession().setStartTlsSupported(value);
        }

        /**
         * SASL initial client response is supported.
         * 
         */
        public final boolean getSaslIrSupported() {
                return getImapSession().getSpecialUseSupported() != null && getImapSession().getSpecialUseSupported();
        }

        public final void setSaslIrSupported(boolean value) {
                getImapSession().setSpecialUseSupported(value);
        }

        /**
         * MOVE extension is supported.
         * 
         */
        public final boolean getMoveSupported() {
                return getImapSession().getCondStoreSupported() != null && getImapSession().getCondStoreSupported();
        }

        public final void setMoveSupported(boolean value) {
                getImapSession().setCondStoreSupported(value);
        }

        /**
         * CONDSTORE extension is supported.
         * 
         */
        public final boolean getCondstoreSupported() {
                return getImapSession().getIdleSupported() != null && getImapSession().getIdleSupported();
        }

        public final void setCondstoreSupported(boolean value) {
                getImapSession().setIdleSupported(value);
        }

        /**
         * QRESYNC extension is supported.
         * 
         */
        public final boolean getQresyncSupported() {
                return getImapSession().getUnselectSupported() != null && getImapSession().getUnselectSupported();
        }

        public final void setQresyncSupported(boolean value) {
                getImapSession().setUnselectSupported(value);
        }

        /**
         * Gets or sets a value indicating whether the "ANNOTATE" extension is
         * supported.
         * 
         */

        public final boolean getAnnotateSupported() {
                return getImapSession().getUidPlusSupported() != null && getImapSession().getUidPlusSupported();
        }

        public final void setAnnotateSupported(boolean value) {
                getImapSession().setUidPlusSupported(value);
        }

        /**
         * UIDPLUS extension is supported.
         * 
         */
        public final boolean getUidPlusSupported() {
                return getImapSession().getLiteralPlusSupported() != null && getImapSession().getLiteralPlusSupported();
        }

        public final void setUidPlusSupported(boolean value) {
                getImapSession().setLiteralPlusSupported(value);
        }

        /**
         * Whether ENABLE command supported or not.
         * 
         */
        public final boolean getEnableSupported() {
                return getImapSession().getBinarySupported() != null && getImapSession().getBinarySupported();
        }

        public final void setEnableSupported(boolean value) {
                getImapSession().setBinarySupported(value);
        }

        /**
         * Whether CHILDREN attribute supported or not.
         * 
         */
        public final boolean getChildrenSupported() {
                return getImapSession().getQresyncSupported() != null && getImapSession().getQresyncSupported();
        }

        public final void setChildrenSupported(boolean value) {
                getImapSession().setQresyncSupported(value);
        }

        /**
         * Obtains the value indicating whether the "ESearch" mode is supported by
         * server.
         * 
         */
        public final boolean getESearchSupported() {
                return getImapSession().getSaslIrSupported() != null && getImapSession().getSaslIrSupported();
        }

        public final void setESearchSupported(boolean value) {
                getImapSession().setSaslIrSupported(value);
        }

        /**
         * Is compression supported.
         * 
         */
        public final boolean getCompressSupported() {
                return getImapSession().getListExtendedSupported() != null && getImapSession().getListExtendedSupported();
        }

        public final void setCompressSupported(boolean value) {
                getImapSession().setListExtendedSupported(value);
        }

        /**
         * Returns the type of compression that is supported by server.
         * 
         */
        public final int getServerSupportedCompression() {
                return getImapSession().getPageSize();
        }

        /**
         * Enable automatic exchange of ID information.
         * 
         */
        public final boolean getExchangeIdAutomatically() {
                return getImapSession().isUseIdentification();
        }

        public final void setExchangeIdAutomatically(boolean value) {
                getImapSession().setUseIdentification(value);
        }

        /**
         * Gets or sets ID info identification item
         * 
         */

        public final ImapIdentificationInfo getClientIdentificationInfo() {
                return getImapSession().getIdentificationInfo();
        }

        public final void setClientIdentificationInfo(ImapIdentificationInfo value) {
                getImapSession().setIdentificationInfo(value);
        }

        /**
         * Gets ID items identification item
         * 
         */
        public final ImapIdentificationInfo getServerIdentificationInfo() {
                return getImapSession().getServerIdentificationInfo();
        }

        /**
         * Gets mailbox info
         * 
         */
        public final ImapMailboxInfo getMailboxInfo() {
                return getImapSession().getMailboxInfo();
        }

        /**
         * Default mail Port
         * 
         */

        @Override
        public int getDefaultPort() {
                return 143;
        }

        /**
         * Gets or sets the name of the folder, which will be used by default, 
         * when you do not specify a name for the folder of server.
         * 
         */

        public static String getDefaultFolder() {
                return ImapConnection.getInboxName();
        }

        public static void setDefaultFolder(String value) {
                ImapConnection.setInboxName(value);
        }

        /**
         * Gets or sets current folder.
         * 
         */

        public final ImapFolderInfo getCurrentFolder() {
                return ((ImapClientContext)getSession().getClientContext()).getSelectedFolder();
        }

        public final void setCurrentFolder(ImapFolderInfo value) {
                ((ImapClientContext)getSession().getClientContext()).setSelectedFolder(value);
        }
        
        /**
         * Dispose instance
         * 
         */

        @Override
        public void dispose() {
                stopMonitoring();
                super.dispose();
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName) {
                return beginDeleteFolder(connection, deleteFolderName, null, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName,
                AsyncCallback callback) {
                return beginDeleteFolder(connection, deleteFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @param state            An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName,
                AsyncCallback callback, Object state) {
                if (StringHelper.isNullOrEmpty(deleteFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                ImapDeleteAllCommand operation = (connection == null)
                                ? (new ImapDeleteAllCommand(this, deleteFolderName))
                                : (new ImapDeleteAllCommand(connection, deleteFolderName));
                return operation.executeRequest(callback, state);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName, AsyncCallback callback) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @param state            An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName, AsyncCallback callback,
                Object state) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, callback, state);
        }

        /**
         * Ends asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult that represents asynchronous operation to end.
         */
        public final void endDeleteFolder(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Deletes folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName The full path to the folder to be deleted, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void deleteFolder(IConnection connection, String deleteFolderName) {
                endDeleteFolder(beginDeleteFolder(connection, deleteFolderName, (AsyncCallback) null, null));
        }

        /**
         * Deletes folder from the folder tree.
         * 
         *          @param deleteFolderName The full path to the folder to be deleted, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void deleteFolder(String deleteFolderName) {
                deleteFolder((IConnection) null, deleteFolderName);
        }
        
        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges,
                AsyncCallback callback) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @param state                 An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges,
                AsyncCallback callback, Object state) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, callback, state);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param connection            IMAP connection for this operation, or null to use the client itself.
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(IConnection connection, String deleteMessageUniqueId,
                boolean commitChanges) {
                return beginDeleteMessage(connection, deleteMessageUniqueId, 0L, commitChanges, null, null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param connection            IMAP connection for this operation, or null to use the client itself.
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(IConnection connection, String deleteMessageUniqueId,
                boolean commitChanges, AsyncCallback callback) {
                return beginDeleteMessage(connection, deleteMessageUniqueId, 0L, commitChanges, callback, null);
        }
}

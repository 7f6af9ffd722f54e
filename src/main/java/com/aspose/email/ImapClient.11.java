package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends CredentialsByHostClient {

    /**
     * Retrieves Message Info collection from given folder.
     * @param folderName Folder name.
     * @param retrieveRecursively Retrieve all nested subfolders.
     * @return Message Info collection from given folder.            
     */
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively) {
        return listMessages(null, folderName, 0L, retrieveRecursively, null);
    }
    
    /**
     * Retrieves Message Info collection from given folder.
     * @param folderName Folder name.
     * @param retrieveRecursively Retrieve all nested subfolders.
     * @param messageExtraFields Mail message fields, which should be retrieved in addition to default ones.
     * @return Message Info collection from given folder.            
     */
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively, 
    		Iterable<String> messageExtraFields) {
        return listMessages(null, folderName, 0L, retrieveRecursively, messageExtraFields);
    }

    /**
     * Retrieves Message Info collection for the given modification sequence.
     * @param modificationSequence The modification sequence.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(long modificationSequence) {
        return listMessages(null, null, modificationSequence, false, null);
    }


    /**
     * Retrieves Message Info collection.
     * @param connection The connection to use.
     * @param maxNumberOfMessages Maximum number of messages returned.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, int maxNumberOfMessages) {
        return endListMessages(beginListMessages(connection, maxNumberOfMessages, null, null));
    }

    /**
     * Retrieves Message Info collection.
     * @param maxNumberOfMessages Maximum number of messages returned.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(int maxNumberOfMessages) {
        return listMessages((IConnection) null, maxNumberOfMessages);
    }

    /* Lists messages by folder and query.
     * @param connection The connection to use.
     * @param folderName Folder name.
     * @param query <see cref="MailQuery"/> object.
     * @param maxNumberOfMessages max messages count to be received
     * @return Returns the collection of <see cref="MessageInfo"/> objects.*/
    public final ImapMessageInfoCollection listMessages(IConnection connection,
            String folderName,
            MailQuery query,
            int maxNumberOfMessages) {
        return endListMessages(beginListMessages(connection, folderName,
                                                 query, maxNumberOfMessages, null, null, null));
    }

    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query) {
        return listMessages(connection, null, query, 0);
    }
    
    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query,
            int maxNumberOfMessages) {
        return this.listMessages(connection, null, query, maxNumberOfMessages);
    }
    
    public final ImapMessageInfoCollection listMessages(MailQuery query) {
        return listMessages(null, null, query, 0);
    }

    public final ImapMessageInfoCollection listMessages(String folderName, MailQuery query, 
    		int maxNumberOfMessages) {
        return this.listMessages(null, folderName, query, maxNumberOfMessages);
    }

    public final ImapMessageInfoCollection listMessages(MailQuery query, int maxNumberOfMessages) {
        return this.listMessages(null, null, query, maxNumberOfMessages);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback,
                                                      Object state) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback,
                                                      Object state) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset) {
        return this.beginListMessagesByPage(connection, itemsPerPage, pageOffset, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, itemsPerPage, pageOffset, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset,
            AsyncCallback callback, Object state) {
        return (connection == null
                ? new ImapPagedMessagesCommand(this, null, itemsPerPage, pageOffset, 0L, null, true)
                : new ImapPagedMessagesCommand(connection, null, itemsPerPage, pageOffset, 0L, null, true))
               .startAsync(callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo) {
        return this.beginListMessagesByPage(connection, folderName, query, pageInfo, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, folderName, query, pageInfo, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo, AsyncCallback callback, Object state) {
        return (connection == null
                ? new ImapPagedMessagesCommand(this, folderName, query, pageInfo, 0L, null, true)
                : new ImapPagedMessagesCommand(connection, folderName, query, pageInfo, 0L, null, true))
               .startAsync(callback, state);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset) {
        return listMessagesByPage(null, itemsPerPage, pageOffset);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset) {
        return endListMessagesByPage(beginListMessagesByPage(connection, itemsPerPage, pageOffset));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage) {
        return listMessagesByPage(connection, itemsPerPage, 0);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage) {
        return listMessagesByPage(null, itemsPerPage, 0);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(PageInfo page) {
        return listMessagesByPage(null, page);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, PageInfo page) {
        return listMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset());
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, int itemsPerPage) {
        return listMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo) {
        return listMessagesByPage(null, folderName, query, pageInfo);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                 int itemsPerPage) {
        return listMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                 PageInfo pageInfo) {
        return endListMessagesByPage(beginListMessagesByPage(connection, folderName, query, pageInfo));
    }

    /**
      *Begins an asynchronous operation.
	   * @param itemsPerPage The size of pages.
	   * @param pageOffset The zero-based index of the page to retrieve.
	   * @param settings The paging parameters.
	  */

    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, PageSettingsAsync settings) {
        ImapPagedMessagesCommand command;
        if(settings.getConnection() == null)
        {
            command = new ImapPagedMessagesCommand(this,settings.getFolderName(),itemsPerPage,pageOffset,0L,null,settings.getAscendingSorting());
        }
        else
        {
            command = new ImapPagedMessagesCommand(settings.getConnection(), settings.getFolderName(), itemsPerPage, pageOffset, 0L,null,settings.getAscendingSorting() );
        }
        command.setIgnoreExceptions(settings.getIgnoreExceptions());
        return command.startAsync(settings.getCallback(), settings.getState());
    }
    /**
      *Begins an asynchronous operation.
      *@param query The mail query.
	   * @param pageInfo The page information. 
	   * @param settings The paging parameters.
	  */
    public final IAsyncResult beginListMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettingsAsync settings) {
        ImapPagedMessagesCommand command;
        if(settings.getConnection()==null)
        {
            command = new ImapPagedMessagesCommand(this, settings.getFolderName(), query, pageInfo, 0L,null, settings.getAscendingSorting());
        }
        else
        {
            command = new ImapPagedMessagesCommand(settings.getConnection(), settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting());
        }
    	
    	return command.startAsync(settings.getCallback(), settings.getState());
    }
	/**
	 * Ends an asynchronous operation.
	 * 	@param asyncResult The pending asynchronous request.
	 */
    public final ImapPageInfo endListMessagesByPage(IAsyncResult asyncResult) {
    	return (ImapPageInfo) this.endAsync(asyncResult);
    }

    /**
    *Synchronous version of {@link #beginListMessagesByPage(int, int, PageSettingsAsync)}.
	   * @param itemsPerPage The size of pages.
	   * @param settings The paging parameters. 
	  */
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, 0, settingsAsync));
    }
    
    /**
	 * 	Synchronous version of {@link #beginListMessagesByPage(int, int, PageSettingsAsync)}.
	 * 	@param itemsPerPage The size of pages.
	 * 	@param pageOffset The zero-based index of the page to retrieve. 
	 * 	@param settings The paging parameters.
	 * 	@return The page.
	 */
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, pageOffset, settingsAsync));
    }

    public final ImapPageInfo listMessagesByPage(PageInfo pageInfo, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(pageInfo.getItemsPerPage(), pageInfo.getPageOffset(), settingsAsync));
    }

    /**
    *Synchronous version of {@link #beginListMessagesByPage(MailQuery, PageInfo, PageSettingsAsync)}.
	   * @param query The mail query.
	   * @param pageInfo The page information.
	   * @param settings The paging parameters.
	*/
    public final ImapPageInfo listMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettings settings) {
    PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
	return endListMessagesByPage(beginListMessagesByPage(query, pageInfo, settingsAsync));
    }

	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName) {
        return beginMoveFolder(null, newParentFolder, folderName, null, null);
    }
    
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, 
    		AsyncCallback callback) {
        return beginMoveFolder(null, newParentFolder, folderName, callback, null);
    }
   
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, 
    		AsyncCallback callback,Object state) {
        return beginMoveFolder(null, newParentFolder, folderName, callback, state);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, 
    		String folderName) {
        return beginMoveFolder(connection, newParentFolder, folderName, null, null);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, 
            String newParentFolder, String folderName,AsyncCallback callback) {
    	return beginMoveFolder(connection, newParentFolder, folderName, callback, null);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, 
            String newParentFolder, String folderName,AsyncCallback callback,
            Object state) {
    	FolderSyncTask task = connection == null ? 
                new FolderSyncTask(this, newParentFolder, folderName) :
                new FolderSyncTask(connection, newParentFolder, folderName);
    	return task.startAsync(callback, state);
    }   

	/**
	 * Ends an asynchronous operation.
	 * @param asyncResult The pending asynchronous request.
	 */
    public final void endMoveFolder(IAsyncResult asyncResult) {
    	endAsync(asyncResult);
    }

    public final void moveFolder(String newParentFolder, String folderName) {
        endMoveFolder(beginMoveFolder(null, newParentFolder, folderName, 
        		null, null));
    }
	
    public final void moveFolder(IConnection connection, String newParentFolder,
    		String folderName) {
    	endMoveFolder(beginMoveFolder(connection, newParentFolder, folderName, 
    			null, null));
    }
    
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
    		String folderName) {
        return beginMoveMessage(connection, uniqueId, folderName, false, null, null);
    }

    
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
            String folderName, AsyncCallback callback) {
        return beginMoveMessage(connection, uniqueId, folderName, false, callback, null);
    }

    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
            String folderName, AsyncCallback callback, Object state) {
        return beginMoveMessage(connection, uniqueId, folderName, false, callback, state);
    }

    /**
  	 * Begins an asynchronous operation.
  	 * 
  	 * @param sequenceNumber The message sequence number.
  	 * @param folderName The folder name.
  	 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, null, null);
    }

    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName, AsyncCallback callback) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, 
        		null);
    }
    
    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param connection The connection to use.
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 * @param state The state to pass into the callback.
		 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName, AsyncCallback callback, Object state) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, 
        		state);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName) {
        return beginMoveMessage(null, uniqueId, folderName, false, null, 
        		null);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		AsyncCallback callback) {
        return beginMoveMessage(null, uniqueId, folderName, false, callback, 
        		null);
    }
    
    /**
   * Begins an asynchronous operation.
   * 
   * @param uniqueId The message unique identifier.
   * @param folderName The folder name.
   * @param callback An optional asynchronous callback.
   * @param state The state to pass into the callback.
   */
     public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		AsyncCallback callback, Object state) {
        return beginMoveMessage(null, uniqueId, folderName, false, callback, 
        		state);
    }
    
    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 */
    public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, null, 
        		null);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param sequenceNumber The message sequence number.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 */
     public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName,
    		AsyncCallback callback) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, callback, 
        		null);
    }

     /**
	 * Begins an asynchronous operation.
	 * 
	 * @param sequenceNumber The message sequence number.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 * @param state The state to pass into the callback.
	 */
      public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName,
    		AsyncCallback callback, Object state) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, callback, 
        		state);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 */
     public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		 boolean commitDeletions) {
        return beginMoveMessage(null, uniqueId, folderName, commitDeletions, null, 
        		null);
    }
     
     /**
 	 * Begins an asynchronous operation.
 	 * 
 	 * @param uniqueId The message unique identifier.
 	 * @param folderName The folder name.
 	 * @param callback An optional asynchronous callback.
 	 */
      public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		  boolean commitDeletions,
     		AsyncCallback callback) {
         return beginMoveMessage(null, uniqueId, folderName, commitDeletions, callback, 
         		null);
     }
     
     /**
		 * Begins an asynchronous operation.
		 * 
		 * @param uniqueId The message unique identifier.
		 * @param folderName The folder name.
		 */
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
    		 String folderName, boolean commitDeletions) {
        return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null);
    }

     
     /**
    * Begins an asynchronous operation.
    * 
    * @param uniqueId The message unique identifier.
    * @param folderName The folder name.
    * @param callback An optional asynchronous callback.
    */
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
             String folderName, boolean commitDeletions, AsyncCallback callback) {
         return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, callback, null);
     }
     
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
             String folderName, boolean commitDeletions, 
     		AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(uniqueId))
             throw new AsposeArgumentException(AsyncTaskResourceIds.getString(new byte[]{}));
         if (StringHelper.isNullOrEmpty(folderName))
             throw new AsposeArgumentException(AsyncTaskResourceIds.getString(new byte[]{}));
         
         MessageFetchTask2 task = connection == null ? new MessageFetchTask2(this, folderName, uniqueId, 
        		 commitDeletions) :
             new MessageFetchTask2(connection, folderName, uniqueId, commitDeletions);
             return task.startAsync(callback, state);
     }
     
     /**
  	 * Begins an asynchronous operation.
  	 * 
  	 * @param sequenceNumber The message sequence number.
  	 * @param folderName The folder name.
  	 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName, boolean commitDeletions) {
          return beginMoveMessage(connection, sequenceNumber, folderName, commitDeletions, null, 
          		null);
      }

      /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName, boolean commitDeletions,  AsyncCallback callback) {
          return beginMoveMessage(connection, sequenceNumber, folderName, commitDeletions, 
        		  callback, 
          		null);
      }
      
      /**
		 * Begins an asynchronous operation.
		 * 
		 * @param connection The connection to use.
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 * @param state The state to pass into the callback.
		 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName,boolean commitDeletions,  AsyncCallback callback, Object state) {
          if(sequenceNumber < 0)
         	 throw new ArgumentOutOfRangeException(AsyncTaskResourceIds.getString(new byte[]{}));
             
          
          if (StringHelper.isNullOrEmpty(folderName))
              throw new AsposeArgumentException(AsyncTaskResourceIds.getString(new byte[]{}));
          
             MessageFetchTask2 task = connection == null ? new MessageFetchTask2(this, folderName,sequenceNumber,  commitDeletions) :
                       new MessageFetchTask2(connection, folderName, sequenceNumber, commitDeletions);
            return task.startAsync(callback, state);
      }

}

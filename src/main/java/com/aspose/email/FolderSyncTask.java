/*
 * Mirrors an IMAP folder tree depth first. For a folder it lists the children, selects the target
 * name or runs TaskOperation for it, and syncs each child recursively. It then searches the
 * folder's messages, fetches them by unique id into the target name, and runs a delete-all command
 * on the folder. The target name is the last piece of the folder name split on the server's
 * hierarchy delimiter, prefixed by the parent path. The three constructors differ only in the
 * context the task runs on.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

class FolderSyncTask extends AsyncOperationContext {
	private final String parentFolderPath;
	private final String folderName;

	public FolderSyncTask(IConnection connection, String parentFolderPath,
			String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		this.parentFolderPath = parentFolderPath;
		this.folderName = folderName;
	}

	public FolderSyncTask(EmailClient client, String parentFolderPath, String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		this.parentFolderPath = parentFolderPath;
		this.folderName = folderName;
	}
	
	public FolderSyncTask(AsyncOperationContext context, String parentFolderPath, String folderName) {
		super(ResourceStringDecoder.decode(new byte[] {}), context);
		this.parentFolderPath = parentFolderPath;
		this.folderName = folderName;
	}

	@Override
	void start() {
		ListFoldersCommand listAction = new ListFoldersCommand(this, null, folderName, false, 0, 0);
		listAction.execute();
		ImapFolderInfoCollection folders = (ImapFolderInfoCollection) listAction.getResult();

		String delimiter = ((ImapClientContext) getContext().getConnection()).getConfig()
				.getHierarchyDelimiter();

		// Example: with delimiter '/', a name that splits into A and B under parent X gives X/B; a
		// null or empty parent leaves just B.
		String[] path = StringHelper.split(folderName, new String[] { delimiter }, 1);
		String innerFolderName = path[path.length - 1];

		innerFolderName = StringHelper.isNullOrEmpty(parentFolderPath) ? innerFolderName : StringHelper
				.join(new String[] { parentFolderPath, delimiter, innerFolderName });

		try {
			new SelectFolderAction(this, innerFolderName).execute();
		} catch (RuntimeException ex) {
			new TaskOperation(this, innerFolderName).execute();
		}

		if(folders != null)
		{
			for(ImapFolderInfo item: folders)
			{
				new FolderSyncTask(this, innerFolderName, item.getName()).execute();
			}
		}
		// Child syncs select their own folders, so this folder is selected again before it is
		// searched.
		new SelectFolderAction(this, folderName).execute();

		ImapMessageSearcher search = new ImapMessageSearcher(this, folderName, 0L, 
				false, null, true);
		search.execute();
		
		ImapMessageInfoCollection messages  = (ImapMessageInfoCollection) search.getResult();


		// Fetching is skipped when the search finds no messages; the delete-all command below
		// still runs.
		if (messages.size() > 0) {
			List<String> uniqueIds = new List<>();
			for(ImapMessageInfo m: messages)
			{
				uniqueIds.addItem(m.getUniqueId());
			}
			new MessageFetchTask2(this, innerFolderName, uniqueIds, true, true)
					.execute();
		}

		new ImapDeleteAllCommand(this, folderName).execute();
	}
}

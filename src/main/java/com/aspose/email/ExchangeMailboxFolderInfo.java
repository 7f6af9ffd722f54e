/*
 * Holds the URIs of a mailbox's standard folders, such as calendar, contacts, inbox and junk mail,
 * by overriding the ExchangeMailboxInfo accessors with plain fields. Each getter returns exactly
 * what its setter last stored, and null before any set. No value is checked or normalized.
 */
package com.aspose.email;

class ExchangeMailboxFolderInfo extends ExchangeMailboxInfo
{
	public ExchangeMailboxFolderInfo()
	{

	}

	/**
	 * Unlike the other URI fields this one is package-private, so code in the same package can
	 * read or write it without going through setCalendarUri.
	 */
	String calendarUri;

	@Override
	public String getCalendarUri()
	{
		return calendarUri;
	}

	@Override
	public void setCalendarUri(String value)
	{
		calendarUri = value;
	}

	private String contactsUri;

	@Override
	public String getContactsUri()
	{
		return contactsUri;
	}

	@Override
	public void setContactsUri(String value)
	{
		contactsUri = value;
	}

	private String deletedItemsUri;

	@Override
	public String getDeletedItemsUri()
	{
		return deletedItemsUri;
	}

	@Override
	public void setDeletedItemsUri(String value)
	{
		deletedItemsUri = value;
	}

	private String draftsUri;

	@Override
	public String getDraftsUri()
	{
		return draftsUri;
	}

	@Override
	public void setDraftsUri(String value)
	{
		draftsUri = value;
	}

	private String inboxUri;

	@Override
	public String getInboxUri()
	{
		return inboxUri;
	}

	@Override
	public void setInboxUri(String value)
	{
		inboxUri = value;
	}

	private String journalUri;

	@Override
	public String getJournalUri()
	{
		return journalUri;
	}

	@Override
	public void setJournalUri(String value)
	{
		journalUri = value;
	}

	private String submissionUri;

	@Override
	public String getSubmissionUri()
	{
		return submissionUri;
	}

	@Override
	public void setSubmissionUri(String value)
	{
		submissionUri = value;
	}

	private String notesUri;

	@Override
	public String getNotesUri()
	{
		return notesUri;
	}

	@Override
	public void setNotesUri(String value)
	{
		notesUri = value;
	}

	private String outboxUri;

	@Override
	public String getOutboxUri()
	{
		return outboxUri;
	}

	@Override
	public void setOutboxUri(String value)
	{
		outboxUri = value;
	}

	/**
	 * Stored on its own: setting the root neither derives nor changes any of the folder URIs.
	 */
	private String rootUri;

	@Override
	public String getRootUri()
	{
		return rootUri;
	}

	@Override
	public void setRootUri(String value)
	{
		rootUri = value;
	}

	private String sentItemsUri;

	@Override
	public String getSentItemsUri()
	{
		return sentItemsUri;
	}

	@Override
	public void setSentItemsUri(String value)
	{
		sentItemsUri = value;
	}

	private String tasksUri;

	@Override
	public String getTasksUri()
	{
		return tasksUri;
	}

	@Override
	public void setTasksUri(String value)
	{
		tasksUri = value;
	}

	/**
	 * The field is spelled junkEMailsUri while its accessors are getJunkeMailsUri and
	 * setJunkeMailsUri, so a search for one spelling misses the other.
	 */
	private String junkEMailsUri;

	@Override
	public String getJunkeMailsUri()
	{
		return junkEMailsUri;
	}

	@Override
	public void setJunkeMailsUri(String value)
	{
		junkEMailsUri = value;
	}

}

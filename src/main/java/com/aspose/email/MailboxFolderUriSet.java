package com.aspose.email;

class MailboxFolderUriSet
{
	private String calendarUri;

	/**
	 * Get the URI for the Calendar.
	 */
	public final String getCalendarUri()
	{
		return calendarUri;
	}

	public final void setCalendarUri(String value)
	{
		this.calendarUri = value;
	}

	private String contactsUri;

	/**
	 * Get the URI for the Contacts.
	 */
	public final String getContactsUri()
	{
		return contactsUri;
	}

	public final void setContactsUri(String value)
	{
		this.contactsUri = value;
	}

	private String deletedItemsUri;

	/**
	 * Get the URI for the Deleted Items.
	 */
	public final String getDeletedItemsUri()
	{
		return deletedItemsUri;
	}

	public final void setDeletedItemsUri(String value)
	{
		this.deletedItemsUri = value;
	}

	private String draftsUri;

	/**
	 * Get the URI for the Drafts.
	 */
	public final String getDraftsUri()
	{
		return draftsUri;
	}

	public final void setDraftsUri(String value)
	{
		this.draftsUri = value;
	}

	private String inboxUri;

	/**
	 * Get the URI for the Inbox.
	 */
	public final String getInboxUri()
	{
		return inboxUri;
	}

	public final void setInboxUri(String value)
	{
		this.inboxUri = value;
	}

	private String journalUri;

	/**
	 * Get the URI for the Journal.
	 */
	public final String getJournalUri()
	{
		return journalUri;
	}

	public final void setJournalUri(String value)
	{
		this.journalUri = value;
	}

	private String submissionUri;

	/**
	 * Get the URI for the Submission.
	 */
	public final String getSubmissionUri()
	{
		return submissionUri;
	}

	public final void setSubmissionUri(String value)
	{
		this.submissionUri = value;
	}

	private String notesUri;

	/**
	 * Get the URI for the Notes.
	 */
	public final String getNotesUri()
	{
		return notesUri;
	}

	public final void setNotesUri(String value)
	{
		this.notesUri = value;
	}

	private String outboxUri;

	/**
	 * Get the URI for the Outbox.
	 */
	public final String getOutboxUri()
	{
		return outboxUri;
	}

	public final void setOutboxUri(String value)
	{
		this.outboxUri = value;
	}

	private String rootUri;

	/**
	 * Get the root folder URI.
	 */
	public final String getRootUri()
	{
		return rootUri;
	}

	public final void setRootUri(String value)
	{
		this.rootUri = value;
	}

	private String sentItemsUri;

	/**
	 * Get the URI for the Sent items.
	 */
	public final String getSentItemsUri()
	{
		return sentItemsUri;
	}

	public final void setSentItemsUri(String value)
	{
		this.sentItemsUri = value;
	}
}

/*
 * Stores folder URIs for an Exchange mailbox by overriding the URI accessors of
 * ExchangeMailboxInfo, keeping each URI as the kind of its own MailAddressEntry. Thirteen entries
 * are created when the object is built and stay for its whole life. The getters and setters read
 * and write them directly, with no checks or conversion. getFolders hands twelve of them out
 * together as an array for code that visits the folders as a group.
 */
package com.aspose.email;

class ExchangeMailboxFolderUris extends ExchangeMailboxInfo {
    /**
     * Each entry is created at field initialization from two decoded resource strings. None of
     * these references is ever reassigned, so every accessor and every array returned by
     * getFolders work on the same objects.
     */
    private MailAddressEntry calendarEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry contactsEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry deletedItemsEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry draftsEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry inboxEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry journalEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry notesEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry outboxEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry sentItemsEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry tasksEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry submissionEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry rootEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private MailAddressEntry junkEmailsEntry = new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

    /**
     * Does no work; all entries come from the field initializers, which run before this body.
     */
    public ExchangeMailboxFolderUris() {
    }

    // the junk e-mails entry is not part of this list
    final MailAddressEntry[] getFolders() {
        // A new array is built on each call, so changing the array does not affect this object.
        // Its elements are the live entries, though, so a setter called later is visible through
        // an entry taken from here. The order is calendar, contacts, deleted items, drafts, inbox,
        // journal, notes, outbox, sent items, tasks, submission, root.
        return new MailAddressEntry[]{calendarEntry, contactsEntry, deletedItemsEntry, draftsEntry, inboxEntry, journalEntry, notesEntry, outboxEntry, sentItemsEntry, tasksEntry, submissionEntry, rootEntry};
    }

    /**
     * Each getter returns getKind of its folder's entry, and each setter passes the value straight
     * to setKind. A URI read back is therefore exactly the last value set, or whatever the entry
     * held when it was created.
     */
    @Override
    public String getCalendarUri() {
        return calendarEntry.getKind();
    }

    @Override
    public void setCalendarUri(String value) {
        calendarEntry.setKind(value);
    }

    @Override
    public String getContactsUri() {
        return contactsEntry.getKind();
    }

    @Override
    public void setContactsUri(String value) {
        contactsEntry.setKind(value);
    }

    @Override
    public String getDeletedItemsUri() {
        return deletedItemsEntry.getKind();
    }

    @Override
    public void setDeletedItemsUri(String value) {
        deletedItemsEntry.setKind(value);
    }

    @Override
    public String getDraftsUri() {
        return draftsEntry.getKind();
    }

    @Override
    public void setDraftsUri(String value) {
        draftsEntry.setKind(value);
    }

    @Override
    public String getInboxUri() {
        return inboxEntry.getKind();
    }

    @Override
    public void setInboxUri(String value) {
        inboxEntry.setKind(value);
    }

    @Override
    public String getJournalUri() {
        return journalEntry.getKind();
    }

    @Override
    public void setJournalUri(String value) {
        journalEntry.setKind(value);
    }

    /**
     * Submission and root use the same mapping; both appear in getFolders, after tasks.
     */
    @Override
    public String getSubmissionUri() {
        return submissionEntry.getKind();
    }

    @Override
    public void setSubmissionUri(String value) {
        submissionEntry.setKind(value);
    }

    @Override
    public String getNotesUri() {
        return notesEntry.getKind();
    }

    @Override
    public void setNotesUri(String value) {
        notesEntry.setKind(value);
    }

    @Override
    public String getOutboxUri() {
        return outboxEntry.getKind();
    }

    @Override
    public void setOutboxUri(String value) {
        outboxEntry.setKind(value);
    }

    @Override
    public String getRootUri() {
        return rootEntry.getKind();
    }

    @Override
    public void setRootUri(String value) {
        rootEntry.setKind(value);
    }

    @Override
    public String getSentItemsUri() {
        return sentItemsEntry.getKind();
    }

    @Override
    public void setSentItemsUri(String value) {
        sentItemsEntry.setKind(value);
    }

    @Override
    public String getTasksUri() {
        return tasksEntry.getKind();
    }

    @Override
    public void setTasksUri(String value) {
        tasksEntry.setKind(value);
    }

    /**
     * Junk e-mail has its own entry with the same getKind/setKind mapping, so a value set here is
     * never reached by code that walks getFolders.
     */
    @Override
    public String getJunkeMailsUri() {
        return junkEmailsEntry.getKind();
    }

    @Override
    public void setJunkeMailsUri(String value) {
        junkEmailsEntry.setKind(value);
    }
}

package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Contains information about a retrieved page of IMAP messages.</p>
 */
public final class ImapPageInfo extends PageInfo {
    private ImapMessageInfoCollection items;
    private final List<Long> uids;

    /**
     * Null items become an empty collection. This page carries no uids, so getUids returns null.
     */
    ImapPageInfo(int totalCount, int itemsPerPage, int pageOffset, boolean lastPage, ImapMessageInfoCollection items) {
        super(totalCount, itemsPerPage, pageOffset, lastPage);
        this.items = items == null ? new ImapMessageInfoCollection() : items;
        this.uids = null;
    }

    /**
     * Items start empty and can be filled with setItems. The uids list is kept as passed.
     */
    ImapPageInfo(int totalCount, int itemsPerPage, int pageOffset, boolean lastPage, List<Long> uids) {
        super(totalCount, itemsPerPage, pageOffset, lastPage);
        this.items = new ImapMessageInfoCollection();
        this.uids = uids;
    }

    /**
     * Gets the messages of the page.
     */
    public final ImapMessageInfoCollection getItems() {
        return items;
    }

    final void setItems(ImapMessageInfoCollection value) {
        items = value;
    }

    /**
     * Gets the unique ids the search found, kept to fetch the next pages without searching again.
     */
    final List<Long> getUids() {
        return uids;
    }
}

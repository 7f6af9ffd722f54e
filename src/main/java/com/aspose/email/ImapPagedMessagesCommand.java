/*
 * Fetches one page of IMAP message summaries, either by running a MailQuery and paging through the
 * matching UIDs or by paging through the selected folder's sequence numbers. start picks the path
 * by whether a PageInfo was supplied, stores the page as the result, then re-sorts its items by
 * sequence number. Both paths first select a folder when on the first page or when none is
 * selected, falling back to the selected folder's name or the inbox when no name was given.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Comparison;
import com.aspose.email.system.collections.generic.List;

class ImapPagedMessagesCommand extends ImapMessageSearcher {
    /**
     * Set only by the query constructors; when non-null, start pages through search results
     * instead of plain offsets.
     */
    private com.aspose.email.PageInfo pageInfo;
    /**
     * Used only by the offset constructors, together with pageOffset.
     */
    private int itemsPerPage;
    private int pageOffset;

    public ImapPagedMessagesCommand(IConnection client, String folderName,
                                    int itemsPerPage, int pageOffset, long startUid, Iterable<String> messageProperties, boolean descending) {
        super(client, folderName, startUid, false, messageProperties, descending);
        this.itemsPerPage = itemsPerPage;
        this.pageOffset = pageOffset;
    }

    public ImapPagedMessagesCommand(EmailClient client, String folderName, int itemsPerPage, int pageOffset,
                                    long startUid, Iterable<String> messageProperties, boolean descending) {
        super(client, folderName, startUid, false, messageProperties, descending);
        this.itemsPerPage = itemsPerPage;
        this.pageOffset = pageOffset;
    }

    public ImapPagedMessagesCommand(IConnection client, String folderName, MailQuery query, PageInfo pageInfo,
                                    long startUid, Iterable<String> messageProperties, boolean descending) {
        super(client, folderName, query, 0L, startUid, messageProperties, descending);

        this.pageInfo = pageInfo;
    }

    public ImapPagedMessagesCommand(EmailClient client, String folderName, MailQuery query, PageInfo pageInfo,
                                    long startUid, Iterable<String> messageProperties, boolean descending) {
        super(client, folderName, query, 0L, startUid, messageProperties, descending);

        this.pageInfo = pageInfo;
    }

    @Override
    void start() {
        ImapPageInfo pageData = null;
        if (this.pageInfo != null) {
            pageData = fetchPageByQuery(this.query, this.pageInfo, this.startOffset, this.itemNames);
            // The result holds the same page object that is re-sorted below, so callers see the
            // sorted items.
            setResult(pageData);
        } else {
            pageData = fetchPageByOffset(this.itemsPerPage, this.pageOffset, this.startOffset, this.itemNames);
            setResult(pageData);
        }

        // sort collections
        List<ImapMessageInfo> messages = new List<ImapMessageInfo>(pageData.getItems());
        // Equal sequence numbers compare 0; with descending set a larger number compares greater
        // and sorts later, otherwise a larger number sorts earlier.
        messages.sort(new Comparison<ImapMessageInfo>() {
            public int compare(ImapMessageInfo i1, ImapMessageInfo i2) {
                if (i1.getSequenceNumber() == i2.getSequenceNumber()) {
                    return 0;
                }

                if (ImapPagedMessagesCommand.this.descending) {
                    return ((i1.getSequenceNumber() > i2.getSequenceNumber()) ? 1 : -1);
                } else {
                    return ((i1.getSequenceNumber() < i2.getSequenceNumber()) ? 1 : -1);
                }
            }

            public int invoke(ImapMessageInfo x, ImapMessageInfo y) {
                return compare(x, y);
            }
        });
        pageData.setItems(new ImapMessageInfoCollection(messages));
    }

    private ImapPageInfo fetchPageByQuery(MailQuery query, PageInfo pageInfo, long uid, Iterable<String> properties) {
        ImapClientContext context = (ImapClientContext) getSession();
        // On later pages with a folder already selected, the current selection is reused without
        // another select.
        if (pageInfo.getPageOffset() == 0 || context.getSelectedFolder() == null) {
            String folderName = (this.folderName != null ? this.folderName : "");
            // A blank name is replaced by the selected folder's non-blank name, or by the inbox
            // name when there is none.
            if ("".equals(StringHelper.trim(folderName)))
                this.folderName = context.getSelectedFolder() != null && !"".equals(StringHelper.trim(
                        (context.getSelectedFolder().getName() != null ? context.getSelectedFolder().getName() : "")))
                        ? context.getSelectedFolder().getName() : ImapFolderInfo.IN_BOX;

            (new SelectFolderAction(this, this.folderName)).run();
        }

        // If the caller passes back an ImapPageInfo from an earlier page that still carries its
        // UID list, that list is reused and the search is skipped.
        ImapPageInfo pageInfoSummary = com.aspose.email.internal.util.IntegerFormatter
                .tryCast((Object) pageInfo, ImapPageInfo.class);
        List<Long> uids = null;
        if (pageInfoSummary == null || pageInfoSummary.getUids() == null) {
            ImapSearchCommandPart[] serializedVersion = serializeQuery(query);
            ImapSearchCommand2 search = new ImapSearchCommand2(this, serializedVersion);
            search.run();

            uids = search.getSearchResults();
            // UIDs are ordered by the same direction rule as the message sort in start.
            uids.sort(new Comparison<Long>() {
                public int compare(Long un1, Long un2) {
                    if (un1 == un2) {
                        return 0;
                    }

                    if (ImapPagedMessagesCommand.this.descending) {
                        return ((un1.longValue() > un2.longValue()) ? 1 : -1);
                    } else {
                        return ((un1.longValue() < un2.longValue()) ? 1 : -1);
                    }
                }

                public int invoke(Long x, Long y) {
                    return compare(x, y);
                }
            });
        } else {
            uids = pageInfoSummary.getUids();
        }

        // Example: absolute offset 0, 10 per page, page 2 gives the window 20 to 29 with limit 30.
        // The page is flagged last when limit reaches the UID count, judged before any backfill
        // below.
        int offset = pageInfo.getAbsoluteOffset() + pageInfo.getItemsPerPage() * pageInfo.getPageOffset();
        int limit = offset + pageInfo.getItemsPerPage();
        ImapPageInfo pageInfoResult = new ImapPageInfo(uids.size(), pageInfo.getItemsPerPage(),
                pageInfo.getPageOffset(), limit >= uids.size(), uids);

        List<Long> uidsBatch = new List<Long>();
        int unmatchedCount = 0;
        do {
            unmatchedCount = 0;
            uidsBatch.clear();
            int i = offset;
            while (i < limit) {
                // Indexes outside the UID list are skipped, so a window past the end gives an
                // empty batch and ends the loop.
                if (i >= 0 && i < uids.size()) {
                    uidsBatch.addItem(uids.get_Item(i));
                }

                i++;
            }

            if (uidsBatch.size() == 0) {
                return pageInfoResult;
            }

            ImapFetchCommand2 command = new ImapFetchCommand2(this, uidsBatch, uid, properties, 1);
            // Fetch errors are ignored exactly when getIncludeBodies is true.
            command.setIgnoreErrors(getIncludeBodies());
            command.run();

            // Fetched messages that fail matchesQuery are left out and each one widens the next
            // window; for instance 3 misses out of 10 fetch the next 3 UIDs after limit. This
            // repeats until a batch has no misses or runs past the list.
            for (ImapMessageInfo message : command.getMessageInfos()) {
                if (ImapPagedMessagesCommand.this.matchesQuery(message, query)) {
                    pageInfoResult.getItems().add(message);
                } else {
                    unmatchedCount++;
                }
            }
            if (unmatchedCount > 0) {
                offset = limit;
                limit += unmatchedCount;
            }
        } while (unmatchedCount != 0);

        return pageInfoResult;
    }

    private ImapPageInfo fetchPageByOffset(int itemsPerPage, int pageOffset, long uid, Iterable<String> properties) {
        ImapClientContext context = (ImapClientContext) getSession();
        if (pageOffset == 0 || context.getSelectedFolder() == null) {
            String folderName = (this.folderName != null ? this.folderName : "");
            if ("".equals(StringHelper.trim(folderName)))
                this.folderName = context.getSelectedFolder() != null && !"".equals(StringHelper.trim(
                        (context.getSelectedFolder().getName() != null ? context.getSelectedFolder().getName() : "")))
                        ? context.getSelectedFolder().getName() : ImapFolderInfo.IN_BOX;

            (new SelectFolderAction(this, this.folderName)).run();
        }

        ImapMessageInfoCollection list;
        // With descending set, pages count up from sequence number 1. With 10 per page and 25
        // messages, page 1 is 11 to 20 and page 2 is 21 to 25, flagged last.
        if (descending) {
            int firstIndex = itemsPerPage * pageOffset + 1;
            // A first index past the message count yields an empty page flagged last.
            if (firstIndex > context.getSelectedFolder().getTotalMessageCount()) {
                return new ImapPageInfo(context.getSelectedFolder().getTotalMessageCount(), itemsPerPage, pageOffset, true,
                        new ImapMessageInfoCollection());
            }

            int lastIndex = firstIndex + itemsPerPage - 1;
            if (lastIndex > context.getSelectedFolder().getTotalMessageCount()) {
                lastIndex = context.getSelectedFolder().getTotalMessageCount();
            }

            ImapFetchCommand2 command = new ImapFetchCommand2(this, firstIndex, lastIndex, uid, properties);
            command.setIgnoreErrors(getIncludeBodies());
            command.run();
            list = command.getMessageInfos();
            return new ImapPageInfo(context.getSelectedFolder().getTotalMessageCount(), itemsPerPage, pageOffset,
                    (context.getSelectedFolder().getTotalMessageCount() <= lastIndex), list);
        }
        
        // Otherwise pages count down from the highest sequence number. With 25 messages and 10 per
        // page, page 0 is 16 to 25; page 2 ends at 5, so its first index is clamped from -4 to 1
        // and it is flagged last.
        int lastIndex = context.getSelectedFolder().getTotalMessageCount() - itemsPerPage * pageOffset;
        // No messages before this page gives an empty page flagged last.
        if (lastIndex < 1) {
            return new ImapPageInfo(context.getSelectedFolder().getTotalMessageCount(), itemsPerPage, pageOffset, true,
                    new ImapMessageInfoCollection());
        }

        int firstIndex = lastIndex - itemsPerPage + 1;
        if (firstIndex < 1)
            firstIndex = 1;

        ImapFetchCommand2 command = new ImapFetchCommand2(this, firstIndex, lastIndex, uid, properties);
        command.setIgnoreErrors(getIncludeBodies());
        command.run();

        list = command.getMessageInfos();
        return new ImapPageInfo(context.getSelectedFolder().getTotalMessageCount(), itemsPerPage, pageOffset, (firstIndex <= 1), list);
    }
}

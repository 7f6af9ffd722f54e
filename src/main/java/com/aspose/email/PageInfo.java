package com.aspose.email;

/**
 * <p>Contains information about a retrieved page: its size, its offset and whether it is the last one.</p>
 */
public class PageInfo {
    private final Object syncRoot = new Object();
    private int totalCount;
    private final int itemsPerPage;
    private final int pageOffset;
    private int absoluteOffset;
    private boolean lastPage;

    /**
     * Initializes a new instance of the PageInfo class.
     *
     * @param totalCount   The total number of items.
     * @param itemsPerPage The number of items on a page.
     * @param pageOffset   The number of the page, counted from 0.
     * @param lastPage     Whether the page is the last one.
     */
    PageInfo(int totalCount, int itemsPerPage, int pageOffset, boolean lastPage) {
        this.totalCount = totalCount;
        this.itemsPerPage = itemsPerPage;
        this.pageOffset = pageOffset;
        this.lastPage = lastPage;
    }

    /**
     * Gets the total number of items.
     */
    public final int getTotalCount() {
        synchronized (syncRoot) {
            return totalCount;
        }
    }

    final void setTotalCount(int value) {
        synchronized (syncRoot) {
            totalCount = value;
        }
    }

    /**
     * Gets the number of items on a page.
     */
    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Gets the number of the page, counted from 0.
     */
    public final int getPageOffset() {
        return pageOffset;
    }

    /**
     * Gets the number of items skipped before the first page.
     */
    public final int getAbsoluteOffset() {
        synchronized (syncRoot) {
            return absoluteOffset;
        }
    }

    final void setAbsoluteOffset(int value) {
        synchronized (syncRoot) {
            absoluteOffset = value;
        }
    }

    /**
     * Gets whether the page is the last one.
     */
    public final boolean getLastPage() {
        synchronized (syncRoot) {
            return lastPage;
        }
    }

    final void setLastPage(boolean value) {
        synchronized (syncRoot) {
            lastPage = value;
        }
    }
}

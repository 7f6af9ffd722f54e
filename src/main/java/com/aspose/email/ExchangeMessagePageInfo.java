/*
 * Holds one page of listed messages. The one-argument constructor starts at offset 0, and callers
 * fill the initially empty item list through getItems.
 */
package com.aspose.email;

/**
 * A page of messages listed from an Exchange folder.
 */
public class ExchangeMessagePageInfo extends PageInfo {
    private final ExchangeMessageInfoCollection items = new ExchangeMessageInfoCollection();

    ExchangeMessagePageInfo(int itemsPerPage) {
        this(itemsPerPage, 0);
    }

    ExchangeMessagePageInfo(int itemsPerPage, int pageOffset) {
        super(0, itemsPerPage, pageOffset, false);
    }

    public ExchangeMessageInfoCollection getItems() {
        return items;
    }
}

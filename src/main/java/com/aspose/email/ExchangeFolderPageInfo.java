package com.aspose.email;

/**
 * A page of subfolders listed from an Exchange folder.
 */
public class ExchangeFolderPageInfo extends PageInfo {
    /**
     * Callers fill the returned collection in place; the field never holds another instance.
     */
    private final ExchangeFolderInfoCollection items = new ExchangeFolderInfoCollection();

    ExchangeFolderPageInfo(int itemsPerPage, int pageOffset) {
        super(0, itemsPerPage, pageOffset, false);
    }

    public ExchangeFolderInfoCollection getItems() {
        return items;
    }
}

/*
 * Result page of an item search: the Items element plus three optional paging attributes. The
 * offset and total getters return 0, and the last-item getter returns false, when the attribute is
 * missing. Only the total and the last-item flag have ...Specified methods.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemParentType")
public class FindItemParentType {

    @XmlElement(name = "Items")
    protected ArrayOfRealItemsType items;

    @XmlAttribute(name = "IndexedPagingOffset")
    protected Integer indexedPagingOffset;

    @XmlAttribute(name = "TotalItemsInView")
    protected Integer totalItemsInView;

    @XmlAttribute(name = "IncludesLastItemInRange")
    protected Boolean includesLastItemInRange;

    public ArrayOfRealItemsType getItems() {
        return items;
    }

    public void setItems(ArrayOfRealItemsType value) {
        this.items = value;
    }

    /**
     * Returns 0 when the attribute is absent, and there is no Specified check for it, so a zero
     * here can mean either offset 0 or no attribute at all.
     */
    public Integer getIndexedPagingOffset() {
        if (indexedPagingOffset == null) {
            return 0;
        }
        return indexedPagingOffset;
    }

    public void setIndexedPagingOffset(Integer value) {
        this.indexedPagingOffset = value;
    }

    public Integer getTotalItemsInView() {
        if (totalItemsInView == null) {
            return 0;
        }
        return totalItemsInView;
    }

    public void setTotalItemsInView(Integer value) {
        this.totalItemsInView = value;
    }

    public boolean getTotalItemsInViewSpecified() {
        return totalItemsInView != null;
    }

    /**
     * Reads null as false; use getIncludesLastItemInRangeSpecified to learn whether the attribute
     * was present.
     */
    public boolean isIncludesLastItemInRange() {
        if (includesLastItemInRange == null) {
            return false;
        }
        return includesLastItemInRange;
    }

    public void setIncludesLastItemInRange(Boolean value) {
        this.includesLastItemInRange = value;
    }

    public boolean getIncludesLastItemInRangeSpecified() {
        return includesLastItemInRange != null;
    }
}

/*
 * Holds expanded mailboxes as a lazily created list plus three optional paging attributes:
 * IndexedPagingOffset, TotalItemsInView and IncludesLastItemInRange.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDLExpansionType")
public class ArrayOfDLExpansionType {

    @XmlElement(name = "Mailbox")
    protected List<EmailAddressType> mailbox;

    /**
     * Uses boxed types so an absent attribute stays null instead of reading as 0 or false; callers
     * must null-check before unboxing.
     */
    @XmlAttribute(name = "IndexedPagingOffset")
    protected Integer indexedPagingOffset;

    @XmlAttribute(name = "TotalItemsInView")
    protected Integer totalItemsInView;

    @XmlAttribute(name = "IncludesLastItemInRange")
    protected Boolean includesLastItemInRange;

    public List<EmailAddressType> getMailbox() {
        if (mailbox == null) {
            mailbox = new ArrayList<EmailAddressType>();
        }
        return this.mailbox;
    }

    public Integer getIndexedPagingOffset() {
        return indexedPagingOffset;
    }

    public void setIndexedPagingOffset(Integer value) {
        this.indexedPagingOffset = value;
    }

    public Integer getTotalItemsInView() {
        return totalItemsInView;
    }

    public void setTotalItemsInView(Integer value) {
        this.totalItemsInView = value;
    }

    /**
     * Returns a Boolean, so using it directly in an if throws NullPointerException when the
     * attribute was absent.
     */
    public Boolean isIncludesLastItemInRange() {
        return includesLastItemInRange;
    }

    public void setIncludesLastItemInRange(Boolean value) {
        this.includesLastItemInRange = value;
    }
}

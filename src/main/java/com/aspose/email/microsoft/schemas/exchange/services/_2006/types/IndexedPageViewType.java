/*
 * Paging request given entirely as attributes: an offset measured from a base point and an
 * optional cap on how many entries are returned.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndexedPageViewType")
public class IndexedPageViewType {

    @XmlAttribute(name = "MaxEntriesReturned")
    protected Integer maxEntriesReturned;

    /**
     * Because this is a primitive int, it defaults to 0 and is always written, even if it was
     * never set.
     */
    @XmlAttribute(name = "Offset", required = true)
    protected int offset;

    @XmlAttribute(name = "BasePoint", required = true)
    protected IndexBasePointType basePoint;

    public Integer getMaxEntriesReturned() {
        return maxEntriesReturned;
    }

    /**
     * Null leaves the attribute out, so no cap is sent.
     */
    public void setMaxEntriesReturned(Integer value) {
        this.maxEntriesReturned = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    public IndexBasePointType getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(IndexBasePointType value) {
        this.basePoint = value;
    }
}

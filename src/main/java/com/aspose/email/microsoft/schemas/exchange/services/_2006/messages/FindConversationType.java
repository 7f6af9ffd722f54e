/*
 * Request body for a conversation search, with a required target folder and an optional paging
 * view. Both are plain element fields with pass-through accessors and no defaults, so a field
 * never set stays null and is left out when the request is marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindConversationType")
public class FindConversationType {

    @XmlElement(name = "IndexedPageItemView")
    protected IndexedPageViewType indexedPageItemView;

    @XmlElement(name = "ParentFolderId", required = true)
    protected TargetFolderIdType parentFolderId;

    public IndexedPageViewType getIndexedPageItemView() {
        return indexedPageItemView;
    }

    public void setIndexedPageItemView(IndexedPageViewType value) {
        this.indexedPageItemView = value;
    }

    public TargetFolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(TargetFolderIdType value) {
        this.parentFolderId = value;
    }
}

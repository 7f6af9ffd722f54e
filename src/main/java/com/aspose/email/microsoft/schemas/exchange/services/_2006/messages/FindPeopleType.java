/*
 * Request body for a people search, with a required paged view plus an optional restriction,
 * parent folder and query string. All four are plain element fields with pass-through accessors,
 * with no defaults and no lazy creation.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPeopleType")
public class FindPeopleType {

    /**
     * Marked required, yet never filled in automatically; a request marshalled without calling the
     * setter leaves the paging element out.
     */
    @XmlElement(name = "IndexedPageItemView", required = true)
    protected IndexedPageViewType indexedPageItemView;

    @XmlElement(name = "Restriction")
    protected RestrictionType restriction;

    @XmlElement(name = "ParentFolderId")
    protected TargetFolderIdType parentFolderId;

    /**
     * The query string is passed on as given, with no trimming or emptiness check.
     */
    @XmlElement(name = "QueryString")
    protected String queryString;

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

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String value) {
        this.queryString = value;
    }

    public RestrictionType getRestriction() {
        return restriction;
    }

    public void setRestriction(RestrictionType value) {
        this.restriction = value;
    }
}

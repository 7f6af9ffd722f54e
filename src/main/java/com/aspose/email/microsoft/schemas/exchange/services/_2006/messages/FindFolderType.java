/*
 * Request body for a folder search. It combines a required response shape, an optional paged view,
 * an optional restriction, required parent folder ids and a required traversal attribute. Fields
 * map straight to XML through field access. The parent ids can be given as an array, which is
 * wrapped in a new container, or as a ready container.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindFolderType")
public class FindFolderType {

    @XmlElement(name = "FolderShape", required = true)
    protected FolderResponseShapeType folderShape;

    /**
     * This single-entry XmlElements binds the field to the IndexedPageFolderView element name,
     * which differs from the field name item.
     */
    @XmlElements({
        @XmlElement(name = "IndexedPageFolderView", type = IndexedPageViewType.class)
    })
    protected IndexedPageViewType item;

    @XmlElement(name = "Restriction")
    protected RestrictionType restriction;

    @XmlElement(name = "ParentFolderIds", required = true)
    protected NonEmptyArrayOfBaseFolderIdsType parentFolderIds;

    @XmlAttribute(name = "Traversal", required = true)
    protected FolderQueryTraversalType traversal;

    public FolderResponseShapeType getFolderShape() {
        return folderShape;
    }

    public void setFolderShape(FolderResponseShapeType value) {
        this.folderShape = value;
    }

    public IndexedPageViewType getItem() {
        return item;
    }

    public void setItem(IndexedPageViewType value) {
        this.item = value;
    }

    public RestrictionType getRestriction() {
        return restriction;
    }

    public void setRestriction(RestrictionType value) {
        this.restriction = value;
    }

    /**
     * Unlike FindItemType, this getter creates no container, so it returns null until one of the
     * setters runs.
     */
    public NonEmptyArrayOfBaseFolderIdsType getParentFolderIds() {
        return parentFolderIds;
    }

    /**
     * Each call replaces earlier ids; for example, passing three ids yields a new container
     * holding exactly those three, in array order.
     */
    public void setParentFolderIds(BaseFolderIdType[] value) {
        this.parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
        this.parentFolderIds.getFolderIdOrDistinguishedFolderId().addAll(Arrays.asList(value));
    }

    public void setParentFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.parentFolderIds = value;
    }

    public FolderQueryTraversalType getTraversal() {
        return traversal;
    }

    public void setTraversal(FolderQueryTraversalType value) {
        this.traversal = value;
    }
}

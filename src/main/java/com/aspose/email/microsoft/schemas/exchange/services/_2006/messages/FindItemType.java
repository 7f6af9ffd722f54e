/*
 * Request body for an item search, with a required item shape, an optional paged view and
 * restriction, required parent folder ids and a required traversal attribute. Callers either fill
 * the parent ids through the lazily created container or replace it whole with one of two setters.
 * If the two ways are mixed, a later setter call discards ids added earlier.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemType")
public class FindItemType {

    @XmlElement(name = "ItemShape", required = true)
    protected ItemResponseShapeType itemShape;

    /**
     * Maps the generic item field to the IndexedPageItemView element; only that element name binds
     * to this field.
     */
    @XmlElements({
        @XmlElement(name = "IndexedPageItemView", type = IndexedPageViewType.class)
    })
    protected IndexedPageViewType item;

    @XmlElement(name = "Restriction")
    protected RestrictionType restriction;

    @XmlElement(name = "ParentFolderIds", required = true)
    protected NonEmptyArrayOfBaseFolderIdsType parentFolderIds;

    @XmlAttribute(name = "Traversal", required = true)
    protected ItemQueryTraversalType traversal;

    public ItemResponseShapeType getItemShape() {
        return itemShape;
    }

    public void setItemShape(ItemResponseShapeType value) {
        this.itemShape = value;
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
     * Once the container exists, each call returns the same instance, so ids added through it stay
     * in the marshalled request.
     */
    public NonEmptyArrayOfBaseFolderIdsType getParentFolderIds() {
        if (parentFolderIds == null) {
            parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
        }
        return parentFolderIds;
    }

    /**
     * Example: passing two ids builds a new container holding exactly those two, in array order,
     * even if other ids were present before.
     */
    public void setParentFolderIds(BaseFolderIdType[] value) {
        this.parentFolderIds = new NonEmptyArrayOfBaseFolderIdsType();
        this.parentFolderIds.getFolderIdOrDistinguishedFolderId().addAll(Arrays.asList(value));
    }

    public void setParentFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.parentFolderIds = value;
    }

    public ItemQueryTraversalType getTraversal() {
        return traversal;
    }

    public void setTraversal(ItemQueryTraversalType value) {
        this.traversal = value;
    }
}

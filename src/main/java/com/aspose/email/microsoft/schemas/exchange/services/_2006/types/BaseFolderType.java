/*
 * Abstract JAXB base that holds the fields shared by folder types: IDs, class, display name,
 * counts and extended properties. The subclasses FolderType, CalendarFolderType and
 * ContactsFolderType are registered through @XmlSeeAlso. The count getters turn an absent value
 * into 0, and the extended properties can be read or replaced either as a lazily created list or
 * as an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseFolderType")
@XmlSeeAlso({
    FolderType.class,
    CalendarFolderType.class,
    ContactsFolderType.class
})
public abstract class BaseFolderType {

    @XmlElement(name = "FolderId")
    protected FolderIdType folderId;

    @XmlElement(name = "ParentFolderId")
    protected FolderIdType parentFolderId;

    @XmlElement(name = "FolderClass")
    protected String folderClass;

    @XmlElement(name = "DisplayName")
    protected String displayName;

    @XmlElement(name = "TotalCount")
    protected Integer totalCount;

    @XmlElement(name = "ChildFolderCount")
    protected Integer childFolderCount;

    @XmlElement(name = "ExtendedProperty")
    protected List<ExtendedPropertyType> extendedProperty;

    public FolderIdType getFolderId() {
        return folderId;
    }

    public void setFolderId(FolderIdType value) {
        this.folderId = value;
    }

    public FolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(FolderIdType value) {
        this.parentFolderId = value;
    }

    public String getFolderClass() {
        return folderClass;
    }

    public void setFolderClass(String value) {
        this.folderClass = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    // Returns 0 when TotalCount was absent, so a 0 here cannot tell an empty folder from an
    // unreported count; the return type is Integer, but the value is never null.
    public Integer getTotalCountEx() {
        if (totalCount == null) {
            return 0;
        }
        return totalCount;
    }

    public void setTotalCount(Integer value) {
        this.totalCount = value;
    }

    // Follows the same rule as getTotalCountEx: null becomes 0.
    public Integer getChildFolderCountEx() {
        if (childFolderCount == null) {
            return 0;
        }
        return childFolderCount;
    }

    public void setChildFolderCount(Integer value) {
        this.childFolderCount = value;
    }

    public List<ExtendedPropertyType> getExtendedProperty() {
        if (extendedProperty == null) {
            extendedProperty = new ArrayList<ExtendedPropertyType>();
        }
        return this.extendedProperty;
    }

    // Copies the array into a new ArrayList, so the field is resizable and later changes to the
    // array do not show through; a null array throws NullPointerException.
    public void setExtendedProperty(ExtendedPropertyType[] value) {
        this.extendedProperty = new ArrayList<ExtendedPropertyType>(Arrays.asList(value));
    }

    // Returns a fresh array snapshot of the list, which is empty when no properties are set.
    public ExtendedPropertyType[] getExtendedPropertyArray() {
        return getExtendedProperty().toArray(new ExtendedPropertyType[0]);
    }
}

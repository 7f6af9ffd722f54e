/*
 * Holds one user's folder permission entry for XML binding: JAXB reads and writes the fields
 * directly, and the concrete subclasses listed in XmlSeeAlso add their own elements. The five
 * flags are nullable Boolean so that an unset flag can be left out of the XML. Their accessors
 * turn null into false, and the matching *Specified methods report whether a value was actually
 * present.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasePermissionType")
@XmlSeeAlso({
    PermissionType.class,
    CalendarPermissionType.class
})
public abstract class BasePermissionType {

    // required=true only shapes the schema; setUserId still accepts null, and JAXB then writes no
    // UserId element.
    @XmlElement(name = "UserId", required = true)
    protected UserIdType userId;

    @XmlElement(name = "CanCreateItems")
    protected Boolean canCreateItems;

    @XmlElement(name = "CanCreateSubFolders")
    protected Boolean canCreateSubFolders;

    @XmlElement(name = "IsFolderOwner")
    protected Boolean isFolderOwner;

    @XmlElement(name = "IsFolderVisible")
    protected Boolean isFolderVisible;

    @XmlElement(name = "IsFolderContact")
    protected Boolean isFolderContact;

    @XmlElement(name = "EditItems")
    protected PermissionActionType editItems;

    @XmlElement(name = "DeleteItems")
    protected PermissionActionType deleteItems;

    public UserIdType getUserId() {
        return userId;
    }

    public void setUserId(UserIdType value) {
        this.userId = value;
    }

    // Returns false both when the flag is false and when it was never set; call
    // canCreateItemsSpecified() to tell those two cases apart.
    public boolean canCreateItems() {
        if (canCreateItems == null) {
            return false;
        }
        return canCreateItems;
    }

    // Passing null clears the flag, so it is omitted on output and canCreateItems() reports false.
    public void setCanCreateItems(Boolean value) {
        this.canCreateItems = value;
    }

    public boolean canCreateSubFolders() {
        if (canCreateSubFolders == null) {
            return false;
        }
        return canCreateSubFolders;
    }

    public void setCanCreateSubFolders(Boolean value) {
        this.canCreateSubFolders = value;
    }

    public boolean isFolderOwner() {
        if (isFolderOwner == null) {
            return false;
        }
        return isFolderOwner;
    }

    public void setIsFolderOwner(Boolean value) {
        this.isFolderOwner = value;
    }

    public boolean isFolderVisible() {
        if (isFolderVisible == null) {
            return false;
        }
        return isFolderVisible;
    }

    public void setIsFolderVisible(Boolean value) {
        this.isFolderVisible = value;
    }

    public boolean isFolderContact() {
        if (isFolderContact == null) {
            return false;
        }
        return isFolderContact;
    }

    public void setIsFolderContact(Boolean value) {
        this.isFolderContact = value;
    }

    public PermissionActionType getEditItems() {
        return editItems;
    }

    public void setEditItems(PermissionActionType value) {
        this.editItems = value;
    }

    // True once setEditItems has stored a non-null value; setEditItems(null) makes it false again.
    public boolean getEditItemsSpecified() {
        return editItems != null;
    }

    public PermissionActionType getDeleteItems() {
        return deleteItems;
    }

    public void setDeleteItems(PermissionActionType value) {
        this.deleteItems = value;
    }

    public boolean getDeleteItemsSpecified() {
        return deleteItems != null;
    }

    // These five checks pair with the boolean getters. After setIsFolderOwner(null),
    // isFolderOwner() and isFolderOwnerSpecified() both return false. After
    // setIsFolderOwner(false), only isFolderOwnerSpecified() returns true.
    public boolean canCreateItemsSpecified() {
        return canCreateItems != null;
    }
    public boolean canCreateSubFoldersSpecified() {
        return canCreateSubFolders != null;
    }
    public boolean isFolderOwnerSpecified() {
        return isFolderOwner != null;
    }
    public boolean isFolderVisibleSpecified() {
        return isFolderVisible != null;
    }
    public boolean isFolderContactSpecified() {
        return isFolderContact != null;
    }
}

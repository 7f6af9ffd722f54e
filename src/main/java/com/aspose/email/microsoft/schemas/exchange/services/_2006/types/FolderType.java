/*
 * Folder record that adds a permission set and an optional unread count to the BaseFolderType
 * fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderType")
public class FolderType extends BaseFolderType {

    @XmlElement(name = "PermissionSet")
    protected PermissionSetType permissionSet;

    @XmlElement(name = "UnreadCount")
    protected Integer unreadCount;

    public PermissionSetType getPermissionSet() {
        return permissionSet;
    }

    public void setPermissionSet(PermissionSetType value) {
        this.permissionSet = value;
    }

    /**
     * Returns null when UnreadCount was absent, with no 0 default; getUnreadCountSpecified gives
     * the same test as a boolean.
     */
    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer value) {
        this.unreadCount = value;
    }

    public boolean getUnreadCountSpecified() {
        return unreadCount != null;
    }
}

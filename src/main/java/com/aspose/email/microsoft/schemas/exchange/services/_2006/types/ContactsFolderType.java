/*
 * Extends the base folder binding with an optional permission set of the general
 * PermissionSetType, not the calendar permission set used by the calendar folder binding. A null
 * set omits the element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactsFolderType")
public class ContactsFolderType extends BaseFolderType {

    @XmlElement(name = "PermissionSet")
    protected PermissionSetType permissionSet;

    public PermissionSetType getPermissionSet() {
        return permissionSet;
    }

    public void setPermissionSet(PermissionSetType value) {
        this.permissionSet = value;
    }
}

/*
 * Adds a permission level and a read access setting, each as a child element bound through its
 * field, to the members inherited from BasePermissionType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermissionType")
public class PermissionType extends BasePermissionType {

    /**
     * Optional; null means no ReadItems element is written.
     */
    @XmlElement(name = "ReadItems")
    protected PermissionReadAccessType readItems;

    @XmlElement(name = "PermissionLevel", required = true)
    protected PermissionLevelType permissionLevel;

    public PermissionReadAccessType getReadItems() {
        return readItems;
    }

    public void setReadItems(PermissionReadAccessType value) {
        this.readItems = value;
    }

    /**
     * Reports whether ReadItems holds a value: false until a non-null value is set.
     */
    public boolean getReadItemsSpecified() {
        return readItems != null;
    }

    public PermissionLevelType getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(PermissionLevelType value) {
        this.permissionLevel = value;
    }
}

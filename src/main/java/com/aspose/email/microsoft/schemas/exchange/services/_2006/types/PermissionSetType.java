/*
 * Wraps an optional Permissions child element holding an ArrayOfPermissionsType; JAXB fills and
 * reads the field, and a null value writes no child.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermissionSetType")
public class PermissionSetType {

    @XmlElement(name = "Permissions")
    protected ArrayOfPermissionsType permissions;

    public ArrayOfPermissionsType getPermissions() {
        return permissions;
    }

    public void setPermissions(ArrayOfPermissionsType value) {
        this.permissions = value;
    }
}

/*
 * Wraps repeated Permission elements in a list created on the first getter call; there is no
 * setter, so content changes go through the returned list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPermissionsType")
public class ArrayOfPermissionsType {

    @XmlElement(name = "Permission")
    protected List<PermissionType> permission;

    public List<PermissionType> getPermission() {
        if (permission == null) {
            permission = new ArrayList<PermissionType>();
        }
        return this.permission;
    }
}

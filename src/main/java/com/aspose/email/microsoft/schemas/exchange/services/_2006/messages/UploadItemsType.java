/*
 * JAXB-bound UploadItems request that wraps one required Items element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItemsType")
public class UploadItemsType {

    @XmlElement(name = "Items", required = true)
    protected NonEmptyArrayOfUploadItemsType items;

    /**
     * Unlike the list getters in this package, this returns null until the field is set or
     * unmarshalled, and it never creates an empty container.
     */
    public NonEmptyArrayOfUploadItemsType getItems() {
        return items;
    }

    public void setItems(NonEmptyArrayOfUploadItemsType value) {
        this.items = value;
    }
}

/*
 * Wraps a list of upload entries written as Item elements. The list is created on first access and
 * filled through the reference the getter returns.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfUploadItemsType")
public class NonEmptyArrayOfUploadItemsType {

    @XmlElement(name = "Item")
    protected List<UploadItemType> item;

    public List<UploadItemType> getItem() {
        if (item == null) {
            item = new ArrayList<UploadItemType>();
        }
        return this.item;
    }
}

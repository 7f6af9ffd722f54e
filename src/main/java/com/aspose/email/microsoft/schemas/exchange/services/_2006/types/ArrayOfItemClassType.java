/*
 * Wraps repeated ItemClass string elements in a list that the getter creates on first use and
 * returns live for callers to fill.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfItemClassType")
public class ArrayOfItemClassType {

    @XmlElement(name = "ItemClass")
    protected List<String> itemClass;

    public List<String> getItemClass() {
        if (itemClass == null) {
            itemClass = new ArrayList<String>();
        }
        return this.itemClass;
    }
}

/*
 * Abstract base of item field changes; @XmlSeeAlso makes JAXB bind the append, set and delete
 * subclasses along with it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemChangeDescriptionType")
@XmlSeeAlso({
    AppendToItemFieldType.class,
    SetItemFieldType.class,
    DeleteItemFieldType.class
})
public abstract class ItemChangeDescriptionType extends ChangeDescriptionType {
}

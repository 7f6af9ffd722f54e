/*
 * Abstract JAXB base for item identifiers with no members; @XmlSeeAlso binds its four ID
 * subclasses for polymorphic reading.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseItemIdType")
@XmlSeeAlso({
    ItemIdType.class,
    OccurrenceItemIdType.class,
    RecurringMasterItemIdType.class,
    RequestAttachmentIdType.class
})
public abstract class BaseItemIdType {
}

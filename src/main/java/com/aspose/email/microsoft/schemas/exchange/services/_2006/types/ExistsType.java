/*
 * Search condition that names one property path and adds it to the SearchExpressionType base. The
 * path is held as a JAXBElement, and that element's name records which of the three path forms was
 * used.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistsType")
public class ExistsType extends SearchExpressionType {

    /**
     * The element name comes from the JAXBElement rather than from the field, so setItem needs a
     * wrapper built with one of these three names in this namespace; a bare path object cannot be
     * stored here.
     */
    @XmlElementRefs({
        @XmlElementRef(name = "FieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "IndexedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ExtendedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected JAXBElement<? extends BasePathToElementType> item;

    public JAXBElement<? extends BasePathToElementType> getItem() {
        return item;
    }

    public void setItem(JAXBElement<? extends BasePathToElementType> value) {
        this.item = value;
    }
}

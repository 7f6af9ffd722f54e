/*
 * Abstract JAXB base for alternate-ID types that holds only the required Format attribute;
 * @XmlSeeAlso registers AlternateIdType so JAXB knows the concrete subclass.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlternateIdBaseType")
@XmlSeeAlso({
    AlternateIdType.class
})
public abstract class AlternateIdBaseType {

    @XmlAttribute(name = "Format", required = true)
    protected IdFormatType format;

    public IdFormatType getFormat() {
        return format;
    }

    public void setFormat(IdFormatType value) {
        this.format = value;
    }
}

/*
 * Identifies a phone call by one required Id attribute, stored as an opaque string and bound by
 * JAXB through the field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneCallIdType")
public class PhoneCallIdType {

    @XmlAttribute(name = "Id", required = true)
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}

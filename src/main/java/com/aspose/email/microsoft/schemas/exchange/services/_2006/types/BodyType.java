/*
 * Binds a body element whose text content is the body string and whose required BodyType attribute
 * gives its format, one of the BodyTypeType constants.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyType")
public class BodyType {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "BodyType", required = true)
    protected BodyTypeType bodyType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BodyTypeType getBodyType() {
        return bodyType;
    }

    public void setBodyType(BodyTypeType value) {
        this.bodyType = value;
    }

    /**
     * Same effect as setBodyType; both overwrite the single bodyType field.
     */
    public void setBodyType1(BodyTypeType value) {
        this.bodyType = value;
    }
}

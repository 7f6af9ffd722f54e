/*
 * Carries one constant in the required Value attribute rather than as element text, so the string
 * appears as Value="..." on the element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstantValueType")
public class ConstantValueType {

    @XmlAttribute(name = "Value", required = true)
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

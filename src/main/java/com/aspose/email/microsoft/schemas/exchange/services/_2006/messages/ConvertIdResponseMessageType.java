/*
 * Adds one optional AlternateId element to the base response message, stored and returned
 * unchanged; it stays null when the element is absent.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertIdResponseMessageType")
public class ConvertIdResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "AlternateId")
    protected AlternateIdBaseType alternateId;

    public AlternateIdBaseType getAlternateId() {
        return alternateId;
    }

    public void setAlternateId(AlternateIdBaseType value) {
        this.alternateId = value;
    }
}

/*
 * Holds one optional Message string, which JAXB binds as a child element of the same name. A null
 * message is left out when the object is written.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyBody")
public class ReplyBody {

    @XmlElement(name = "Message")
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}

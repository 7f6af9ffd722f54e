/*
 * Response message that extends ResponseMessageType with one optional DLExpansion element; the
 * field stays null when the element is absent, and the getter returns that null rather than an
 * empty container.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpandDLResponseMessageType")
public class ExpandDLResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "DLExpansion")
    protected ArrayOfDLExpansionType dlExpansion;

    public ArrayOfDLExpansionType getDLExpansion() {
        return dlExpansion;
    }

    public void setDLExpansion(ArrayOfDLExpansionType value) {
        this.dlExpansion = value;
    }
}

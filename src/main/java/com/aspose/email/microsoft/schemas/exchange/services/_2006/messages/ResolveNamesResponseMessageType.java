/*
 * Response message that adds an optional ResolutionSet element to the inherited message text,
 * response code and response class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveNamesResponseMessageType")
public class ResolveNamesResponseMessageType extends ResponseMessageType {

    /**
     * Null omits ResolutionSet. The setter keeps the given object by reference.
     */
    @XmlElement(name = "ResolutionSet")
    protected ArrayOfResolutionType resolutionSet;

    public ArrayOfResolutionType getResolutionSet() {
        return resolutionSet;
    }

    public void setResolutionSet(ArrayOfResolutionType value) {
        this.resolutionSet = value;
    }
}

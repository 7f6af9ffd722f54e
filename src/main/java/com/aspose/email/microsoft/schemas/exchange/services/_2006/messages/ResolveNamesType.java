/*
 * Request that holds the entry text to resolve as an element and a ReturnFullContactData flag as
 * an attribute.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveNamesType")
public class ResolveNamesType {

    @XmlElement(name = "UnresolvedEntry", required = true)
    protected String unresolvedEntry;

    /**
     * Because the flag is a primitive, the attribute is always written, as false when never set,
     * so it cannot be omitted.
     */
    @XmlAttribute(name = "ReturnFullContactData", required = true)
    protected boolean returnFullContactData;

    public String getUnresolvedEntry() {
        return unresolvedEntry;
    }

    public void setUnresolvedEntry(String value) {
        this.unresolvedEntry = value;
    }

    public boolean getReturnFullContactData() {
        return returnFullContactData;
    }

    public void setReturnFullContactData(boolean value) {
        this.returnFullContactData = value;
    }
}

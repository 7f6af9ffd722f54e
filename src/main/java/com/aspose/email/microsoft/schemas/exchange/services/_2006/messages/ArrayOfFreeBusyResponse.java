/*
 * JAXB-bound list of free/busy responses, one FreeBusyResponse element each, kept in document
 * order.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFreeBusyResponse")
public class ArrayOfFreeBusyResponse {

    @XmlElement(name = "FreeBusyResponse")
    protected List<FreeBusyResponseType> freeBusyResponse;

    public List<FreeBusyResponseType> getFreeBusyResponse() {
        // The list is created on first access, so callers and JAXB share one list that is never
        // null.
        if (freeBusyResponse == null) {
            freeBusyResponse = new ArrayList<FreeBusyResponseType>();
        }
        return this.freeBusyResponse;
    }

    /**
     * Counts through the getter, so an unset list is created empty and the result is 0.
     */
    public int size() {
        return getFreeBusyResponse().size();
    }
}

/*
 * Wraps a list of string identifiers written as Id elements. The getter creates the list on first
 * use, and callers fill it through the returned reference.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfTimeZoneIdType")
public class NonEmptyArrayOfTimeZoneIdType {

    @XmlElement(name = "Id")
    protected List<String> id;

    public List<String> getId() {
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
    }
}

/*
 * Extends ResponseMessageType with one optional People container; the accessors pass the reference
 * through, and the getter yields null when the response carried no People element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPeopleResponseMessageType")
public class FindPeopleResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "People")
    protected ArrayOfPeopleType people;

    public ArrayOfPeopleType getPeople() {
        return people;
    }

    public void setPeople(ArrayOfPeopleType value) {
        this.people = value;
    }
}

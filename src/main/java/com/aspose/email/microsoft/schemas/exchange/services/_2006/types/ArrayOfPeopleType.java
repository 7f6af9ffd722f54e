/*
 * Wraps repeated Persona elements; the getter creates the list lazily, so callers can add entries
 * without first checking for null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPeopleType")
public class ArrayOfPeopleType {

    @XmlElement(name = "Persona")
    protected List<PersonaType> persona;

    public List<PersonaType> getPersona() {
        if (persona == null) {
            persona = new ArrayList<PersonaType>();
        }
        return this.persona;
    }
}

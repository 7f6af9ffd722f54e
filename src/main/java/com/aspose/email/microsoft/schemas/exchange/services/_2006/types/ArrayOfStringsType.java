/*
 * Wraps repeated String elements as a list of Java strings, created on the first getter call and
 * returned live for reading and adding.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfStringsType")
public class ArrayOfStringsType {

    @XmlElement(name = "String")
    protected List<String> string;

    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }
}

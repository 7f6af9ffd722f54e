/*
 * Wraps a list of string values, each written as a Value element. The getter creates the list
 * lazily, and setItems replaces it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPropertyValuesType")
public class NonEmptyArrayOfPropertyValuesType {

    @XmlElement(name = "Value")
    protected List<String> value;

    public List<String> getValue() {
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

    /**
     * Copies the array into a new list. A null array throws NullPointerException.
     */
    public void setItems(String[] value) {
        this.value = new ArrayList<String>(Arrays.asList(value));
    }
}

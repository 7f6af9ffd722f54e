/*
 * Pairs a required extended field path with either one Value string or a Values list. Both forms
 * share a single item field, so only one of them can be present at a time.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedPropertyType")
public class ExtendedPropertyType {

    @XmlElement(name = "ExtendedFieldURI", required = true)
    protected PathToExtendedFieldType extendedFieldURI;

    /**
     * The runtime class of item picks the element: a String marshals as Value, and a
     * NonEmptyArrayOfPropertyValuesType marshals as Values.
     */
    @XmlElements({
        @XmlElement(name = "Value", type = String.class),
        @XmlElement(name = "Values", type = NonEmptyArrayOfPropertyValuesType.class)
    })
    protected Object item;

    public PathToExtendedFieldType getExtendedFieldURI() {
        return extendedFieldURI;
    }

    public void setExtendedFieldURI(PathToExtendedFieldType value) {
        this.extendedFieldURI = value;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object value) {
        this.item = value;
    }

    /**
     * Stores a single string and replaces any Values list that was set before.
     */
    public void setValue(String value) {
        this.item = value;
    }
}

/*
 * Abstract base for search expressions that join several child expressions into one. @XmlSeeAlso
 * makes JAXB aware of the And and Or subclasses when only this base is bound. The children sit in
 * one list that the getter creates on demand and that setItems replaces wholesale.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultipleOperandBooleanExpressionType")
@XmlSeeAlso({
    AndType.class,
    OrType.class
})
public abstract class MultipleOperandBooleanExpressionType extends SearchExpressionType {

    // On reading, each child element's name picks the class to build. On writing, each entry's
    // runtime class picks the element name, and list order is kept.
    @XmlElements({
        @XmlElement(name = "Exists", type = ExistsType.class),
        @XmlElement(name = "IsEqualTo", type = IsEqualToType.class),
        @XmlElement(name = "IsGreaterThan", type = IsGreaterThanType.class),
        @XmlElement(name = "IsGreaterThanOrEqualTo", type = IsGreaterThanOrEqualToType.class),
        @XmlElement(name = "IsLessThan", type = IsLessThanType.class),
        @XmlElement(name = "IsLessThanOrEqualTo", type = IsLessThanOrEqualToType.class),
        @XmlElement(name = "Contains", type = ContainsExpressionType.class),
        @XmlElement(name = "Not", type = NotType.class),
        @XmlElement(name = "And", type = AndType.class),
        @XmlElement(name = "Or", type = OrType.class)
    })
    protected List<SearchExpressionType> existsOrExcludesOrIsEqualTo;

    public List<SearchExpressionType> getExistsOrExcludesOrIsEqualTo() {
        if (existsOrExcludesOrIsEqualTo == null) {
            existsOrExcludesOrIsEqualTo = new ArrayList<SearchExpressionType>();
        }
        return this.existsOrExcludesOrIsEqualTo;
    }

    // Copies the array into a new list, so later changes to the array are not seen here. A null
    // array throws NullPointerException and leaves the field unchanged.
    public void setItems(SearchExpressionType[] value) {
        this.existsOrExcludesOrIsEqualTo = new ArrayList<SearchExpressionType>(Arrays.asList(value));
    }
}

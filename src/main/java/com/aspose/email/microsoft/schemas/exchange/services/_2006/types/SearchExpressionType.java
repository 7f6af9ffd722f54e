/*
 * Abstract JAXB base for search-filter expressions; @XmlSeeAlso registers the five listed
 * subclasses with the binding context whenever this type is loaded.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchExpressionType")
@XmlSeeAlso({
    MultipleOperandBooleanExpressionType.class,
    NotType.class,
    ExistsType.class,
    ContainsExpressionType.class,
    TwoOperandExpressionType.class
})
public abstract class SearchExpressionType {
}

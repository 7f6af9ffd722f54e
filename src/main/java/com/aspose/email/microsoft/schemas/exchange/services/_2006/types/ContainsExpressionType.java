/*
 * Binds a contains filter made of one property path, a required constant, and optional mode and
 * comparison attributes that say how the constant is matched. Because it extends
 * SearchExpressionType, it can be passed wherever that type is expected.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainsExpressionType")
public class ContainsExpressionType extends SearchExpressionType {

    /**
     * Held as a JAXBElement because the element name picks the choice: FieldURI, IndexedFieldURI
     * or ExtendedFieldURI. Unlike ChangeDescriptionType, this class has no setter that wraps a
     * bare path, so callers must build the JAXBElement themselves.
     */
    @XmlElementRefs({
        @XmlElementRef(name = "FieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "IndexedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ExtendedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected JAXBElement<? extends BasePathToElementType> item;

    /**
     * The constant's text travels in its Value attribute; see ConstantValueType.
     */
    @XmlElement(name = "Constant", required = true)
    protected ConstantValueType constant;

    /**
     * Both attributes are optional: a null mode or comparison is omitted, and this class supplies
     * no default for either.
     */
    @XmlAttribute(name = "ContainmentMode")
    protected ContainmentModeType containmentMode;

    @XmlAttribute(name = "ContainmentComparison")
    protected ContainmentComparisonType containmentComparison;

    public JAXBElement<? extends BasePathToElementType> getItem() {
        return item;
    }

    public void setItem(JAXBElement<? extends BasePathToElementType> value) {
        this.item = value;
    }

    public ConstantValueType getConstant() {
        return constant;
    }

    public void setConstant(ConstantValueType value) {
        this.constant = value;
    }

    public ContainmentModeType getContainmentMode() {
        return containmentMode;
    }

    public void setContainmentMode(ContainmentModeType value) {
        this.containmentMode = value;
    }

    public ContainmentComparisonType getContainmentComparison() {
        return containmentComparison;
    }

    public void setContainmentComparison(ContainmentComparisonType value) {
        this.containmentComparison = value;
    }
}

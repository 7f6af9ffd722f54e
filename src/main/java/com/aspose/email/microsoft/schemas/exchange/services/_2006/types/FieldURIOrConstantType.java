/*
 * Holds one operand, either a constant or one of three field path forms, in a single item field
 * whose runtime class selects the XML element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldURIOrConstantType")
public class FieldURIOrConstantType {

    @XmlElements({
        @XmlElement(name = "Constant", type = ConstantValueType.class),
        @XmlElement(name = "FieldURI", type = PathToUnindexedFieldType.class),
        @XmlElement(name = "IndexedFieldURI", type = PathToIndexedFieldType.class),
        @XmlElement(name = "ExtendedFieldURI", type = PathToExtendedFieldType.class)
    })
    protected Object item;

    public Object getItem() {
        return item;
    }

    public void setItem(Object value) {
        this.item = value;
    }

    /**
     * Replaces whatever operand was stored before, including a field path.
     */
    public void setConstant(ConstantValueType value) {
        this.item = value;
    }
    /**
     * Returns null rather than throwing when item holds a path or is unset, so callers must check
     * the result.
     */
    public ConstantValueType getConstant() {
        return item instanceof ConstantValueType ? (ConstantValueType) item : null;
    }
}

/*
 * Names a field by a single required FieldURI attribute holding an enum constant, which JAXB maps
 * through the field directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToUnindexedFieldType")
public class PathToUnindexedFieldType extends BasePathToElementType {

    @XmlAttribute(name = "FieldURI", required = true)
    protected UnindexedFieldURIType fieldURI;

    public UnindexedFieldURIType getFieldURI() {
        return fieldURI;
    }

    public void setFieldURI(UnindexedFieldURIType value) {
        this.fieldURI = value;
    }
}

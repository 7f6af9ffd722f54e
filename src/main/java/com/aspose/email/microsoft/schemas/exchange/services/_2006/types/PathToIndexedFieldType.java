/*
 * Points at one entry of a dictionary field, using two required XML attributes: the field URI enum
 * and a string index within it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToIndexedFieldType")
public class PathToIndexedFieldType extends BasePathToElementType {

    @XmlAttribute(name = "FieldURI", required = true)
    protected DictionaryURIType fieldURI;

    /**
     * Kept as a plain String; no format is checked here.
     */
    @XmlAttribute(name = "FieldIndex", required = true)
    protected String fieldIndex;

    public DictionaryURIType getFieldURI() {
        return fieldURI;
    }

    public void setFieldURI(DictionaryURIType value) {
        this.fieldURI = value;
    }

    public String getFieldIndex() {
        return fieldIndex;
    }

    public void setFieldIndex(String value) {
        this.fieldIndex = value;
    }
}

/*
 * Describes a path to an extended property as XML attributes: a required PropertyType plus an
 * optional set id, set name, tag, property name and numeric id. JAXB reads and writes the fields
 * directly, so the getters and setters serve callers only. Two Specified methods report whether an
 * optional attribute holds a value, by testing the field for null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToExtendedFieldType")
public class PathToExtendedFieldType extends BasePathToElementType {

    @XmlAttribute(name = "DistinguishedPropertySetId")
    protected DistinguishedPropertySetType distinguishedPropertySetId;

    @XmlAttribute(name = "PropertySetId")
    protected String propertySetId;

    @XmlAttribute(name = "PropertyTag")
    protected String propertyTag;

    @XmlAttribute(name = "PropertyName")
    protected String propertyName;

    /**
     * Boxed Integer so that null means the attribute is absent; 0 is a real value and is written
     * out.
     */
    @XmlAttribute(name = "PropertyId")
    protected Integer propertyId;

    /**
     * Marked required for the schema mapping; nothing in this class checks that it was set.
     */
    @XmlAttribute(name = "PropertyType", required = true)
    protected MapiPropertyTypeType propertyType;

    public DistinguishedPropertySetType getDistinguishedPropertySetId() {
        return distinguishedPropertySetId;
    }

    public void setDistinguishedPropertySetId(DistinguishedPropertySetType value) {
        this.distinguishedPropertySetId = value;
    }

    /**
     * True once a non-null set id is assigned; setting null turns it back to false.
     */
    public boolean getDistinguishedPropertySetIdSpecified() {
        return distinguishedPropertySetId != null;
    }

    public String getPropertySetId() {
        return propertySetId;
    }

    public void setPropertySetId(String value) {
        this.propertySetId = value;
    }

    public String getPropertyTag() {
        return propertyTag;
    }

    public void setPropertyTag(String value) {
        this.propertyTag = value;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String value) {
        this.propertyName = value;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Integer value) {
        this.propertyId = value;
    }

    public boolean getPropertyIdSpecified() {
        return propertyId != null;
    }

    public MapiPropertyTypeType getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(MapiPropertyTypeType value) {
        this.propertyType = value;
    }
}

/*
 * States which folder properties a response should carry: a required base shape plus optional
 * extra property paths.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderResponseShapeType")
public class FolderResponseShapeType {

    @XmlElement(name = "BaseShape", required = true)
    protected DefaultShapeNamesType baseShape;

    @XmlElement(name = "AdditionalProperties")
    protected NonEmptyArrayOfPathsToElementType additionalProperties;

    public DefaultShapeNamesType getBaseShape() {
        return baseShape;
    }

    public void setBaseShape(DefaultShapeNamesType value) {
        this.baseShape = value;
    }

    public NonEmptyArrayOfPathsToElementType getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(NonEmptyArrayOfPathsToElementType value) {
        this.additionalProperties = value;
    }

    /**
     * Builds a new path container that replaces any earlier one, then appends the result of
     * ObjectFactory.getFactoryPath for each path in array order. A null array throws
     * NullPointerException when the loop starts.
     */
    public void setAdditionalProperties(BasePathToElementType[] value) {
        this.additionalProperties = new NonEmptyArrayOfPathsToElementType();
        for (BasePathToElementType path : value) {
            this.additionalProperties.getPath().add(ObjectFactory.getFactoryPath(path));
        }
    }
}

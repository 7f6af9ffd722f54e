/*
 * Holds a list of property paths, each kept as a JAXBElement so the element name travels with the
 * value. ObjectFactory.getFactoryPath builds such a wrapper from a path's runtime class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPathsToElementType")
public class NonEmptyArrayOfPathsToElementType {

    @XmlElementRefs({
        @XmlElementRef(name = "FieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "IndexedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ExtendedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends BasePathToElementType>> path;

    /**
     * Created on first call and returned live, so entries are added through this reference.
     */
    public List<JAXBElement<? extends BasePathToElementType>> getPath() {
        if (path == null) {
            path = new ArrayList<JAXBElement<? extends BasePathToElementType>>();
        }
        return this.path;
    }
}

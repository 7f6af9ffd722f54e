/*
 * Base binding for a single change description, which names the changed property through one path
 * element. Its item and folder subclasses are registered with JAXB through XmlSeeAlso.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeDescriptionType")
@XmlSeeAlso({
    ItemChangeDescriptionType.class,
    FolderChangeDescriptionType.class
})
public abstract class ChangeDescriptionType {

    // The path is held as a JAXBElement because the element's name decides which of the three
    // choices is written: FieldURI, IndexedFieldURI or ExtendedFieldURI. The wrapped value alone
    // cannot make that choice.
    @XmlElementRefs({
        @XmlElementRef(name = "FieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "IndexedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ExtendedFieldURI", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected JAXBElement<? extends BasePathToElementType> path;

    public JAXBElement<? extends BasePathToElementType> getPath() {
        return path;
    }

    public void setPath(JAXBElement<? extends BasePathToElementType> value) {
        this.path = value;
    }

    // Convenience for callers holding a bare path object: ObjectFactory.getFactoryPath supplies
    // the JAXBElement wrapper, and whatever it returns replaces the current path.
    public void setItem(BasePathToElementType value) {
        this.path = ObjectFactory.getFactoryPath(value);
    }
}

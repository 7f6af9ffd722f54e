/*
 * Keeps item sync changes as one ordered list of JAXBElements named Create, Update, Delete or
 * ReadFlagChange. getItems and getItemsElementName read values and names from that list by
 * position.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsChangesType")
public class SyncFolderItemsChangesType {

    /**
     * Wrapping each entry in a JAXBElement keeps its element name next to its value, and
     * getItemsElementName exposes that name.
     */
    @XmlElementRefs({
        @XmlElementRef(name = "Create", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Update", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Delete", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ReadFlagChange", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends Object>> content;

    /**
     * Creates the list on first use and returns it live; adding to it is how entries are queued
     * for marshalling.
     */
    public List<JAXBElement<? extends Object>> getContent() {
        if (content == null) {
            content = new ArrayList<JAXBElement<? extends Object>>();
        }
        return this.content;
    }

    public List<Object> getItems() {
        List<Object> result = new ArrayList<Object>();
        for (JAXBElement<?> e : getContent()) {
            result.add(e.getValue());
        }
        return result;
    }

    /**
     * getItems(i) and getItemsElementName(i) index the same list, so position 2 gives both a value
     * and its name, for example a Delete value together with "Delete".
     */
    public Object getItems(int index) {
        return getContent().get(index).getValue();
    }

    public String getItemsElementName(int index) {
        return getContent().get(index).getName().getLocalPart();
    }
}

/*
 * Identifies an item by a required Id and an optional ChangeKey, both written as XML attributes
 * rather than child elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemIdType")
public class ItemIdType extends BaseItemIdType {

    /**
     * Marked required for the schema, but the setter accepts null, so setting it is left to the
     * caller.
     */
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    @XmlAttribute(name = "ChangeKey")
    protected String changeKey;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getChangeKey() {
        return changeKey;
    }

    public void setChangeKey(String value) {
        this.changeKey = value;
    }
}

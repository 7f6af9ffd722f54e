/*
 * Request body that pairs an item id with a dial string. JAXB reads and writes both fields
 * directly, so the accessors only store and return values.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlayOnPhoneType")
public class PlayOnPhoneType {

    /**
     * Neither setter checks for null, so the required flag is not enforced by this class.
     */
    @XmlElement(name = "ItemId", required = true)
    protected ItemIdType itemId;

    @XmlElement(name = "DialString", required = true)
    protected String dialString;

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public String getDialString() {
        return dialString;
    }

    public void setDialString(String value) {
        this.dialString = value;
    }
}

/*
 * One dictionary entry, written as an element whose text content is the address and whose required
 * Key attribute names the slot.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImAddressDictionaryEntryType")
public class ImAddressDictionaryEntryType {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "Key", required = true)
    protected ImAddressKeyType key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ImAddressKeyType getKey() {
        return key;
    }

    public void setKey(ImAddressKeyType value) {
        this.key = value;
    }
}

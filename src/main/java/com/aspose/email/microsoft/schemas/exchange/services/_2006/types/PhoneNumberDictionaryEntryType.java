/*
 * Holds one keyed phone number. The number is the element's text content via @XmlValue, and the
 * key is a required Key attribute, so key MOBILE_PHONE is written as Key="MobilePhone".
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneNumberDictionaryEntryType")
public class PhoneNumberDictionaryEntryType {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "Key", required = true)
    protected PhoneNumberKeyType key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PhoneNumberKeyType getKey() {
        return key;
    }

    public void setKey(PhoneNumberKeyType value) {
        this.key = value;
    }
}

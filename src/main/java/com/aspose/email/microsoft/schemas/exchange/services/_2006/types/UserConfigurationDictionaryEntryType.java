/*
 * One key/value pair of a user-configuration dictionary, bound with JAXB field access. Key and
 * value share the typed-object shape, which names a value kind and carries the values as strings.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionaryEntryType")
public class UserConfigurationDictionaryEntryType {

    @XmlElement(name = "DictionaryKey", required = true)
    protected UserConfigurationDictionaryObjectType dictionaryKey;

    /**
     * Because the element is nillable, JAXB writes a null value as an empty element marked xsi:nil
     * instead of leaving it out, so an entry without a value still appears.
     */
    @XmlElement(name = "DictionaryValue", required = true, nillable = true)
    protected UserConfigurationDictionaryObjectType dictionaryValue;

    public UserConfigurationDictionaryObjectType getDictionaryKey() {
        return dictionaryKey;
    }

    public void setDictionaryKey(UserConfigurationDictionaryObjectType value) {
        this.dictionaryKey = value;
    }

    public UserConfigurationDictionaryObjectType getDictionaryValue() {
        return dictionaryValue;
    }

    public void setDictionaryValue(UserConfigurationDictionaryObjectType value) {
        this.dictionaryValue = value;
    }
}

/*
 * One stored user configuration: its required name, an optional ItemId and up to three payload
 * forms, namely a typed dictionary, XML data and binary data. Each optional element is left out by
 * JAXB when its field is null, and plain accessors connect the fields to callers.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationType")
public class UserConfigurationType {

    @XmlElement(name = "UserConfigurationName", required = true)
    protected UserConfigurationNameType userConfigurationName;

    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    @XmlElement(name = "Dictionary")
    protected UserConfigurationDictionaryType dictionary;

    /**
     * Both byte arrays are written as base64 text by JAXB default. The accessors share the array
     * object with the caller rather than copying it.
     */
    @XmlElement(name = "XmlData")
    protected byte[] xmlData;

    @XmlElement(name = "BinaryData")
    protected byte[] binaryData;

    public UserConfigurationNameType getUserConfigurationName() {
        return userConfigurationName;
    }

    public void setUserConfigurationName(UserConfigurationNameType value) {
        this.userConfigurationName = value;
    }

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public UserConfigurationDictionaryType getDictionary() {
        return dictionary;
    }

    public void setDictionary(UserConfigurationDictionaryType value) {
        this.dictionary = value;
    }

    public byte[] getXmlData() {
        return xmlData;
    }

    public void setXmlData(byte[] value) {
        this.xmlData = value;
    }

    public byte[] getBinaryData() {
        return binaryData;
    }

    public void setBinaryData(byte[] value) {
        this.binaryData = value;
    }
}

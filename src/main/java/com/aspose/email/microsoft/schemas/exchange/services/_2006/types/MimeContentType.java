/*
 * Maps one XML element whose text content is held in value and whose CharacterSet attribute is
 * held in characterSet. The accessors only read and replace these two fields, with no checks or
 * conversion.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MimeContentType")
public class MimeContentType {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "CharacterSet")
    protected String characterSet;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String value) {
        this.characterSet = value;
    }
}

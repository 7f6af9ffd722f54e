/*
 * Holds a repeated list of Entry elements bound field by field, and creates that list on first
 * access so callers never get a null list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressDictionaryType")
public class EmailAddressDictionaryType {

    @XmlElement(name = "Entry")
    protected List<EmailAddressDictionaryEntryType> entry;

    /**
     * Returns the live list, so anything added through it is what gets marshalled.
     */
    public List<EmailAddressDictionaryEntryType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<EmailAddressDictionaryEntryType>();
        }
        return this.entry;
    }

    public void add(EmailAddressDictionaryEntryType value) {
        getEntry().add(value);
    }
}

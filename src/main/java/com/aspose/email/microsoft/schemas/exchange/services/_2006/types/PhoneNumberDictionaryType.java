/*
 * Collects phone number entries as repeated Entry child elements, in a list created on first
 * access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneNumberDictionaryType")
public class PhoneNumberDictionaryType {

    @XmlElement(name = "Entry")
    protected List<PhoneNumberDictionaryEntryType> entry;

    public List<PhoneNumberDictionaryEntryType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<PhoneNumberDictionaryEntryType>();
        }
        return this.entry;
    }

    /**
     * Goes through getEntry so the list exists first; duplicates, including repeated keys, are
     * appended rather than merged.
     */
    public void add(PhoneNumberDictionaryEntryType value) {
        getEntry().add(value);
    }
}

/*
 * Holds physical address entries as repeated Entry elements, in a list that getEntry creates on
 * first use.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalAddressDictionaryType")
public class PhysicalAddressDictionaryType {

    @XmlElement(name = "Entry")
    protected List<PhysicalAddressDictionaryEntryType> entry;

    public List<PhysicalAddressDictionaryEntryType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<PhysicalAddressDictionaryEntryType>();
        }
        return this.entry;
    }

    /**
     * Appends through getEntry, so it works before any read; nothing stops two entries from having
     * the same key.
     */
    public void add(PhysicalAddressDictionaryEntryType value) {
        getEntry().add(value);
    }
}

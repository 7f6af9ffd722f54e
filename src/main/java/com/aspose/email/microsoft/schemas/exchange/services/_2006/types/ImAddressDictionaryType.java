/*
 * List of Entry elements, each an instant messaging address with its key, created on first access
 * so getEntry never returns null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImAddressDictionaryType")
public class ImAddressDictionaryType {

    @XmlElement(name = "Entry")
    protected List<ImAddressDictionaryEntryType> entry;

    public List<ImAddressDictionaryEntryType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<ImAddressDictionaryEntryType>();
        }
        return this.entry;
    }

    /**
     * Appends without checking keys, so two entries with the same key are both kept and both
     * marshalled.
     */
    public void add(ImAddressDictionaryEntryType value) {
        getEntry().add(value);
    }
}

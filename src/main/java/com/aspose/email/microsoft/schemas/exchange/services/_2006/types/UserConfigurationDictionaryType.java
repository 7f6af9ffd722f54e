/*
 * Holds the dictionary of a user configuration as an ordered list of entries, one DictionaryEntry
 * element each; duplicate keys are not checked.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationDictionaryType")
public class UserConfigurationDictionaryType {

    @XmlElement(name = "DictionaryEntry")
    protected List<UserConfigurationDictionaryEntryType> dictionaryEntry;

    /**
     * Made empty on first access and returned live; callers add entries to it directly.
     */
    public List<UserConfigurationDictionaryEntryType> getDictionaryEntry() {
        if (dictionaryEntry == null) {
            dictionaryEntry = new ArrayList<UserConfigurationDictionaryEntryType>();
        }
        return this.dictionaryEntry;
    }
}

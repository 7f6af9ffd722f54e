/*
 * Wraps repeated SearchableMailbox elements; the getter creates the list on the first call and
 * returns the same live list afterwards, so callers add entries to it directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSearchableMailboxesType")
public class ArrayOfSearchableMailboxesType {

    @XmlElement(name = "SearchableMailbox")
    protected List<SearchableMailboxType> searchableMailbox;

    public List<SearchableMailboxType> getSearchableMailbox() {
        if (searchableMailbox == null) {
            searchableMailbox = new ArrayList<SearchableMailboxType>();
        }
        return this.searchableMailbox;
    }
}

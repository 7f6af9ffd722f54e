/*
 * Request body for GetSearchableMailboxes with one optional SearchFilter string. Leaving it null
 * omits the element from the marshalled request. ObjectFactory.createGetSearchableMailboxes turns
 * an instance into the root element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSearchableMailboxesType")
public class GetSearchableMailboxesType {

    @XmlElement(name = "SearchFilter")
    protected String searchFilter;

    public String getSearchFilter() {
        return searchFilter;
    }

    public void setSearchFilter(String value) {
        this.searchFilter = value;
    }
}

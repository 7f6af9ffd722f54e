/*
 * Wraps a list of internet header entries, each mapped to an InternetMessageHeader element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfInternetHeadersType")
public class NonEmptyArrayOfInternetHeadersType {

    @XmlElement(name = "InternetMessageHeader")
    protected List<InternetHeaderType> internetMessageHeader;

    public List<InternetHeaderType> getInternetMessageHeader() {
        if (internetMessageHeader == null) {
            internetMessageHeader = new ArrayList<InternetHeaderType>();
        }
        return this.internetMessageHeader;
    }

    /**
     * Counts through the getter, so a fresh instance creates an empty list and reports 0 instead
     * of failing on the null field.
     */
    public int size() {
        return getInternetMessageHeader().size();
    }
}

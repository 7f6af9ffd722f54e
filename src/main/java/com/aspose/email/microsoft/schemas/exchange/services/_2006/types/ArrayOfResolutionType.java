/*
 * Wraps repeated Resolution elements; the first getter call creates the list, and it is returned
 * live so callers add to it directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfResolutionType")
public class ArrayOfResolutionType {

    @XmlElement(name = "Resolution")
    protected List<ResolutionType> resolution;

    public List<ResolutionType> getResolution() {
        if (resolution == null) {
            resolution = new ArrayList<ResolutionType>();
        }
        return this.resolution;
    }
}

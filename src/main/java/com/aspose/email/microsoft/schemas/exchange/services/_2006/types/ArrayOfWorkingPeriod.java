/*
 * Wraps repeated WorkingPeriod elements in a list that is created on the first getter call and
 * returned live, so callers add to it in place.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkingPeriod")
public class ArrayOfWorkingPeriod {

    @XmlElement(name = "WorkingPeriod")
    protected List<WorkingPeriod> workingPeriod;

    public List<WorkingPeriod> getWorkingPeriod() {
        if (workingPeriod == null) {
            workingPeriod = new ArrayList<WorkingPeriod>();
        }
        return this.workingPeriod;
    }
}

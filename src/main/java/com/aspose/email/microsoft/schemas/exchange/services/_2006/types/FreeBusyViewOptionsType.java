/*
 * Options for a free/busy query: a required time window and a list of requested view names.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyViewOptionsType")
public class FreeBusyViewOptionsType {

    @XmlElement(name = "TimeWindow", required = true)
    protected Duration timeWindow;

    @XmlList
    @XmlElement(name = "RequestedView")
    protected List<String> requestedView;

    public Duration getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(Duration value) {
        this.timeWindow = value;
    }

    /**
     * Creates the list on first access and returns the live list; there is no setter, so add views
     * through this list.
     */
    public List<String> getRequestedView() {
        if (requestedView == null) {
            requestedView = new ArrayList<String>();
        }
        return this.requestedView;
    }
}

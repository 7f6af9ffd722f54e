/*
 * One working period: the days it applies to, plus start and end values in minutes, bound by JAXB
 * through the fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingPeriod")
public class WorkingPeriod {

    @XmlList
    @XmlElement(name = "DayOfWeek")
    protected List<DayOfWeekType> dayOfWeek;

    /**
     * Both values are primitive ints, so a missing element leaves 0 and marshalling always writes
     * both. No check ties start to end.
     */
    @XmlElement(name = "StartTimeInMinutes")
    protected int startTimeInMinutes;

    @XmlElement(name = "EndTimeInMinutes")
    protected int endTimeInMinutes;

    public List<DayOfWeekType> getDayOfWeek() {
        if (dayOfWeek == null) {
            dayOfWeek = new ArrayList<DayOfWeekType>();
        }
        return this.dayOfWeek;
    }

    public int getStartTimeInMinutes() {
        return startTimeInMinutes;
    }

    public void setStartTimeInMinutes(int value) {
        this.startTimeInMinutes = value;
    }

    public int getEndTimeInMinutes() {
        return endTimeInMinutes;
    }

    public void setEndTimeInMinutes(int value) {
        this.endTimeInMinutes = value;
    }
}

/*
 * Request body for GetServerTimeZones: an optional Ids element listing time zone ids, and an
 * optional ReturnFullTimeZoneData XML attribute written on the request element itself. Both fields
 * are nullable, and a null value leaves that element or attribute out of the output.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeZonesType")
public class GetServerTimeZonesType {

    @XmlElement(name = "Ids")
    protected NonEmptyArrayOfTimeZoneIdType ids;

    @XmlAttribute(name = "ReturnFullTimeZoneData")
    protected Boolean returnFullTimeZoneData;

    public NonEmptyArrayOfTimeZoneIdType getIds() {
        return ids;
    }

    public void setIds(NonEmptyArrayOfTimeZoneIdType value) {
        this.ids = value;
    }

    public Boolean isReturnFullTimeZoneData() {
        return returnFullTimeZoneData;
    }

    public void setReturnFullTimeZoneData(Boolean value) {
        this.returnFullTimeZoneData = value;
    }
}

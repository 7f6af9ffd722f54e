/*
 * Carries the result of a GetMessageTrackingReport call: everything ResponseMessageType holds plus
 * one optional MessageTrackingReport element. ObjectFactory.createGetMessageTrackingReportResponse
 * uses this class directly, with no separate wrapper response type, as the type of the root
 * GetMessageTrackingReportResponse element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageTrackingReportResponseMessageType")
public class GetMessageTrackingReportResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "MessageTrackingReport")
    protected MessageTrackingReportType messageTrackingReport;

    public MessageTrackingReportType getMessageTrackingReport() {
        return messageTrackingReport;
    }

    public void setMessageTrackingReport(MessageTrackingReportType value) {
        this.messageTrackingReport = value;
    }
}

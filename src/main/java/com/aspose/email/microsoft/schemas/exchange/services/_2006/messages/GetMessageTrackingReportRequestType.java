/*
 * Holds the fields of one GetMessageTrackingReport request so that JAXB can bind them to XML.
 * Three elements are marked required (Scope, MessageTrackingReportId, ReportTemplate) and three
 * are optional. Field access means JAXB reads and writes the protected fields directly, so the
 * getters and setters serve only Java callers, and their names play no part in the XML.
 * ObjectFactory.createGetMessageTrackingReport wraps an instance as the root
 * GetMessageTrackingReport element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageTrackingReportRequestType")
public class GetMessageTrackingReportRequestType {

    /**
     * The required flag shapes only the schema mapping. setScope accepts null, and nothing in this
     * class checks the field before marshalling.
     */
    @XmlElement(name = "Scope", required = true)
    protected String scope;

    @XmlElement(name = "MessageTrackingReportId", required = true)
    protected String messageTrackingReportId;

    @XmlElement(name = "ReportTemplate", required = true)
    protected MessageTrackingReportTemplateType reportTemplate;

    @XmlElement(name = "RecipientFilter")
    protected EmailAddressType recipientFilter;

    @XmlElement(name = "DiagnosticsLevel")
    protected String diagnosticsLevel;

    /**
     * This is the Boolean wrapper rather than a primitive, so null can mean absent: a null field
     * is left out when marshalled, while false is written out.
     */
    @XmlElement(name = "ReturnQueueEvents")
    protected Boolean returnQueueEvents;

    public String getScope() {
        return scope;
    }

    public void setScope(String value) {
        this.scope = value;
    }

    public String getMessageTrackingReportId() {
        return messageTrackingReportId;
    }

    public void setMessageTrackingReportId(String value) {
        this.messageTrackingReportId = value;
    }

    public MessageTrackingReportTemplateType getReportTemplate() {
        return reportTemplate;
    }

    public void setReportTemplate(MessageTrackingReportTemplateType value) {
        this.reportTemplate = value;
    }

    public String getDiagnosticsLevel() {
        return diagnosticsLevel;
    }

    public void setDiagnosticsLevel(String value) {
        this.diagnosticsLevel = value;
    }

    /**
     * Returns null when the element was absent, so unboxing the result straight into a boolean
     * throws NullPointerException.
     */
    public Boolean isReturnQueueEvents() {
        return returnQueueEvents;
    }

    public void setReturnQueueEvents(Boolean value) {
        this.returnQueueEvents = value;
    }

    public EmailAddressType getRecipientFilter() {
        return recipientFilter;
    }

    public void setRecipientFilter(EmailAddressType value) {
        this.recipientFilter = value;
    }
}

/*
 * Binds a connecting identity as four optional string elements: principal name, SID, primary SMTP
 * address and SMTP address. Nothing here requires exactly one of them or checks their format.
 * Every field that is set is written, and null ones are omitted.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectingSIDType")
public class ConnectingSIDType {

    @XmlElement(name = "PrincipalName")
    protected String principalName;

    @XmlElement(name = "SID")
    protected String sid;

    @XmlElement(name = "PrimarySmtpAddress")
    protected String primarySmtpAddress;

    @XmlElement(name = "SmtpAddress")
    protected String smtpAddress;

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String value) {
        this.principalName = value;
    }

    /**
     * The accessor keeps the element's all-caps spelling, getSID, instead of getSid.
     */
    public String getSID() {
        return sid;
    }

    public void setSID(String value) {
        this.sid = value;
    }

    public String getPrimarySmtpAddress() {
        return primarySmtpAddress;
    }

    public void setPrimarySmtpAddress(String value) {
        this.primarySmtpAddress = value;
    }

    public String getSmtpAddress() {
        return smtpAddress;
    }

    public void setSmtpAddress(String value) {
        this.smtpAddress = value;
    }
}

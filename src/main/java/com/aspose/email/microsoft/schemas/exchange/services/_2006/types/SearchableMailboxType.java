/*
 * Plain JAXB bean for three optional child elements of a mailbox entry. Access is FIELD, so
 * binding reads and writes the fields directly and the accessors only copy references.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchableMailboxType")
public class SearchableMailboxType {

    /**
     * Kept as a String, so no GUID format is checked on binding or in setGuid.
     */
    @XmlElement(name = "Guid")
    protected String guid;

    @XmlElement(name = "PrimarySmtpAddress")
    protected String primarySmtpAddress;

    @XmlElement(name = "DisplayName")
    protected String displayName;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String value) {
        this.guid = value;
    }

    public String getPrimarySmtpAddress() {
        return primarySmtpAddress;
    }

    public void setPrimarySmtpAddress(String value) {
        this.primarySmtpAddress = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }
}

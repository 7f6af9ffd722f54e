/*
 * Identifies a user by any mix of SID, primary SMTP address, display name and a distinguished-user
 * value. All of them are optional elements that JAXB omits when null. The fields are independent,
 * and nothing here requires one of them to be set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserIdType")
public class UserIdType {

    @XmlElement(name = "SID")
    protected String sid;

    @XmlElement(name = "PrimarySmtpAddress")
    protected String primarySmtpAddress;

    @XmlElement(name = "DisplayName")
    protected String displayName;

    @XmlElement(name = "DistinguishedUser")
    protected DistinguishedUserType distinguishedUser;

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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public DistinguishedUserType getDistinguishedUser() {
        return distinguishedUser;
    }

    public void setDistinguishedUser(DistinguishedUserType value) {
        this.distinguishedUser = value;
    }

    /**
     * True only when distinguishedUser is non-null. With field access, JAXB does not bind this
     * unannotated getter, so it adds nothing to the XML.
     */
    public boolean getDistinguishedUserSpecified() {
        return distinguishedUser != null;
    }
}

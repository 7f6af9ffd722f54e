/*
 * Binds the parts of a person's name as eight independent optional string elements: title, first,
 * middle and last names, suffix, initials, full name and nickname. The class keeps no link between
 * them, so setting the parts never updates fullName or initials. Each null field is omitted from
 * the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompleteNameType")
public class CompleteNameType {

    @XmlElement(name = "Title")
    protected String title;

    @XmlElement(name = "FirstName")
    protected String firstName;

    @XmlElement(name = "MiddleName")
    protected String middleName;

    @XmlElement(name = "LastName")
    protected String lastName;

    @XmlElement(name = "Suffix")
    protected String suffix;

    /**
     * Stored as given; initials are never computed from the name parts.
     */
    @XmlElement(name = "Initials")
    protected String initials;

    /**
     * Stored as given and not derived from the other parts, so a caller that changes firstName
     * must also set fullName if both are sent.
     */
    @XmlElement(name = "FullName")
    protected String fullName;

    @XmlElement(name = "Nickname")
    protected String nickname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String value) {
        this.suffix = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value) {
        this.fullName = value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }
}

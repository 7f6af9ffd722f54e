/*
 * Holds a person's name parts, email address and employer details as optional JAXB child elements,
 * one per field. Every getter returns its field unchanged and every setter overwrites it, with no
 * checks or derived values. A null field simply produces no element when marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonaType")
public class PersonaType {

    /**
     * Stored as given; it is not built from the given name, middle name and surname fields.
     */
    @XmlElement(name = "DisplayName")
    protected String displayName;

    /**
     * Independent of displayName; the class never fills one from the other.
     */
    @XmlElement(name = "FileAs")
    protected String fileAs;

    @XmlElement(name = "GivenName")
    protected String givenName;

    @XmlElement(name = "MiddleName")
    protected String middleName;

    @XmlElement(name = "Surname")
    protected String surname;

    @XmlElement(name = "Generation")
    protected String generation;

    @XmlElement(name = "Nickname")
    protected String nickname;

    /**
     * The only field that is not a String; it holds a nested EmailAddressType object, shared by
     * reference with whoever set it.
     */
    @XmlElement(name = "EmailAddress")
    protected EmailAddressType emailAddress;

    /**
     * CompanyName and Department are plain strings with no link to each other.
     */
    @XmlElement(name = "CompanyName")
    protected String companyName;

    @XmlElement(name = "Department")
    protected String department;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getFileAs() {
        return fileAs;
    }

    public void setFileAs(String value) {
        this.fileAs = value;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        this.givenName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String value) {
        this.generation = value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    public EmailAddressType getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(EmailAddressType value) {
        this.emailAddress = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        this.department = value;
    }
}

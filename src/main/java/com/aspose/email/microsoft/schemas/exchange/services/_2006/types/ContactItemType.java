/*
 * Extends the item binding with the fields of a contact: names, company and job data, dates, and
 * several dictionaries of addresses and phone numbers. JAXB binds the fields directly, so every
 * null field is left out of the XML, and the accessors serve only callers. Four collection
 * properties have two setters each. One stores a finished dictionary object; the other builds a
 * new dictionary from an array of entries, replacing any dictionary already held.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.Arrays;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactItemType")
public class ContactItemType extends ItemType {

    /**
     * Plain string; nothing keeps it consistent with fileAsMapping or the name fields, so callers
     * set whichever values the request should carry.
     */
    @XmlElement(name = "FileAs")
    protected String fileAs;

    @XmlElement(name = "FileAsMapping")
    protected FileAsMappingType fileAsMapping;

    /**
     * Independent of completeName and of the separate name fields below; setting one never updates
     * the others.
     */
    @XmlElement(name = "DisplayName")
    protected String displayName;

    @XmlElement(name = "GivenName")
    protected String givenName;

    @XmlElement(name = "Initials")
    protected String initials;

    @XmlElement(name = "MiddleName")
    protected String middleName;

    @XmlElement(name = "Nickname")
    protected String nickname;

    /**
     * A nested name object with its own copies of first, middle and last names and so on. These
     * are separate from givenName, middleName, surname and nickname on this class.
     */
    @XmlElement(name = "CompleteName")
    protected CompleteNameType completeName;

    @XmlElement(name = "CompanyName")
    protected String companyName;

    /**
     * Null means no EmailAddresses element is written, while an empty dictionary still marshals as
     * an empty element.
     */
    @XmlElement(name = "EmailAddresses")
    protected EmailAddressDictionaryType emailAddresses;

    @XmlElement(name = "PhysicalAddresses")
    protected PhysicalAddressDictionaryType physicalAddresses;

    @XmlElement(name = "PhoneNumbers")
    protected PhoneNumberDictionaryType phoneNumbers;

    @XmlElement(name = "AssistantName")
    protected String assistantName;

    /**
     * Dates use XMLGregorianCalendar, so time zone and precision are whatever the caller's value
     * holds.
     */
    @XmlElement(name = "Birthday")
    protected XMLGregorianCalendar birthday;

    @XmlElement(name = "BusinessHomePage")
    protected String businessHomePage;

    /**
     * Several values are held in an ArrayOfStringsType wrapper rather than a Java list.
     */
    @XmlElement(name = "Children")
    protected ArrayOfStringsType children;

    @XmlElement(name = "Department")
    protected String department;

    @XmlElement(name = "Generation")
    protected String generation;

    @XmlElement(name = "ImAddresses")
    protected ImAddressDictionaryType imAddresses;

    @XmlElement(name = "JobTitle")
    protected String jobTitle;

    @XmlElement(name = "Manager")
    protected String manager;

    @XmlElement(name = "OfficeLocation")
    protected String officeLocation;

    /**
     * Stored as given, with no check that physicalAddresses has a matching entry.
     */
    @XmlElement(name = "PostalAddressIndex")
    protected PhysicalAddressIndexType postalAddressIndex;

    @XmlElement(name = "Profession")
    protected String profession;

    @XmlElement(name = "SpouseName")
    protected String spouseName;

    @XmlElement(name = "Surname")
    protected String surname;

    @XmlElement(name = "WeddingAnniversary")
    protected XMLGregorianCalendar weddingAnniversary;

    @XmlElement(name = "Alias")
    protected String alias;

    public String getFileAs() {
        return fileAs;
    }

    public void setFileAs(String value) {
        this.fileAs = value;
    }

    public FileAsMappingType getFileAsMapping() {
        return fileAsMapping;
    }

    public void setFileAsMapping(FileAsMappingType value) {
        this.fileAsMapping = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String value) {
        this.givenName = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }

    public CompleteNameType getCompleteName() {
        return completeName;
    }

    public void setCompleteName(CompleteNameType value) {
        this.completeName = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public EmailAddressDictionaryType getEmailAddresses() {
        return emailAddresses;
    }

    /**
     * Builds a fresh EmailAddressDictionaryType and adds the array's entries, in array order,
     * through getEntry(). Any earlier dictionary is discarded, not merged. An empty array leaves
     * an empty dictionary. A null array makes Arrays.asList throw NullPointerException after the
     * field has already been replaced by the new empty dictionary.
     */
    public void setEmailAddresses(EmailAddressDictionaryEntryType[] value) {
        this.emailAddresses = new EmailAddressDictionaryType();
        this.emailAddresses.getEntry().addAll(Arrays.asList(value));
    }

    /**
     * Stores the given dictionary as is; null removes the element from the output.
     */
    public void setEmailAddresses(EmailAddressDictionaryType value) {
        this.emailAddresses = value;
    }

    public PhysicalAddressDictionaryType getPhysicalAddresses() {
        return physicalAddresses;
    }

    /**
     * Same pattern as the array form of setEmailAddresses: a new PhysicalAddressDictionaryType
     * replaces the old one and receives the entries in order via getEntry().addAll.
     */
    public void setPhysicalAddresses(PhysicalAddressDictionaryEntryType[] value) {
        this.physicalAddresses = new PhysicalAddressDictionaryType();
        this.physicalAddresses.getEntry().addAll(Arrays.asList(value));
    }

    public void setPhysicalAddresses(PhysicalAddressDictionaryType value) {
        this.physicalAddresses = value;
    }

    public PhoneNumberDictionaryType getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Replaces, never appends: calling it twice with one entry each discards the dictionary built
     * by the first call.
     */
    public void setPhoneNumbers(PhoneNumberDictionaryEntryType[] value) {
        this.phoneNumbers = new PhoneNumberDictionaryType();
        this.phoneNumbers.getEntry().addAll(Arrays.asList(value));
    }

    public void setPhoneNumbers(PhoneNumberDictionaryType value) {
        this.phoneNumbers = value;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public void setAssistantName(String value) {
        this.assistantName = value;
    }

    public XMLGregorianCalendar getBirthday() {
        return birthday;
    }

    public void setBirthday(XMLGregorianCalendar value) {
        this.birthday = value;
    }

    public String getBusinessHomePage() {
        return businessHomePage;
    }

    public void setBusinessHomePage(String value) {
        this.businessHomePage = value;
    }

    public ArrayOfStringsType getChildren() {
        return children;
    }

    public void setChildren(ArrayOfStringsType value) {
        this.children = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        this.department = value;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String value) {
        this.generation = value;
    }

    public ImAddressDictionaryType getImAddresses() {
        return imAddresses;
    }

    /**
     * Same replace-then-fill pattern for ImAddresses; use the dictionary overload instead to keep
     * an existing dictionary object.
     */
    public void setImAddresses(ImAddressDictionaryEntryType[] value) {
        this.imAddresses = new ImAddressDictionaryType();
        this.imAddresses.getEntry().addAll(Arrays.asList(value));
    }

    public void setImAddresses(ImAddressDictionaryType value) {
        this.imAddresses = value;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String value) {
        this.jobTitle = value;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String value) {
        this.manager = value;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String value) {
        this.officeLocation = value;
    }

    public PhysicalAddressIndexType getPostalAddressIndex() {
        return postalAddressIndex;
    }

    public void setPostalAddressIndex(PhysicalAddressIndexType value) {
        this.postalAddressIndex = value;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String value) {
        this.profession = value;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String value) {
        this.spouseName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public XMLGregorianCalendar getWeddingAnniversary() {
        return weddingAnniversary;
    }

    public void setWeddingAnniversary(XMLGregorianCalendar value) {
        this.weddingAnniversary = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;

/**
 * Represents properties related to contact professional information.
 */
public final class MapiContactProfessionalPropertySet {
    /**
     * Job title of the contact.
     * 
     * PidTagTitle PropertyId=0x3A17, PropertyType=PtypString
     */
    private String title;
    /**
     * Name of company the contact works at.
     * 
     * PidTagCompanyName PropertyId=0x3A16, PropertyType=PtypString
     */
    private String companyName;
    /**
     * Department name of the contact.
     * 
     * PidTagDepartmentName PropertyId=0x3A18, PropertyType=PtypString
     */
    private String departmentName;
    /**
     * Office name of the contact.
     * 
     * PidTagOfficeLocation PropertyId=0x3A19, PropertyType=PtypString
     */
    private String officeLocation;
    /**
     * Manager's name of the contact.
     * 
     * PidTagManagerName PropertyId=0x3A4E, PropertyType=PtypString
     */
    private String managerName;
    /**
     * Assistant's name of the contact.
     * 
     * PidTagAssistant PropertyId=0x3A30, PropertyType=PtypString
     */
    private String assistant;
    /**
     * Contact's profession specific information.
     * 
     * PidTagProfession PropertyId=0x3A46, PropertyType=PtypString
     */
    private String profession;

    /**
     * Initializes a new instance of the MapiContactProfessionalPropertySet class.
     */
    public MapiContactProfessionalPropertySet() {}

    /**
     * Initializes a new instance of the MapiContactProfessionalPropertySet class.
     * 
     * @param companyName
     *            String that represents company name the contact works at.
     * @param title
     *            String that represents job title of the contact.
     */
    public MapiContactProfessionalPropertySet(String companyName, String title) {
        this.companyName = companyName;
        this.title = title;
    }

    /**
     * Extract mapi message contact information.
     * 
     * @param msg
     *            Mapi message to extract contact information from.
     */
    MapiContactProfessionalPropertySet(MapiMessage msg) {
        ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));
        this.title = msg.tryGetPropertyString(0x3A17001E);
        this.companyName = msg.tryGetPropertyString(0x3A16001E);
        this.departmentName = msg.tryGetPropertyString(0x3A18001E);
        this.officeLocation = msg.tryGetPropertyString(0x3A19001E);
        this.managerName = msg.tryGetPropertyString(0x3A4E001E);
        this.assistant = msg.tryGetPropertyString(0x3A30001E);
        this.profession = msg.tryGetPropertyString(0x3A46001E);
    }

    /**
     * Extract mapi message contact information.
     * 
     * @param properties
     *            Collection of mapi message properties.
     */
    public MapiContactProfessionalPropertySet(MapiPropertyCollection properties) {
        if (properties.containsKey(0x3A17001E)) {
            this.title = properties.get_Item(0x3A17001E).toString();
        }
        if (properties.containsKey(0x3A16001E)) {
            this.companyName = properties.get_Item(0x3A16001E).toString();
        }
        if (properties.containsKey(0x3A18001E)) {
            this.departmentName = properties.get_Item(0x3A18001E).toString();
        }
        if (properties.containsKey(0x3A19001E)) {
            this.officeLocation = properties.get_Item(0x3A19001E).toString();
        }
        if (properties.containsKey(0x3A4E001E)) {
            this.managerName = properties.get_Item(0x3A4E001E).toString();
        }
        if (properties.containsKey(0x3A30001E)) {
            this.assistant = properties.get_Item(0x3A30001E).toString();
        }
        if (properties.containsKey(0x3A46001E)) {
            this.profession = properties.get_Item(0x3A46001E).toString();
        }
    }

    /**
     * Extract mapi message contact information.
     * 
     * @param properties
     *            Collection of message properties.
     */
    MapiContactProfessionalPropertySet(ContactEntryCollection properties) {
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setTitle(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            String[] tokens = ContactEntry.splitValues(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());

            if (tokens.length > 0) {
                this.setCompanyName(tokens[0]);
                if (tokens.length > 1) {
                    this.setDepartmentName(tokens[1]);
                }
            }
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setManagerName(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setManagerName(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setManagerName(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setManagerName(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setAssistant(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setAssistant(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setAssistant(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setAssistant(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setProfession(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))) {
            this.setProfession(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue());
        }
    }

    /**
     * Initializes a new instance of the MapiContactProfessionalPropertySet class.
     * 
     * @param company
     *            Contact company name.
     * @param department
     *            Contact department name.
     * @param office
     *            Contact office name.
     * @param title
     *            Contact field title.
     * @param managerName
     *            Contact manager's name.
     * @param assistant
     *            Contact assistant's name.
     * @param profession
     *            Contact profession.
     */
    MapiContactProfessionalPropertySet(String company, String department, String office, String title, String managerName, String assistant, String profession) {
        this.companyName = company;
        this.departmentName = department;
        this.officeLocation = office;
        this.title = title;
        this.managerName = managerName;
        this.assistant = assistant;
        this.profession = profession;
    }

    /**
     * Gets and sets job title of the contact.
     * 
     * @return The String.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Gets and sets the string representing job title of the contact.
     * 
     * @param value
     *            The String.
     */
    public final void setTitle(String value) {
        title = value;
    }

    /**
     * Gets and sets name of company the contact works at.
     * 
     * @return The String.
     */
    public final String getCompanyName() {
        return companyName;
    }

    /**
     * Gets and sets the String representing company name of the contact.
     * 
     * @param value
     *            The String.
     */
    public final void setCompanyName(String value) {
        companyName = value;
    }

    /**
     * Gets and sets name of the contact's department.
     * 
     * @return The String.
     */
    public final String getDepartmentName() {
        return departmentName;
    }

    /**
     * Gets and sets the String representing department name of the contact.
     * 
     * @param value
     *            The String.
     */
    public final void setDepartmentName(String value) {
        departmentName = value;
    }

    /**
     * Gets and sets contact's office location.
     * 
     * @return The String.
     */
    public final String getOfficeLocation() {
        return officeLocation;
    }

    /**
     * Gets and sets the String representing contact's office location.
     * 
     * @param value
     *            The String.
     */
    public final void setOfficeLocation(String value) {
        officeLocation = value;
    }

    /**
     * Gets and sets name of the contact's manager.
     * 
     * @return The String.
     */
    public final String getManagerName() {
        return managerName;
    }

    /**
     * Gets and sets the String representing manager's name of the contact.
     * 
     * @param value
     *            The String.
     */
    public final void setManagerName(String value) {
        managerName = value;
    }

    /**
     * Gets and sets name of the contact's assistant.
     * 
     * @return The String.
     */
    public final String getAssistant() {
        return assistant;
    }

    /**
     * Gets and sets the String representing assistant's name of the contact.
     * 
     * @param value
     *            The String.
     */
    public final void setAssistant(String value) {
        assistant = value;
    }

    /**
     * Gets and sets Contact's profession specific information.
     * 
     * @return The String.
     */
    public final String getProfession() {
        return profession;
    }

    /**
     * Gets and sets the String representing contact's profession specific information.
     * 
     * @param value
     *            The String.
     */
    public final void setProfession(String value) {
        profession = value;
    }

    /**
     * Writes properties to internal collection.
     * 
     * @param contacts
     *            Internal data collection to store fields into
     */
    final void writeToProperties(ContactEntryCollection contacts) {
        if (!StringHelper.isNullOrEmpty(title)) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[] {}));
            entry.setValue(this.title);
            contacts.addItem(entry);
        }
        if (!StringHelper.isNullOrEmpty(this.getProfession())) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[] {}));
            entry.setValue(this.getProfession());
            contacts.addItem(entry);
        }

        String company = StringFormatter.replace(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { this.getCompanyName(), this.getDepartmentName() }), ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY);
        if (!StringHelper.isNullOrEmpty(company)) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[] {}));
            entry.setValue(company);
            contacts.addItem(entry);
        }
        if (!StringHelper.isNullOrEmpty(this.getManagerName())) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[] {}));
            entry.setValue(this.getManagerName());
            contacts.addItem(entry);
        }

        if (!StringHelper.isNullOrEmpty(this.getAssistant())) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[] {}));
            entry.setValue(this.getAssistant());
            contacts.addItem(entry);
        }
    }

    /**
     * Writes information to message using defined algorithm.
     * 
     * @param message
     *            Instance of MapiMessage class to store information to.
     */
    final void writeToMessage(MapiMessage message) {
        // +1 turns the ASCII string tag into the Unicode string tag when message.isStoreUnicodeOk() is true;
        // otherwise the ASCII tag is used.
        long delta = message.isStoreUnicodeOk() ? 1 : 0;

        MapiPropertyWriter.setStringProperty(0x3A17001E + delta, this.title, message);

        MapiPropertyWriter.setStringProperty(0x3A16001E + delta, this.companyName, message);

        MapiPropertyWriter.setStringProperty(0x3A18001E + delta, this.departmentName, message);

        MapiPropertyWriter.setStringProperty(0x3A19001E + delta, this.officeLocation, message);

        MapiPropertyWriter.setStringProperty(0x3A4E001E + delta, this.managerName, message);

        MapiPropertyWriter.setStringProperty(0x3A30001E + delta, this.assistant, message);

        MapiPropertyWriter.setStringProperty(0x3A46001E + delta, this.profession, message);
    }
}

package com.aspose.email;

/**
 * Contact data of a person found in the directory.
 */
class PersonaData {
    private String displayName;
    private String emailAddress;
    private String alias;
    private String firstName;
    private String lastName;
    private String company;
    private String department;
    private String office;
    private String phone;
    private String mobilePhone;
    private String title;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        emailAddress = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        alias = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        department = value;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String value) {
        office = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String value) {
        mobilePhone = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }
}

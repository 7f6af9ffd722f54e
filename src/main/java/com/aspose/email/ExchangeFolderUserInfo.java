/*
 * Names the user a folder permission or delegate applies to by display name, primary SMTP address,
 * a sid string and an account-type code. Each field is a plain value with no checks; the strings
 * start null and the type at 0.
 */
package com.aspose.email;

/**
 * The user a folder permission or a delegate applies to.
 */
public class ExchangeFolderUserInfo {
    private String displayName;
    private String primarySmtpAddress;
    private String sid;
    private int userAccountType;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public String getPrimarySmtpAddress() {
        return primarySmtpAddress;
    }

    public void setPrimarySmtpAddress(String value) {
        primarySmtpAddress = value;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String value) {
        sid = value;
    }

    public int getUserAccountType() {
        return userAccountType;
    }

    public void setUserAccountType(int value) {
        userAccountType = value;
    }
}

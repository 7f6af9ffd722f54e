/*
 * Holds, as constants only, the XML element local names used in the Autodiscover GetUserSettings
 * request and response messages; the private constructor keeps the class from being instantiated.
 */
package com.aspose.email;

/**
 * Element names of the Autodiscover GetUserSettings request and response (MS-OXWSADISC).
 */
final class XmlElementNames {
    /**
     * The list element of the response, followed by the element that holds each single user's
     * response within it.
     */
    static final String GET_USER_SETTINGS_ITEM = "UserResponses";
    static final String GET_USER_SETTINGS_CHILD = "UserResponse";
    static final String UserSettings = "UserSettings";
    static final String userSettingsRequestElement = "GetUserSettingsRequestMessage";
    static final String userSettingsResponseElement = "GetUserSettingsResponseMessage";
    static final String requestElement = "Request";
    static final String usersElement = "Users";
    static final String userElement = "User";
    static final String addressElement = "Mailbox";
    static final String requestedSettingsElement = "RequestedSettings";
    static final String settingElement = "Setting";
    static final String partnerTokenElement = "BinarySecret";
    static final String domainElement = "PartnerTokenReference";
    static final String tokenElement = "PartnerToken";
    static final String USER_SETTING_ERROR = "UserSettingError";

    private XmlElementNames() {
    }
}

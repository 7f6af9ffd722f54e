package com.aspose.email;

/**
 * Element names of the Autodiscover GetUserSettings response.
 */
final class XmlElementNames {
    static final String GET_USER_SETTINGS_ITEM = "UserResponses";
    static final String GET_USER_SETTINGS_CHILD = "UserResponse";
    static final String UserSettings = "UserSettings";

    private XmlElementNames() {
    }
}

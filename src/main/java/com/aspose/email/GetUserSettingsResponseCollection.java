package com.aspose.email;

/**
 * Represents a collection of responses to user settings requests.
 */
public final class GetUserSettingsResponseCollection extends com.aspose.email.AutodiscoverResponseCollection {
    GetUserSettingsResponseCollection() {
        super();
    }

    /**
     * Creates the user settings response.
     * 
     * @return The user settings response.
     */
    GetUserSettingsResponse createUserSettingsResponse() {
        return new GetUserSettingsResponse();
    }

    /**
     * Gets the name of the item element.
     * 
     * @return The name of the item element.
     */
    @Override
    String getItemElementName() {
        return XmlElementNames.GET_USER_SETTINGS_ITEM;
    }

    /**
     * Gets the name of the child element.
     * 
     * @return The name of the child element.
     */
    @Override
    String getChildElementName() {
        return XmlElementNames.GET_USER_SETTINGS_CHILD;
    }

    /**
     * Creates a response instance.
     * 
     * @return Response.
     */
    @Override
    AutodiscoverResponse createResponse() {
        return createUserSettingsResponse();
    }
}

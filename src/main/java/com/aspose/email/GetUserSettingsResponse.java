package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * The Autodiscover settings of one user: the settings returned, keyed by UserSettingName, and the user's address.
 */
public final class GetUserSettingsResponse extends AutodiscoverResponse {
    private final Dictionary<Integer, String> settings = new Dictionary<Integer, String>();
    private String smtpAddress;

    GetUserSettingsResponse() {
    }

    public Dictionary<Integer, String> getSettings() {
        return settings;
    }

    public String getSmtpAddress() {
        return smtpAddress;
    }

    void setSmtpAddress(String value) {
        smtpAddress = value;
    }

    /**
     * Reads the elements of a user response up to its end: the user settings here, the error code and
     * message in the base class.
     */
    @Override
    void parseResponse(XmlNodeReader reader, String endElement) {
        // The reader advances before each test, so the node it stands on at entry is not examined.
        do {
            reader.advance();
            if (reader.getNodeType() == 1) {
                if (XmlElementNames.UserSettings.equals(reader.getLocalName())) {
                    UserSettingsMap map = new UserSettingsMap();
                    // Each UserSettings element is read into a new map, which is then copied into
                    // this response.
                    map.readFrom(reader);
                    map.copySettingsTo(new List<Integer>(UserSettingsMap.getKeys2()), this);
                } else {
                    super.parseResponse(reader, endElement);
                }
            }
        } while (!reader.isEndElementOf(10, endElement));
    }
}

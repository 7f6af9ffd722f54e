/*
 * Collects four user settings from an XML reader and copies the requested ones into a
 * GetUserSettingsResponse. readFrom fills the private fields from matching elements, and
 * buildSettings pairs each field with its setting key (0, 1, 2 and 89). copySettingsTo and
 * getKeys2 both work from that dictionary. readFrom must run before copySettingsTo, or every value
 * is null and nothing is copied.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

final class UserSettingsMap
{
    // Maps the local names of the setting elements to the cases handled in readFrom.
    private static final CharsetMap keyTable;

    private String value0;
    private String value1;
    private String value2;
    private String value89;

    private Dictionary<Integer, String> buildSettings()
    {
        Dictionary<Integer, String> settings = new Dictionary<Integer, String>();
        settings.addItem(0, this.value0);
        settings.addItem(1, this.value1);
        settings.addItem(2, this.value2);
        settings.addItem(89, this.value89);
        return settings;
    }

    final void readFrom(XmlNodeReader reader)
    {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        // The do-while advances before its first check, so the reader should sit at or before the
        // start of the UserSettings element. Reading stops once the reader is at the UserSettings
        // end element.
        do
        {
            reader.advance();

            if (reader.getNodeType() == 1)
            {
                switch (keyTable.getIndex(reader.getLocalName()))
                {
                    case 0:
                        this.value0 = reader.readElementValue();
                        break;

                    case 1:
                        this.value1 = reader.readElementValue();
                        break;

                    case 2:
                        this.value2 = reader.readElementValue();
                        break;

                    // Table index 3 fills value89, which buildSettings stores under key 89 rather
                    // than 3.
                    case 3:
                        this.value89 = reader.readElementValue();
                        break;

                    default:
                        reader.skipToEndOfElement();
                        break;
                }
            }
        }
        while (!(reader.isEndElementOf(0, XmlElementNames.UserSettings)));
    }

    final void copySettingsTo(List<Integer> settingKeys, GetUserSettingsResponse response)
    {
        for (KeyValuePair<Integer, String> item : buildSettings())
        {
            if (settingKeys.containsItem(item.getKey()))
            {
                String valueText = item.getValue();
                // Null or empty values are skipped, so settings absent from the XML leave the
                // response unchanged.
                if (!StringExtensions.isNullOrEmpty(valueText))
                {
                    response.getSettings().set_Item(item.getKey(), valueText);
                }
            }
        }
    }

    static IGenericEnumerable<Integer> getKeys2()
    {
        // A fresh instance is enough because only the keys are used, and its values are all null.
        UserSettingsMap map = new UserSettingsMap();
        Dictionary<Integer, String> info = map.buildSettings();
        return info.getKeys();
    }

    static
    {
        keyTable = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}));
    }
}

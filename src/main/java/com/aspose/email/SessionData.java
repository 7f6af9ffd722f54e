package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of an element of an autodiscover response: the text of each child element, by its
 * local name.
 */
final class SessionData
{
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    private SessionData()
    {
    }

    /**
     * Gets the text of the child elements, by local name.
     */
    Map<String, String> getValues()
    {
        return values;
    }

    /**
     * Reads the element the reader stands on, up to its end tag.
     */
    static SessionData read(XmlNodeReader reader)
    {
        String elementName = reader.getLocalName();
        SessionData data = new SessionData();
        // The reader is advanced before the first test, since it starts on the element's own start
        // tag.
        do
        {
            reader.advance();
            // Node type 1 is an element start; text, comments and end tags between the children
            // are skipped.
            if (reader.getNodeType() == 1)
            {
                String name = reader.getLocalName();
                // A repeated child name keeps only its last value, at the place of its first
                // occurrence in the map.
                data.values.put(name, reader.readElementValue());
            }
        }
        while (!reader.isEndElementOf(0, elementName));
        return data;
    }
}

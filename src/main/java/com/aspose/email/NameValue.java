/*
 * Holds a name and value pair read from XML. parse moves through the reader node by node until the
 * end of the pair element, and fills the two fields from child elements chosen by their position
 * in nameMap.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.internal.util.CharsetMap;

final class NameValue
{
    /**
     * Leaves both fields null until parse fills them, so a child that is missing leaves its field
     * null.
     */
    private NameValue()
    {
    }

    NameValue(String name, String value)
    {
        this.name = name;
        this.value = value;
    }


    /// <summary>
    /// Reads a NameValue from the reader up to the end of its element.
    /// </summary>
    ///<param name="reader">Reader positioned inside the element.</param>
    ///<returns>Instance of NameValue.</returns>
    static NameValue parse(XmlNodeReader reader)
    {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        NameValue nv = new NameValue();

        // The reader is advanced before the first test, so the node it is on when the call starts
        // is never examined.
        do
        {
            reader.advance();
            // Only element nodes are matched; text and other nodes go straight to the end test.
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // Index 0 sets the name and index 1 sets the value, and any other child is skipped. If
            // a child repeats, it overwrites the earlier one, so the last one wins.
            switch (nameMap.indexOf(reader.getLocalName()))
            {
                case 0:
                    nv.setName(reader.readObject(String.class));
                    break;
                case 1:

                    nv.setValue(reader.readObject(String.class));
                    break;
            }
        }
        while (!reader.isEndElementOf(10, XmlNames.NAME_VALUE_ELEMENT));

        return nv;
    }


    private String name;
    private String value;

    final void setName(String value)
    {
        name = value;
    }

    final void setValue(String value)
    {
        this.value = value;
    }

    private static final CharsetMap nameMap = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{})
    );
}

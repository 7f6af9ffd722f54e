package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.collections.generic.List;

final class NameValueList
{
    private final List<NameValue> items = new List<NameValue>();

    ///<summary>
    /// Reads a list of NameValue entries up to the end of the list element.
    ///</summary>
    ///<param name="reader">Reader positioned inside the list element.</param>
    ///<returns>Instance of NameValueList.</returns>
    static NameValueList parse(XmlNodeReader reader)
    {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        NameValueList nvl = new NameValueList();
        do
        {
            reader.advance();
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            if (XmlNames.NAME_VALUE_ELEMENT.equals(reader.getLocalName()))
            {
                nvl.getItems().addItem(NameValue.parse(reader));
            }
        }
        while (!reader.isEndElementOf(10, XmlNames.NAME_VALUE_LIST_ELEMENT));

        return nvl;
    }


    final List<NameValue> getItems()
    {
        return items;
    }
}

package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 * Represents the property stream of a attachment storage: an 8-byte reserved header, then one 16-byte entry a property.
 */
public class MapiAttachmentPropertyStream extends MapiPropertyStream
{
    MapiAttachmentPropertyStream(MapiPropertyCollection properties)
    {
        super.properties = properties;
    }

    @Override
    protected MemoryStream _getContent() {
        // Uses the same content layout as a recipient property stream, so the recipient builder is
        // shared.
        return MapiRecipientPropertyStream.buildContent(properties);
    }
}

/*
 * Converts a DistributionListType into a MapiMessage. The constructor rejects null input and items
 * whose class fails a pattern check. toMapiMessage then builds the message from the common item
 * fields through MapiItemConverter and adds the display name and extended properties.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;

class DistributionListConverter
{
    private int revision;
    private final DistributionListType source;

    public DistributionListConverter(DistributionListType type)
    {
        state = 0;
        revision = 1;
        if (type == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        // The item class is checked with StringHelper.matches against a resource pattern, so only
        // items that match can ever reach buildMessage.
        if (!StringHelper.matches(type.getItemClass(), ResourceStringDecoder.decode(new byte[]{}), (short) 3))
        {
            throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");
        }

        source = type;
    }

    private final MapiMessage message = null;

    private final int state;

    public final MapiMessage toMapiMessage()
    {
        // The constructor sets the final field state to 0, so each call goes to buildMessage and
        // returns a newly built message.
        switch (state)
        {
            case 0:
                return buildMessage();
            case 1:
                return message;
        }

        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", Integer.valueOf(state));
    }

    private MapiMessage buildMessage()
    {
        // The base message comes from MapiItemConverter. The display name is set only when
        // present, and extended properties are applied last.
        MapiMessage message = MapiItemConverter.createMessage(source);

        if (source.getDisplayName() != null)
        {
            message.setProperty(KnownPropertyList.DISPLAY_NAME, source.getDisplayName());
        }

        if (source.getExtendedProperty() != null)
        {
            MapiItemConverter.applyExtendedProperties(source.getExtendedProperty(), message);
        }

        return message;
    }
}

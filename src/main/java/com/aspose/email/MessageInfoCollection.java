package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * <p>Represents a collection of {@link MessageInfo} objects: the contents of a folder of a personal storage.</p>
 */
public class MessageInfoCollection extends Collection<MessageInfo>
{
    /**
     * <p>Initializes a new instance of the {@link MessageInfoCollection} class.</p>
     */
    public MessageInfoCollection()
    {
    }
}

package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents a collection of Pop3MessageInfo objects.</p>
 */
public class Pop3MessageInfoCollection extends List<Pop3MessageInfo>
{
    /**
     * Initializes a new instance of the Pop3MessageInfoCollection class.
     */
    public Pop3MessageInfoCollection()
    {
    }
}

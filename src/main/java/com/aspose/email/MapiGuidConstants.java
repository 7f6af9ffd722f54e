package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;

/**
 Provides access to MAPi GUID constants.
*/
public class MapiGuidConstants
{
    /**
     This PropertySetId is used for MAPI Properties
    */
    public static final PropertySetId PS_MAPI = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));

    /**
     This PropertySetId used for Public Strings Properties
    */
    public static final PropertySetId PS_PUBLIC_STRINGS = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
}

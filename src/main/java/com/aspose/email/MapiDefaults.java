package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;

class MapiDefaults
{
    public static final PropertySetId typeA = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeB = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeC = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeD = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeE = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeF = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeG = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeH = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeI = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeJ = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeK = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeL = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeM = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));

    public static final PropertySetId typeN = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeO = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeP = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeQ = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
}

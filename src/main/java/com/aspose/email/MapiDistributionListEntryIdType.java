package com.aspose.email;

public final class MapiDistributionListEntryIdType extends com.aspose.email.system.Enum
{
    /**
     Member is an external recipient stored as a one-off entry.
    */
    public final static int OneOff = (int)0;
    /**
     Member is a contact.
    */
    public final static int Contact = (int)3;
    /**
     Member is a nested distribution list
    */
    public final static int DistributionList = (int)4;
    /**
     Member is a mail user in the Global Address List.
    */
    public final static int GalMailUser = (int)5;
    /**
     Member is a distribution list in the Global Address List.
    */
    public final static int GalDistributionList = (int)6;

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiDistributionListEntryIdType.class, Integer.class) {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
        }});
    }
}

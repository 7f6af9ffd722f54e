package com.aspose.email;

public final class MapiDistributionListContactAddressType extends com.aspose.email.system.Enum
{
    /**
     Member is a contact with the business fax address.
    */
    public final static int BusinessFax = (int)0;
    /**
     Member is a contact with the home fax address.
    */
    public final static int HomeFax = (int)1;
    /**
     Member is a contact with the primary fax address.
    */
    public final static int PrimaryFax = (int)2;
    /**
     Member is a contact with the first e-mail address.
    */
    public final static int Email1 = (int)4;
    /**
     Member is a contact with the second e-mail address.
    */
    public final static int Email2 = (int)5;
    /**
     Member is a contact with the third e-mail address.
    */
    public final static int Email3 = (int)6;
    /**
     Member is entered as a one-off member, that is, no contact information is available for the member.
    */
    public final static int None = (int)3;

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiDistributionListContactAddressType.class, Integer.class) {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
        }});
    }
}

/*
 * Defines File As mapping values as long constants and registers each of them, under names decoded
 * from resources, with a SimpleEnum typed to Long. The class cannot be instantiated, so it only
 * supplies constants and their registered names.
 */
package com.aspose.email;

/** 
 <p>Determines how the File As property is set.</p>
 
*/
public final class FileAsMapping extends com.aspose.email.system.Enum
{
    public static final long Empty = 0;

    public static final long DisplayName = 0x3001;

    public static final long FirstName = 0x3A06;

    public static final long LastName = 0x3A11;

    public static final long Organization = 0x3A16;

    public static final long FirstMiddleLastGen = 0x8037;

    public static final long LastFirstMiddle = 0x8017;

    public static final long LastFirstMiddle2 = 0x8030;

    public static final long LastFirstMiddle3 = 0x8031;

    public static final long OrgLastFirstMiddle = 0x8018;

    public static final long OrgLastFirstMiddle2 = 0x8032;

    public static final long OrgLastFirstMiddle3 = 0x8033;

    public static final long LastFirstMiddleOrg = 0x8019;

    public static final long LastFirstMiddleOrg2 = 0x8034;

    public static final long LastFirstMiddleOrg3 = 0x8035;

    public static final long LastFirstMiddleGen = 0x8036;

    public static final long LastFirstMiddleGen2 = 0x8038;

    /**
     * The L suffix keeps this value positive at 4294967293; without it the int literal 0xFFFFFFFD
     * would be -3 and widen to -3 as a long.
     */
    public static final long BestMatch = 0xFFFFFFFDL;

    public static final long AccordingToLocale = 0xFFFFFFFEL;

    public static final long None = 0xFFFFFFFFL;

    static
    {
        // Each value registered here is the decimal form of the matching field, in field order:
        // for example 12289 is 0x3001, 14854 is 0x3A06 and 32823 is 0x8037. Changing a field
        // therefore needs the same change in its addConstant line.
        register(new SimpleEnum(FileAsMapping.class, Long.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 12289L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 14854L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 14865L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 14870L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32823L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32791L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32816L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32817L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32792L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32818L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32819L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32793L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32820L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32821L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32822L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 32824L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4294967293L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4294967294L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4294967295L);
            }
        });

    }

    /**
     * The private constructor stops instances from being created; only the static constants and
     * the registration are used.
     */
    private FileAsMapping()
    {
    }
}

package com.aspose.email;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * <p>Tags of the MAPI properties ([MS-OXPROPS]): the property id in the upper 16 bits, the property type in the lower 16 bits.</p>
 */
public final class MapiPropertyTag
{
    private MapiPropertyTag()
    {
    }

    /** PidTagAccount, string. */
    public static final long PR_ACCOUNT = 0x3A00001EL;
    /** PidTagAttachMethod, integer 32. */
    public static final long PR_ATTACH_METHOD = 0x37050003L;
    /** PidTagAttachmentContactPhoto, boolean. */
    public static final long PR_ATTACHMENT_CONTACTPHOTO = 0x7FFF000BL;
    /** PidTagBusinessHomePage, string. */
    public static final long PR_BUSINESS_HOME_PAGE = 0x3A51001EL;
    /** PidTagChildrensNames, multiple string (8-bit). */
    public static final long PR_CHILDRENS_NAMES = 0x3A58101EL;
    /** PidTagChildrensNames, multiple string (Unicode). */
    public static final long PR_CHILDRENS_NAMES_W = 0x3A58101FL;
    /** PidTagComputerNetworkName, string. */
    public static final long PR_COMPUTER_NETWORK_NAME = 0x3A49001EL;
    /** PidTagCustomerId, string. */
    public static final long PR_CUSTOMER_ID = 0x3A4A001EL;
    /** PidTagFtpSite, string. */
    public static final long PR_FTP_SITE = 0x3A4C001EL;
    /** PidTagGender, integer 16. */
    public static final long PR_GENDER = 0x3A4D0002L;
    /** PidTagGovernmentIdNumber, string. */
    public static final long PR_GOVERNMENT_ID_NUMBER = 0x3A07001EL;
    /** PidTagHasAttachments, boolean. */
    public static final long PR_HASATTACH = 0x0E1B000BL;
    /** PidTagHobbies, string. */
    public static final long PR_HOBBIES = 0x3A43001EL;
    /** PidTagLanguage, string. */
    public static final long PR_LANGUAGE = 0x3A0C001EL;
    /** PidTagLocation, string. */
    public static final long PR_LOCATION = 0x3A0D001EL;
    /** PidTagOrganizationalIdNumber, string. */
    public static final long PR_ORGANIZATIONAL_ID_NUMBER = 0x3A10001EL;
    /** PidTagPersonalHomePage, string. */
    public static final long PR_PERSONAL_HOME_PAGE = 0x3A50001EL;
    /** PidTagReferredByName, string. */
    public static final long PR_REFERRED_BY_NAME = 0x3A47001EL;
    /** PidTagRtfCompressed, binary. */
    public static final long PR_RTF_COMPRESSED = 0x10090102L;
    /** PidTagSpouseName, string. */
    public static final long PR_SPOUSE_NAME = 0x3A48001EL;

    private static HashMap<Long, String> names;

    /**
     * <p>Gets the symbolic name of a property tag, or null when the tag is not one of the tags of this class.</p>
     */
    public static String getPropertyName(long tag)
    {
        // The lock makes sure only one thread fills the map, and fills it only once.
        synchronized (MapiPropertyTag.class)
        {
            if (names == null)
            {
                names = new HashMap<Long, String>();
                // Only static long fields go in. This takes in every tag constant and leaves out
                // the map itself.
                for (Field field : MapiPropertyTag.class.getDeclaredFields())
                {
                    if (field.getType() == long.class && Modifier.isStatic(field.getModifiers()))
                    {
                        try
                        {
                            // If two constants shared a value, the name read later would win, and
                            // getDeclaredFields gives no fixed order.
                            names.put(field.getLong(null), field.getName());
                        }
                        catch (IllegalAccessException e)
                        {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        // Only the low 32 bits are used, so a sign-extended or widened tag still finds its name.
        // For example, 0x1_37050003L gives "PR_ATTACH_METHOD".
        return names.get(tag & 0xFFFFFFFFL);
    }
}

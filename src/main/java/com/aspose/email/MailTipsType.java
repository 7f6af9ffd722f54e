/*
 * Defines the kinds of mail tip as single-bit int constants that can be ORed together, and
 * registers their names with the library's enum support as a flagged enum with Integer values.
 */
package com.aspose.email;

/**
 * The kinds of mail tips (flags), named as the EWS MailTipTypes values.
 */
public final class MailTipsType extends com.aspose.email.system.Enum {
    public static final int None = 0;
    public static final int OutOfOfficeMessage = 1;
    public static final int MailboxFullStatus = 2;
    public static final int CustomMailTip = 4;
    public static final int ExternalMemberCount = 8;
    public static final int TotalMemberCount = 16;
    public static final int MaxMessageSize = 32;
    public static final int DeliveryRestriction = 64;
    public static final int ModerationStatus = 128;
    public static final int InvalidRecipient = 256;
    /**
     * 511 is 1+2+4+8+16+32+64+128+256, every single-bit kind combined, so All covers all nine
     * tips; None is 0, with no bits set.
     */
    public static final int All = 511;

    /**
     * Private, so no instance can be created from outside; the class is used only through its
     * static constants.
     */
    private MailTipsType() {
    }

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MailTipsType.class, Integer.class) {
            {
                addConstant("None", None);
                addConstant("OutOfOfficeMessage", OutOfOfficeMessage);
                addConstant("MailboxFullStatus", MailboxFullStatus);
                addConstant("CustomMailTip", CustomMailTip);
                addConstant("ExternalMemberCount", ExternalMemberCount);
                addConstant("TotalMemberCount", TotalMemberCount);
                addConstant("MaxMessageSize", MaxMessageSize);
                addConstant("DeliveryRestriction", DeliveryRestriction);
                addConstant("ModerationStatus", ModerationStatus);
                addConstant("InvalidRecipient", InvalidRecipient);
                addConstant("All", All);
            }
        });
    }
}

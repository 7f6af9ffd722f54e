/*
 * Defines rule predicate conditions as single-bit int flags, mostly in pairs where the higher bit
 * is the negation of the one before. The static block registers all 32 values, None plus 31 bits,
 * with the flag-enum machinery under decoded names. Because every non-zero value is a distinct
 * bit, predicates combine by OR and are tested by AND, for example ApprovalRequest | Encrypted =
 * 0x41.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class RulePredicateFlags extends Enum
{
    static
    {
        // Registration order follows the ascending bit values of the fields.
        Enum.register(new FlaggedEnum(RulePredicateFlags.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000001);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000002);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000004);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000008);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000010);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000020);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000040);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000080);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000100);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000200);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000400);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00000800);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00001000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00002000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00004000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00008000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00010000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00020000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00040000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00080000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00100000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00200000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00400000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x00800000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x01000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x02000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x04000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x08000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x10000000);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x20000000);
                // The highest bit used is bit 30, so no value is negative as a signed int.
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0x40000000);
            }
        });
    }

    //region Fields

    public static final int None                     = 0x00000000;
    /**
     * Bit 0. It pairs with NotApprovalRequest on bit 1, and each later pair follows the same
     * pattern of predicate first, negation second.
     */
    public static final int ApprovalRequest          = 0x00000001;
    public static final int NotApprovalRequest       = 0x00000002;
    public static final int AutomaticForward         = 0x00000004;
    public static final int NotAutomaticForward      = 0x00000008;
    public static final int AutomaticReply           = 0x00000010;
    public static final int NotAutomaticReply        = 0x00000020;
    public static final int Encrypted                = 0x00000040;
    public static final int NotEncrypted             = 0x00000080;
    public static final int MeetingRequest           = 0x00000100;
    public static final int NotMeetingRequest        = 0x00000200;
    public static final int MeetingResponse          = 0x00000400;
    public static final int NotMeetingResponse       = 0x00000800;
    public static final int Ndr                      = 0x00001000;
    public static final int NotNdr                   = 0x00002000;
    public static final int PermissionControlled     = 0x00004000;
    public static final int NotPermissionControlled  = 0x00008000;
    public static final int HasAttachment            = 0x00010000;
    public static final int HasNotAttachment         = 0x00020000;
    public static final int ReadReceipt              = 0x00040000;
    public static final int NotReadReceipt           = 0x00080000;
    public static final int Signed                   = 0x00100000;
    public static final int NotSigned                = 0x00200000;
    public static final int Voicemail                = 0x00400000;
    public static final int NotVoicemail             = 0x00800000;
    /**
     * These flags concern how the message was addressed relative to the mailbox owner, still in
     * predicate and negation pairs.
     */
    public static final int SentToMe                 = 0x01000000;
    public static final int NotSentToMe              = 0x02000000;
    public static final int SentCcMe                 = 0x04000000;
    public static final int NotSentCcMe              = 0x08000000;
    public static final int SentOnlyToMe             = 0x10000000;
    public static final int NotSentOnlyToMe          = 0x20000000;
    /**
     * This is the only flag without a negated partner, and it takes the last free bit below the
     * sign bit.
     */
    public static final int SentToOrCcMe             = 0x40000000;

    //endregion

    //region Constructors

    private RulePredicateFlags()
    {
    }

    //endregion
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

import java.util.Date;

/** 
 Represents information about an email message available on the IMAP server.
*/
public final class ImapMessageInfo extends MessageInfoBase
{
	private DateTime internalDate = new DateTime();

    private final int sequenceNumber;

    private long modificationSequence;

    ImapMessageFlags flags;

    private String parentFolder;

    private final Dictionary<String, String> extraParameters;

    /** 
     The unique ID of a message in a folder.
     
    */
    String uniqueId;

    /** 
     Gets the MIME message's Bcc recipients.
     
    */
    @Deprecated
    public final MailAddressCollection getBCC()
    {
        return super.getBcc();
    }

    /** 
     Gets the name of the folder that contains this message.
     
    */
    public final String getParentFolder()
    {
        return parentFolder;
    }

    final void setParentFolder(String value)
    {
        parentFolder = value;
    }

    /** 
     Gets the date when the mail was sent.
     
    */
    public final Date getDate()
    {
        return DateTime.toJava(getSentDateTime());
    }

    DateTime getSentDateTime()
    {
        return mailMessage.getRawDate();
    }

    /** 
     Gets the IMAP internal date of the message. Internal date and time are set at the time when the MailMessage item is delivered to the IMAP server.
     
    */
    public final Date getInternalDate()
    {
        return DateTime.toJava(getInternalDateTime());
    }

    DateTime getInternalDateTime()
    {
        return this.internalDate;
    }

    final void setInternalDate(DateTime value)
    {
        value.CloneTo(internalDate);
    }

    /** 
     The timestamp for the last modification of metadata for this mail in the folder it is stored in.
     
    */
    public final long getModificationSequence()
    {
        return modificationSequence;
    }

    final void setModificationSequence(long value)
    {
        modificationSequence = value;
    }

    /** 
     Gets the set of flags associated with the current message. 
     
     @see ImapMessageFlags
    */
    public final ImapMessageFlags getFlags()
    {
        return flags;
    }

    /** 
     Gets a value indicating whether the message with a given custom keyword (name) has associated keyword flag.
     
     @return True if the message has associated (registered) keyword flag, otherwise false.
    */
    public final boolean containsKeyword(String name)
    {
        return (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.keyword(name)), ImapMessageFlags.getEmpty()));
    }

    /** 
     Gets a value indicating whether the message has been answered.
     
    */
    public final boolean getAnswered()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getAnswered()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets a value indicating whether the message is marked for removal.
     
    */
    public final boolean getDeleted()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getDeleted()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets a value indicating whether the message has not been completed yet and considered as work in progress.
     
    */
    public final boolean getDraft()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getDraft()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets a value indicating whether the message is considered important, dangerous or urgent message.
     
    */
    public final boolean getFlagged()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getFlagged()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets a value indicating whether the message has the Recent flag.
     
    */
    public final boolean getRecent()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getRecent()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets a value indicating whether the message was read.
     
    */
    public final boolean isRead()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.isRead()), ImapMessageFlags.getEmpty());
    }

    /** 
     Gets the length of the message in octets (bytes).
     
    */
    @Deprecated
    public final long getLength()
    {
        return getSize();
    }

    public final MailAddress getReplyTo()
    {
        return MailAddress.to_MailAddress(mailMessage.getReplyToList());
    }

    /** 
     The message number as returned by a session-based message identifier. 
     
    */
    public final int getSequenceNumber()
    {
        return sequenceNumber;
    }

    /** 
     Gets the message identifier of this message.
     
    */
    public final String getMessageId()
    {
        return mailMessage.getMessageId();
    }

    /** 
     The unique ID of a message in a folder.
     
    */
    public final String getUniqueId()
    {
        return uniqueId;
    }

    /** 
     The map of extra parameters returned by IMAP server for this message.
     
    */
    public final IGenericDictionary<String, String> getExtraParameters()
    {
        return extraParameters;
    }

    /** 
     Returns a string that represents the current ImapMessageInfo object.
     
     @return Returns string that represents the current ImapMessageInfo object.
    */
    @Override
    public String toString()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { Integer.valueOf(getSequenceNumber()), getUniqueId(), getSubject() });
    }

    /** 
     Initializes a new instance of ImapMessageInfo class.
     
    */
    ImapMessageInfo(int seqNo)
    {
        this.extraParameters = new Dictionary<String, String>();
        this.sequenceNumber = seqNo;
        flags = ImapMessageFlags.getEmpty();
        mailMessage = new MailMessage();
    }
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
*   Contains basic information about a POP3 message.
*
*/
public final class Pop3MessageInfo extends MessageInfoBase
{
    Pop3MessageInfo()
    {
    }
    
    Pop3MessageInfo(int seqNum, String uid, long size)
    {
        this.sequenceNumber = seqNum;
        setSize(size);
        this.uniqueId = uid;
    }
    
    Pop3MessageInfo(int seqNum, String uid)
    {
        this.sequenceNumber = seqNum;
        this.uniqueId = uid;
    }
    
    private int sequenceNumber;
    private String uniqueId;
    
    /**
    * Gets raw Date property.
    * 
    * @return java.util.Date
    */
    public final Date getDate()
    {
        return DateTime.toJava(getDateTime());
    }
    
    DateTime getDateTime()
    {
        return mailMessage.getRawDate();
    }
    
    /**
    * Gets Reply To MailAddressCollection. This property may be missing for some messages.
    * Use this property for publicly displayed contacts for Reply To feature.
    * 
    * @return MailAddressCollection
    */
    public final MailAddressCollection getReplyTo()
    {
        return mailMessage.getReplyToList();
    }
    
    /**
    * Gets the sequence number of the message.
    * 
    * @return int
    */
    public final int getSequenceNumber()
    {
        return sequenceNumber;
    }
    
    /**
    * Gets the unique id of a message.
    * 
    * @return String
    */
    public final String getUniqueId()
    {
        return uniqueId;
    }
    
    final void setUniqueId(String value)
    {
        uniqueId = value;
    }
    
    @Override
    public String toString()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            this.getSequenceNumber(), this.getUniqueId(), this.getSubject()
        
        });
    }
    
    /**
    *   Releases all resources used by this object.
    * 
    */
    @Override
    public final void dispose()
    {
        if (mailMessage != null)
        {
            mailMessage.dispose();
        }
    }
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

/**
*
*   Contains information about mail box.
*
*/
public class Pop3MailboxInfo
{
    /**
    * Initializes a new instance of the Pop3MailboxInfo class.
    * 
    * @param messageCount The message count.
    * @param occupiedSize Size of the occupied.
    */
    public Pop3MailboxInfo(int messageCount, long occupiedSize)
    {
        this.messageCount = messageCount;
        this.occupiedSize = occupiedSize;
    }
    
    /**
    * Gets the message count.
    * 
    * @return Integer
    */
    public final int getMessageCount()
    {
        return messageCount;
    }
    
    /**
    * Gets the size of the occupied.
    * 
    * @return Long
    */
    public final long getOccupiedSize()
    {
        return occupiedSize;
    }
    
    @Override
    public String toString()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]
        {
        }
        ), new Object[]
        {
            ObjectExt.box(messageCount), ObjectExt.box(occupiedSize)
        
        });
    }
    
    private final int messageCount;
    private final long occupiedSize;
}

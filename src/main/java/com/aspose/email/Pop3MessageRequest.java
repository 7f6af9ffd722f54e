/*
 * Retrieves the listing entry of one POP3 message, optionally with its headers. start resolves a
 * unique id to a number when needed and runs LIST for that number. It then attaches the unique id
 * from the session's cached UIDL list. When flag bit 0x10 is set, it also runs TOP with one line
 * and attaches the parsed message. The result is the Pop3MessageInfo, or null when LIST returns no
 * entry.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;

class Pop3MessageRequest extends AsyncOperationContext {
    private String uniqueId;
    /**
     * -1 marks that no number was given; start uses this to decide that a unique id must be
     * resolved.
     */
    private int messageNumber = -1;
    /**
     * The default is the 0x10 bit that start tests, but every constructor overwrites it.
     */
    private int flags = 16;
    private final int fetchBody = 1;
    
    public Pop3MessageRequest(IConnection connection, int messageNumber, int flags) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        
        this.messageNumber = messageNumber;
        this.flags = flags;
    }
    
    public Pop3MessageRequest(EmailClient emailClient, int messageNumber, int flags) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        
        this.messageNumber = messageNumber;
        this.flags = flags;
    }
    
    public Pop3MessageRequest(IConnection connection, String uidl, int flags) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        
        uniqueId = uidl;
        this.flags = flags;
    }
    
    public Pop3MessageRequest(EmailClient emailClient, String uidl, int flags) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        
        uniqueId = uidl;
        this.flags = flags;
    }
    
    @Override
    void start() {
        Pop3Session session = (Pop3Session)getSession();
        // The lookup runs only with a non-blank id and no number. A negative result, such as the
        // -1 that Pop3UidLookupRequest returns when it does not search, is rejected.
        if (!"".equals(StringHelper.trim(uniqueId != null ? uniqueId : "")) && messageNumber == -1) {
            Pop3UidLookupRequest lookupReq = new Pop3UidLookupRequest(this, uniqueId);
            lookupReq.execute();
            messageNumber = TypeHelper.unbox(lookupReq.getResult(), int.class).intValue();
            
            if (messageNumber < 0)
                throw new AsposeArgumentException("Wrong unique identifier");
        }

        Pop3ListCommand listCommand = new Pop3ListCommand(this, messageNumber);
        listCommand.execute();
        if (listCommand.getMessages().size() == 0) {
            setResult((Object)null);
        } else {
            Pop3MessageInfo listItem = listCommand.getMessages().get_Item(0);
            // The UIDL list is loaded on first use and reused afterwards for the same session.
            if (session.getCurrentSession() == null) {
                UidlCommand uidlCommand = new UidlCommand(this);
                uidlCommand.execute();
            }
            listItem.setUniqueId(session.getCurrentSession().getUid(messageNumber));
            // For example, flags 0x11 include 0x10 and fetch headers, while flags 0x01 skip the
            // TOP command.
            if ((flags & 0x10) != 0) {
                
                Pop3TopCommand topCommand = new Pop3TopCommand(this, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), 
                    new Object[] { Integer.valueOf(messageNumber), Integer.valueOf(1) }));
                topCommand.execute();
                listItem.setMailMessage(topCommand.getMessage());
            }
            
            setResult(listItem);
        }
    }
}

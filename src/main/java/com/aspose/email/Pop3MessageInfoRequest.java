/*
 * Looks up the unique id of one POP3 message by its number. The session caches the UIDL list; when
 * none is cached yet, start runs a UIDL command to load it. The result is null if the session
 * still has no list afterwards.
 */
package com.aspose.email;

class Pop3MessageInfoRequest extends AsyncOperationContext {
    private final int messageNumber;
    
    public Pop3MessageInfoRequest(IConnection connection, int messageNumber) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        
        this.messageNumber = messageNumber;
    }
    
    public Pop3MessageInfoRequest(EmailClient emailClient, int messageNumber) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        
        this.messageNumber = messageNumber;
    }
    
    @Override
    void start() {
        Pop3Session session = (Pop3Session)getSession();
        if (session.getCurrentSession() == null) {
            UidlCommand uidlCommand = new UidlCommand(this);
            uidlCommand.execute();
        }
        setResult(session.getCurrentSession() == null ? null : session.getCurrentSession().getUid(messageNumber));
    }
}

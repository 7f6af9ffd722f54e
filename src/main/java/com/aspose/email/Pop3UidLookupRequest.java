/*
 * Maps a POP3 unique id to a message number for other requests. start returns -1 unless the client
 * state's getStlsAvailable flag is true. Otherwise it loads the session's UIDL list if none is
 * cached and returns the number that list gives for the id.
 */
package com.aspose.email;

class Pop3UidLookupRequest extends AsyncOperationContext {
    private final String uniqueId;
    
    public Pop3UidLookupRequest(AsyncOperationContext connection, String uidl) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        uniqueId = uidl;
    }
    
    @Override
    void start() {
        Pop3Session ch =(Pop3Session)getSession();
        Pop3ClientState clientState =(Pop3ClientState)ch.getSession();
        if (clientState.getStlsAvailable() == null || !clientState.getStlsAvailable()) {
            setResult(Integer.valueOf(-1));
        } else {
            if (ch.getCurrentSession() == null) {
                UidlCommand uidlCommand = new UidlCommand(this);
                uidlCommand.execute();
            }
            setResult(Integer.valueOf(ch.getCurrentSession().getId(uniqueId)));
        }
    }
}

/*
 * Sub-connection that ImapClientContext uses for IMAP. It stores the selected folder's name under
 * its own lock and refuses updates once disposed. It decides equality with equalsConnection on the
 * other object cast to SubConnection.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;

final class ImapTransport extends SubConnection
{
    private volatile String selectedFolderName;
    private final Object nameLock = new Object();


    public ImapTransport(MailSettings mailSettings, int connectionId, int subConnectionId)
    {
        super(mailSettings, connectionId, subConnectionId);
    }

    final void setSelectedFolderName(String value)
    {
        if (this.isDisposed())
        {
            throw new AsposeException("Object has been disposed.");
        }
        synchronized (this.nameLock)
        {
            this.selectedFolderName = value;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return this.equalsConnection(IntegerFormatter.castTo(other, SubConnection.class));
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }


}

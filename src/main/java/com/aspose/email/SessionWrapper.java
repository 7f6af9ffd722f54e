package com.aspose.email;

import com.aspose.email.internal.config.SessionSettings;
import com.aspose.email.internal.net.HttpSession;
import com.aspose.email.internal.net.SessionFactory;
import com.aspose.email.internal.net.SessionHandler;
import com.aspose.email.internal.net.SessionInfo;
import com.aspose.email.internal.net.SessionOptions;
import com.aspose.email.internal.net.SessionResponse;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

class SessionWrapper
{
    private final HttpSession session;

    public SessionWrapper(String host, Logger logger)
    {
        session = (HttpSession) SessionFactory.create(host);
    }

    public final void setSecure(boolean value)
    {
        session.setSecure(value);
    }

    public final void setDebug(boolean value)
    {
        session.setDebug(value);
    }

    public final void setAutoReset(boolean value)
    {
        session.setAutoReset(value);
    }

    public final void setOptions(SessionOptions value)
    {
        session.setOptions(value);
    }

    public final SessionSettings getSettings()
    {
        return session.getSettings();
    }

    public final void setHost(String value)
    {
        session.setHost(value);
    }

    public final void connect(String host, int port ,int connectionTimeout)
    {
        session.connect(host, port, connectionTimeout);
    }

    public final void setUserName(String value)
    {
        session.setUserName(value);
    }

    public final SessionInfo getState()
    {
        return session.getState();
    }

    public final void setTimeout(long value)
    {
        session.setTimeout(value);
        Metered.reportBytesUsed(value);
    }

    public final void setLocation(String value)
    {
        session.setLocation(value);
    }

    public final void setCredentials(ICredentials value)
    {
        session.setCredentials(value);
    }

    public final void setHandler(SessionHandler value)
    {
        session.setHandler(value);
    }

    public final void setKeepAlive(boolean value)
    {
        session.setKeepAlive(value);
    }

    public final void setPort(int value)
    {
        session.setPort(value);
    }

    public final Stream getStream()
    {
        return session.getStream();
    }

    public final SessionHandle openSession()
    {
        return new SessionHandle((SessionResponse) session.getResponse(), null);
    }

    public final IAsyncResult beginOperation(AsyncCallback callback, Object state)
    {
        return session.beginGetResponse(callback, state);
    }

    public final SessionHandle endOperation(IAsyncResult asyncResult)
    {
        return new SessionHandle((SessionResponse) session.endGetResponse(asyncResult), null);
    }
}

package com.aspose.email;

import com.aspose.email.internal.net.SessionInfo;
import com.aspose.email.internal.net.SessionResponse;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

class SessionHandle implements IDisposable
{
    private final SessionResponse handle;

    public SessionHandle(SessionResponse handle, Logger logger)
    {
        this.handle = handle;
    }


    @Override
    public void dispose()
    {
        if (handle != null)
        {
            handle.dispose();
        }
    }

    public final int getStatus()
    {
        return handle.getStatus();
    }

    public final String getLabel()
    {
        return handle.getLabel();
    }

    public final Stream getStream()
    {
        return handle.getStream();
    }

    public final SessionInfo getInfo()
    {
        return handle.getInfo();
    }

    public final void close()
    {
        handle.close();
    }
}

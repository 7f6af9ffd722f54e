/*
 * Wraps an HTTP response and passes the status, headers, body stream and close directly to it;
 * dispose releases the response.
 */
package com.aspose.email;

import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

class SessionHandle implements IDisposable
{
    private final HttpWebResponse handle;

    public SessionHandle(HttpWebResponse handle, Logger logger)
    {
        this.handle = handle;
    }


    @Override
    public void dispose()
    {
        // Only dispose checks for a null response; the other methods call the response directly
        // and so need one.
        if (handle != null)
        {
            handle.dispose();
        }
    }

    public final int getStatusCode()
    {
        return handle.getStatusCode();
    }

    public final String getStatusDescription()
    {
        return handle.getStatusDescription();
    }

    public final Stream getResponseStream()
    {
        return handle.getResponseStream();
    }

    public final WebHeaderCollection getHeaders()
    {
        return handle.getHeaders();
    }

    public final void close()
    {
        handle.close();
    }
}

/*
 * Builds one HTTP request for the given host and exposes its settings, request stream and response
 * through forwarding methods. A caller sets the method, headers and options, can write the body
 * through getRequestStream, and then gets the reply either at once with getResponse or in two
 * steps with beginOperation and endOperation. Both reply paths wrap the response in a new
 * SessionHandle, which the caller disposes when done.
 */
package com.aspose.email;

import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.io.Stream;

class SessionWrapper
{
    private final HttpWebRequest session;

    public SessionWrapper(String host, Logger logger)
    {
        // The cast needs WebRequest.create to return an HTTP request for this host; otherwise a
        // ClassCastException is thrown here.
        session = (HttpWebRequest) WebRequest.create(host);
    }

    /**
     * Each setting is forwarded as soon as it is made, so settings belong before the request
     * stream or response is fetched.
     */
    public final void setMethod(String value)
    {
        session.setMethod(value);
    }

    public final WebHeaderCollection getHeaders()
    {
        return session.getHeaders();
    }

    public final void setContentType(String value)
    {
        session.setContentType(value);
    }

    public final void setUserAgent(String value)
    {
        session.setUserAgent(value);
    }

    public final void setContentLength(long value)
    {
        session.setContentLength(value);
    }

    public final void setTimeout(int value)
    {
        session.setTimeout(value);
        Metered.reportBytesUsed(value);
    }

    public final void setAllowAutoRedirect(boolean value)
    {
        session.setAllowAutoRedirect(value);
    }

    public final void setKeepAlive(boolean value)
    {
        session.setKeepAlive(value);
    }

    public final void setPreAuthenticate(boolean value)
    {
        session.setPreAuthenticate(value);
    }

    public final void setSendChunked(boolean value)
    {
        session.setSendChunked(value);
    }

    public final void setCookieContainer(CookieContainer value)
    {
        session.setCookieContainer(value);
    }

    public final void setProxy(WebProxy value)
    {
        session.setProxy(value);
    }

    public final void setCredentials(ICredentials value)
    {
        session.setCredentials(value);
    }

    public final X509CertificateCollection getClientCertificates()
    {
        return session.getClientCertificates();
    }

    public final void addRange(String rangeSpecifier, int from, int to)
    {
        session.addRange(rangeSpecifier, from, to);
    }

    public final Stream getRequestStream()
    {
        return session.getRequestStream();
    }

    /**
     * Each call wraps a new SessionHandle around the response and passes null as its logger.
     */
    public final SessionHandle getResponse()
    {
        return new SessionHandle(session.getResponse(), null);
    }

    /**
     * The callback and state go to the request unchanged; endOperation must later receive the
     * IAsyncResult returned here.
     */
    public final IAsyncResult beginOperation(AsyncCallback callback, Object state)
    {
        return session.beginGetResponse(callback, state);
    }

    public final SessionHandle endOperation(IAsyncResult asyncResult)
    {
        return new SessionHandle(session.endGetResponse(asyncResult), null);
    }
}

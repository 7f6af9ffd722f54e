/*
 * Declares the proxy, credentials and timeout that every Exchange client exposes as get/set pairs,
 * and makes each client disposable through IDisposable.
 */
package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.WebProxy;

/**
 * The connection settings every Exchange client has.
 */
public interface IExchangeClientBase extends IDisposable {
    WebProxy getProxy();

    void setProxy(WebProxy value);

    ICredentials getCredentials();

    void setCredentials(ICredentials value);

    int getTimeout();

    void setTimeout(int value);
}

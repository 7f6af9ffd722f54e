package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * A connection of a mail client session to its server.
 */
public interface IConnection extends IDisposable {
    /**
     * Gets the identifier of the connection.
     */
    int getConnectionId();

    /**
     * Gets a value indicating whether the connection is disposed.
     */
    boolean isDisposed();
}

package com.aspose.email;

/**
 * An operation a connection runs: a protocol command (written to the server by the connection's
 * command queue) or an asynchronous operation (run by the connection's work queue).
 */
interface ClientOperation
{
    /**
     * Gets the name of the operation.
     */
    String getCommandName();

    /**
     * Completes the operation: signals whoever waits for it.
     */
    void complete();
}

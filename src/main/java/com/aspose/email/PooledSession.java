/*
 * Connection that reports the protocol name of its current session and does nothing extra when an
 * operation is dispatched; its constructor hands every argument straight to ConnectionBase.
 */
package com.aspose.email;

class PooledSession extends ConnectionBase {
    PooledSession(MailSettings settings, AuthenticationSource[] commandsInfo, Logger logger, int sessionTimeout, int sessionIdle) {
        super(settings, commandsInfo, logger, sessionTimeout, sessionIdle);
    }

    @Override
    public void dispatch(AsyncOperationContext ctx) {
        // Pooled sessions need no extra handling.
    }

    @Override
    protected String getProtocol() {
        return getSession().getProtocolName();
    }
}

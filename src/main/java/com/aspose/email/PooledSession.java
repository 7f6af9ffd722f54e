package com.aspose.email;

class PooledSession extends SessionBase {
    PooledSession(ClientSettings settings, CommandInfo[] commandsInfo, Logger logger, int sessionTimeout, int sessionIdle) {
        super(settings, commandsInfo, logger, sessionTimeout, sessionIdle);
        super.monitor = new SessionMonitor(this);
    }

    @Override
    public void handle(AsyncOperationContext ctx) {
        // Pooled sessions need no extra handling.
    }
}

package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * <p>Called when a folder monitored with ImapClient.startMonitoring changes.</p>
 */
public abstract class ImapMonitoringEventHandler extends MulticastDelegate
{
    /**
     * @param sender The client.
     * @param e      The changes.
     */
    public abstract void invoke(Object sender, ImapMonitoringEventArgs e);
}

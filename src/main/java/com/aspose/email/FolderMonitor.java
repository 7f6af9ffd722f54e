/*
 * Watches an IMAP folder for added and removed messages on a background worker. It lists the
 * folder's messages keyed by unique id, then waits until signalChange sets the event or
 * CHECK_PERIOD ms pass, lists again and passes the ids gained and lost to the callback.
 * signalChange, complete and the loop share the changed event and the stopped flag. complete sets
 * stopped before setting the event, so a waiting loop wakes and exits.
 */
package com.aspose.email;

import com.aspose.email.system.threading.ManualResetEvent;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Watches an IMAP folder on its own connection: lists its messages, waits until the IdleMonitor
 * reports a change (or a minute passes), lists them again and reports the new and the removed
 * messages to the handler.
 */
class FolderMonitor extends AsyncOperationContext
{
    /**
     * Milliseconds the loop waits when no change is signalled, so the folder is listed again at
     * least once a minute.
     */
    private static final int CHECK_PERIOD = 60000;

    private final String folderName;
    private final ImapMonitoringEventHandler callback;
    private final ManualResetEvent changed = new ManualResetEvent(false);
    /**
     * Volatile because complete writes it on the caller's thread while watch reads it on the
     * worker.
     */
    private volatile boolean stopped;
    private AsyncWorker worker;

    public FolderMonitor(IConnection connection, String folderName, ImapMonitoringEventHandler callback)
    {
        super("MONITOR", connection);
        this.folderName = folderName;
        this.callback = callback;
    }

    /**
     * Gets the object the IdleMonitor signals changes through.
     */
    final FolderMonitor getMonitoringContext()
    {
        return this;
    }

    final String getFolderName()
    {
        return folderName;
    }

    /**
     * Called by the IdleMonitor when the server reported a change of the folder.
     */
    final void signalChange()
    {
        changed.set();
    }

    /**
     * Starts watching on a background thread.
     */
    @Override
    void start()
    {
        worker = new AsyncWorker(new Operation()
        {
            @Override
            public void run()
            {
                watch();
            }
        });
        worker.start();
    }

    private Map<String, ImapMessageInfo> listMessages()
    {
        ImapMessageSearcher search = new ImapMessageSearcher(this, folderName, 0L, false, null, false);
        search.execute();
        Map<String, ImapMessageInfo> result = new LinkedHashMap<String, ImapMessageInfo>();
        ImapMessageInfoCollection messages = (ImapMessageInfoCollection) search.getResult();
        if (messages != null)
        {
            for (ImapMessageInfo info : messages)
            {
                // Keyed by unique id so snapshots are compared by id; a repeated id keeps the last
                // info, and LinkedHashMap keeps the listed order for the reported arrays.
                result.put(info.getUniqueId(), info);
            }
        }
        return result;
    }

    private void watch()
    {
        Map<String, ImapMessageInfo> known = listMessages();
        while (!stopped)
        {
            changed.waitOne(CHECK_PERIOD);
            // Reset right after waking: a signal that arrives during the listing below stays set,
            // so the next waitOne returns at once.
            changed.reset();
            // Checked after the wait because complete sets the event to wake the loop; the loop
            // returns without listing again.
            if (stopped)
            {
                return;
            }
            Map<String, ImapMessageInfo> current = listMessages();
            java.util.List<ImapMessageInfo> added = new java.util.ArrayList<ImapMessageInfo>();
            java.util.List<ImapMessageInfo> removed = new java.util.ArrayList<ImapMessageInfo>();
            for (Map.Entry<String, ImapMessageInfo> entry : current.entrySet())
            {
                if (!known.containsKey(entry.getKey()))
                {
                    added.add(entry.getValue());
                }
            }
            for (Map.Entry<String, ImapMessageInfo> entry : known.entrySet())
            {
                if (!current.containsKey(entry.getKey()))
                {
                    removed.add(entry.getValue());
                }
            }
            // Example: known ids {1,2} and current {2,3} report added [3] and removed [1], and the
            // next pass compares against {2,3}.
            known = current;
            if (!added.isEmpty() || !removed.isEmpty())
            {
                callback.invoke(getClient(), new ImapMonitoringEventArgs(folderName,
                        added.toArray(new ImapMessageInfo[0]), removed.toArray(new ImapMessageInfo[0])));
            }
        }
    }

    /**
     * Stops watching.
     */
    @Override
    public void complete()
    {
        stopped = true;
        // Wakes the worker from waitOne so it sees stopped without waiting out the full period.
        changed.set();
        if (worker != null)
        {
            worker.stop();
        }
        super.complete();
    }
}

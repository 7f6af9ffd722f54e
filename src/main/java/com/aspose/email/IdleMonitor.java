package com.aspose.email;

/**
 * Keeps a connection on the monitored folder and asks the server every few seconds (NOOP) for
 * status updates; an EXISTS, EXPUNGE or RECENT update is reported to the FolderMonitor.
 */
class IdleMonitor extends AsyncOperationContext
{
    /**
     * Milliseconds between NOOP polls: 10000 ms is 10 seconds.
     */
    private static final int POLL_PERIOD = 10000;

    private final FolderMonitor monitor;
    /**
     * Volatile so that a stop set by complete() on another thread is seen by the polling thread.
     */
    private volatile boolean stopped;
    private AsyncWorker worker;

    public IdleMonitor(IConnection connection, FolderMonitor monitor)
    {
        super("IDLE", connection);
        this.monitor = monitor;
    }

    /**
     * Starts polling on a background thread.
     */
    @Override
    void start()
    {
        worker = new AsyncWorker(new Operation()
        {
            @Override
            public void run()
            {
                poll();
            }
        });
        worker.start();
    }

    private void poll()
    {
        // The folder is selected once, before the loop, so every NOOP reports updates for that
        // folder.
        new SelectFolderAction(this, monitor.getFolderName()).execute();
        while (!stopped)
        {
            try
            {
                Thread.sleep(POLL_PERIOD);
            }
            catch (InterruptedException e)
            {
                // An interrupt during the wait ends polling.
                return;
            }
            // Checked again after the wait, so a stop that arrives during the sleep sends no
            // further NOOP.
            if (stopped)
            {
                return;
            }
            ImapNoopTask noop = new ImapNoopTask(this);
            noop.run();
            for (ImapResponseLine line : noop.getResponses())
            {
                // A null text counts as empty; upper-casing makes the match case-insensitive.
                String text = line.getText() == null ? "" : line.getText().toUpperCase();
                if (line.getIndex() == 1
                        && (text.contains(" EXISTS") || text.contains(" EXPUNGE") || text.contains(" RECENT")))
                {
                    monitor.signalChange();
                    // One signal per poll is enough, even when several updates arrive together.
                    break;
                }
            }
        }
    }

    /**
     * Stops polling.
     */
    @Override
    public void complete()
    {
        // Set before the worker is stopped, so the loop exits at its next check.
        stopped = true;
        if (worker != null)
        {
            worker.stop();
        }
        super.complete();
    }
}

package com.aspose.email;

/**
 * <p>Settings of the restore operation of ImapClient: copying the contents of a personal storage
 * (PST) file into the mailbox.</p>
 */
public class ImapRestoreSettings
{
    /**
     * Defaults: no options, one attempt, and no pause between attempts.
     */
    private int options = RestoreOptions.None;
    private int numberOfAttemptsToRrepeat = 1;
    private int timeoutBetweenAttempts = 0;

    /**
     * Initializes a new instance of the ImapRestoreSettings class.
     */
    public ImapRestoreSettings()
    {
    }

    /**
     * A null source keeps the defaults; otherwise all three values are copied.
     */
    ImapRestoreSettings(ImapRestoreSettings settings)
    {
        if (settings != null)
        {
            this.options = settings.options;
            this.numberOfAttemptsToRrepeat = settings.numberOfAttemptsToRrepeat;
            this.timeoutBetweenAttempts = settings.timeoutBetweenAttempts;
        }
    }

    /**
     * Gets or sets the restore options (RestoreOptions flags).
     */
    public final int getOptions()
    {
        return options;
    }

    public final void setOptions(int value)
    {
        options = value;
    }

    /**
     * Gets or sets how many times appending a message is tried before the error is given up on.
     */
    public final int getNumberOfAttemptsToRrepeat()
    {
        return numberOfAttemptsToRrepeat;
    }

    public final void setNumberOfAttemptsToRrepeat(int value)
    {
        numberOfAttemptsToRrepeat = value;
    }

    /**
     * Gets or sets the pause, in milliseconds, between two attempts.
     */
    public final int getTimeoutBetweenAttempts()
    {
        return timeoutBetweenAttempts;
    }

    public final void setTimeoutBetweenAttempts(int value)
    {
        timeoutBetweenAttempts = value;
    }

    /**
     * Makes restore settings with the given RestoreOptions flags.
     */
    static ImapRestoreSettings to_RestoreSettings(int options)
    {
        // The other values keep their defaults: one attempt, no pause.
        ImapRestoreSettings settings = new ImapRestoreSettings();
        settings.setOptions(options);
        return settings;
    }
}

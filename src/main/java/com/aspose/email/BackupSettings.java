package com.aspose.email;

/**
 * <p>Settings of the backup operation of ImapClient: copying mailbox folders into a personal
 * storage (PST) file.</p>
 */
public class BackupSettings
{
    /**
     * No options are set by default.
     */
    private int options = BackupOptions.None;

    /**
     * Initializes a new instance of the BackupSettings class.
     */
    public BackupSettings()
    {
    }

    /**
     * Gets or sets the backup options (BackupOptions flags).
     */
    public final int getOptions()
    {
        return options;
    }

    public final void setOptions(int value)
    {
        // The value is stored as given, with no check of the flags.
        options = value;
    }

    /**
     * Makes backup settings with the given BackupOptions flags.
     */
    static BackupSettings to_BackupSettings(int options)
    {
        BackupSettings settings = new BackupSettings();
        settings.setOptions(options);
        return settings;
    }
}

package com.aspose.email;

/**
 * <p>Paging parameters of the listMessagesByPage methods of ImapClient.</p>
 */
public class PageSettings {
    private String folderName;
    private boolean ascendingSorting;
    private boolean ignoreExceptions;
    private IConnection connection;

    /**
     * Initializes a new instance of the PageSettings class.
     */
    public PageSettings() {
    }

    PageSettings(PageSettings settings) {
        if (settings != null) {
            this.folderName = settings.folderName;
            this.ascendingSorting = settings.ascendingSorting;
            this.ignoreExceptions = settings.ignoreExceptions;
            this.connection = settings.connection;
        }
    }

    /**
     * Gets or sets the folder to list the messages of; null or empty means the selected folder.
     */
    public final String getFolderName() {
        return folderName;
    }

    public final void setFolderName(String value) {
        folderName = value;
    }

    /**
     * Gets or sets whether the messages are sorted in ascending order.
     */
    public final boolean getAscendingSorting() {
        return ascendingSorting;
    }

    public final void setAscendingSorting(boolean value) {
        ascendingSorting = value;
    }

    /**
     * Gets or sets whether errors on single messages are collected instead of thrown.
     */
    public final boolean getIgnoreExceptions() {
        return ignoreExceptions;
    }

    public final void setIgnoreExceptions(boolean value) {
        ignoreExceptions = value;
    }

    /**
     * Gets or sets the connection to run the operation on; null means the client's default one.
     */
    public final IConnection getConnection() {
        return connection;
    }

    public final void setConnection(IConnection value) {
        connection = value;
    }
}

package com.aspose.email;

import com.aspose.email.system.AsyncCallback;

/**
 * <p>Paging parameters of the beginListMessagesByPage methods of ImapClient.</p>
 */
public class PageSettingsAsync extends PageSettings {
    /**
     * Both fields start null and stay null until their setters are called; nothing here checks
     * them.
     */
    private AsyncCallback callback;
    private Object state;

    /**
     * Initializes a new instance of the PageSettingsAsync class.
     */
    public PageSettingsAsync() {
    }

    /**
     * Initializes a new instance of the PageSettingsAsync class with the values of the given settings.
     */
    public PageSettingsAsync(PageSettings settings) {
        // Copies the paging values of the given settings through the base constructor; callback
        // and state still start null.
        super(settings);
    }

    /**
     * Gets or sets the method called when the operation completes.
     */
    public final AsyncCallback getCallback() {
        return callback;
    }

    public final void setCallback(AsyncCallback value) {
        callback = value;
    }

    /**
     * Gets or sets a user-defined object passed to the callback.
     */
    public final Object getState() {
        return state;
    }

    public final void setState(Object value) {
        state = value;
    }
}

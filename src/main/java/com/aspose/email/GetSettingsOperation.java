/*
 * Fetches all account settings as key/value pairs, one page at a time. The constructor fixes the
 * request path and method. writeParameters sends a page size of 10000 and, once a page has
 * supplied one, the continuation token. parseBody reads each page through FeedReader, stores the
 * next-page and sync tokens, merges the entries into one dictionary, and calls repeatRequest while
 * a continuation token remains, so getSettings accumulates every page's entries.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

/// <summary>
/// Operation that reads all account settings
/// </summary>
class GetSettingsOperation extends GmailResponseParser {

    /// <summary>
    /// The settings
    /// </summary>
    private final Dictionary<String, String> settings = new Dictionary<String, String>();

    /// <summary>
    /// Ctor
    /// </summary>
    /// <param name="client">Client</param>
    public GetSettingsOperation(IBaseGmailClient client) {
        super(client);
        this.requestPath = ResourceStringDecoder.decode(new byte[]{});
        this.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }

    /// <summary>
    /// Sets the request parameters
    /// </summary>
    /// <param name="writer">Writer</param>
    @Override
    protected void writeParameters(ParameterMap writer) {
        // The first request has no token, so only the page size is sent; later requests add the
        // token taken from the previous page.
        writer.add(ResourceStringDecoder.decode(new byte[]{}), IntegerHelper.toString(10000));
        if (this.continuationToken != null)
            writer.add(ResourceStringDecoder.decode(new byte[]{}), this.continuationToken);
    }

    private String continuationToken;
    private String syncToken;
    private final int pageSize = 10000;

    @Override
    protected void parseBody(StreamReader reader, StringAccumulator errorBody) {
        FeedReader feed = new FeedReader();

        // FeedReader hands back its three results through one-element arrays that act as out
        // parameters; the token slots are seeded with the current values.
        Dictionary<String, String>[] wrapper_entries = new Dictionary[1];
        String[] wrapper_nextPageToken = new String[] { this.continuationToken };
        String[] wrapper_syncToken = new String[] { this.syncToken };
        feed.readDictionary(reader, wrapper_entries, wrapper_nextPageToken, wrapper_syncToken);
        // The token is overwritten on every page, and a null value here ends the paging below.
        this.continuationToken = wrapper_nextPageToken[0];
        this.syncToken = wrapper_syncToken[0];
        Dictionary<String, String> entries = wrapper_entries[0];

        // Entries from each page are added into the same settings dictionary, so results
        // accumulate across pages rather than replacing earlier ones.
        for (KeyValuePair<String, String> key : entries) {
            this.settings.addItem(key.getKey(), key.getValue());
        }

        // Load the next page while a continuation token is returned
        if (this.continuationToken != null)
            this.repeatRequest();
    }

    /// <summary>
    /// Gets the settings
    /// </summary>
    /// <value>The settings</value>
    public final Dictionary<String, String> getSettings() {
        // Returns the field itself rather than a copy, so callers see, and can change, the
        // accumulated settings.
        return this.settings;
    }
}

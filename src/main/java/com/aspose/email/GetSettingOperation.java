package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.StreamReader;

/// <summary>
/// Operation that reads a single account setting
/// </summary>
class GetSettingOperation extends GmailResponseParser {

    /// <summary>
    /// Ctor
    /// </summary>
    /// <param name="client">Client</param>
    /// <param name="settingName">Setting name</param>
    public GetSettingOperation(IBaseGmailClient client, String settingName) {
        super(client);
        requestPath = StringHelper.concat(new String[]{});
        this.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }

    /// <summary>
    /// Gets the setting value
    /// </summary>
    /// <value>The setting value</value>
    private String settingValue;
    public final String getSettingValue() {
        return settingValue;
    }

    @Override
    protected void parseBody(StreamReader reader, StringAccumulator errorBody) {
        FeedReader feed = new FeedReader();
        String[] wrapper_key = new String[] { null };
        String[] wrapper_value = new String[] { this.settingValue };
        feed.readHeader(reader, wrapper_key, wrapper_value);
        String key = wrapper_key[0];
        this.settingValue = wrapper_value[0];
    }
}

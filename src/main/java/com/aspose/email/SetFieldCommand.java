package com.aspose.email;

import com.aspose.email.internal.http.HttpRequest;

class SetFieldCommand extends ContactListLoader {
    public SetFieldCommand(IBaseGmailClient client, String data) {
        super(client);
        this.value = data;
    }

    @Override
    protected void configureRequest(HttpRequest request) {
        request.addParameter(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        request.addParameter(ResourceStringDecoder.decode(new byte[]{}), value);
    }

    protected String value;
}

/*
 * Loader whose request carries two extra parameters: one fixed name–value pair, and one whose
 * value is the string given to the constructor.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ParameterMap;

class SetFieldCommand extends ContactListLoader {
    public SetFieldCommand(IBaseGmailClient client, String data) {
        super(client);
        this.value = data;
    }

    @Override
    protected void addParameters(ParameterMap parameters) {
        parameters.add(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        parameters.add(ResourceStringDecoder.decode(new byte[]{}), value);
    }

    protected String value;
}

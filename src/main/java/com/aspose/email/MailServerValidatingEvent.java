/*
 * Represents an EmailValidator's MailServerValidating event, and on construction installs a
 * forwarder as that validator's mail-server-validating handler.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class MailServerValidatingEvent extends Event<MailServerValidatingEventHandler> {
    final EmailValidator validator;

    MailServerValidatingEvent(EmailValidator validator) {
        super();
        this.validator = validator;
        this.validator.mailServerValidatingHandler = new MailServerValidatingEventForwarder(this);
    }
}

/*
 * Represents an EmailValidator's SyntaxValidating event, and on construction installs a forwarder
 * as that validator's syntax-validating handler.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class SyntaxValidatingEvent extends Event<SyntaxValidatingEventHandler> {
    final EmailValidator validator;

    SyntaxValidatingEvent(EmailValidator validator) {
        super();
        this.validator = validator;
        this.validator.syntaxValidatingHandler = new SyntaxValidatingEventForwarder(this);
    }
}

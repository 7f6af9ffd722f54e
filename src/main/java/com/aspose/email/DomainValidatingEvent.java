/*
 * Represents an EmailValidator's DomainValidating event, and on construction installs a forwarder
 * as that validator's domain-validating handler.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class DomainValidatingEvent extends Event<DomainValidatingEventHandler> {
    final EmailValidator validator;

    DomainValidatingEvent(EmailValidator validator) {
        super();
        this.validator = validator;
        this.validator.domainValidatingHandler = new DomainValidatingEventForwarder(this);
    }
}

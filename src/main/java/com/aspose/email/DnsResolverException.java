/*
 * Signals a failed DNS resolution as an AsposeException, with an optional message and cause.
 */
package com.aspose.email;

class DnsResolverException extends AsposeException {

    public DnsResolverException() {
        super();
    }

    public DnsResolverException(String message) {
        super(message);
    }

    public DnsResolverException(String message, RuntimeException cause) {
        super(message, cause);
    }
}

package com.aspose.email;

/**
 * The Autodiscover SOAP service the Autodiscover operations are sent to.
 */
final class AutodiscoverService extends AutodiscoverServiceBase {
    AutodiscoverService() {
        super();
    }

    /**
     * Hands the requested server version on to the base class.
     */
    AutodiscoverService(Integer requestedServerVersion) {
        super(requestedServerVersion);
    }
}

package com.aspose.email;

/**
 * The exception that is thrown when a service request cannot be made from the client side.
 */
class LocalServiceException extends AsposeException {
    /**
     * Package-private constructors, so only code in this package creates it.
     */
    LocalServiceException(String message) {
        super(message);
    }

    LocalServiceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}

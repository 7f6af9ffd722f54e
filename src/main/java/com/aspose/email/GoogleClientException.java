package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * Google client exception class.
 */
public class GoogleClientException extends AsposeException {
    private int errorCode;

    /**
     * Initializes a new instance of the {@link GoogleClientException} class.
     * 
     * @param message The exception message.
     */
    public GoogleClientException(String message) {
        this(0, message);
    }

    /**
     * Initializes a new instance of the {@link GoogleClientException} class.
     * 
     * @param errorCode  Error code.
     * @param message    The exception message.
     */
    GoogleClientException(int errorCode, String message) {
        super();
        this.errorCode = errorCode;
        setMessage(getErrorCode() > 0
                ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{Integer.valueOf(getErrorCode()), message})
                : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{message}));
    }

    /**
     * Gets the wrapped exception code.
     * 
     * @return The error code.
     */
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Initializes a new instance of the {@link GoogleClientException} class.
     */
    public GoogleClientException() {
        super();
    }

    /**
     * Initializes a new instance of the {@link GoogleClientException} class.
     * 
     * @param message      The exception message.
     * @param innerException The inner exception.
     */
    public GoogleClientException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the {@link GoogleClientException} class.
     * 
     * @param innerException The inner exception.
     */
    public GoogleClientException(Throwable innerException) {
        super(innerException);
    }
}

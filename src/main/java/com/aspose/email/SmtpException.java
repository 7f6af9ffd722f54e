package com.aspose.email;

/**
 * <p>Represents the exception that is thrown when the SmtpClient is not able to complete a send
 * operation.</p>
 */
public class SmtpException extends AsposeException
{
    /**
     * Stays GeneralFailure for every constructor but the one taking a status code.
     */
    private int statusCode = SmtpStatusCode.GeneralFailure;

    /**
     * Initializes a new instance of the SmtpException class.
     */
    public SmtpException()
    {
        super("Failure sending mail.");
    }

    /**
     * Initializes a new instance of the SmtpException class with the specified error message.
     */
    public SmtpException(String message)
    {
        super(message);
    }

    /**
     * Initializes a new instance of the SmtpException class with the specified error message and
     * the exception that caused it.
     */
    public SmtpException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the SmtpException class with the specified error message and
     * the response the server sent.
     */
    public SmtpException(String message, String serverResponse)
    {
        // Server text follows after one space, e.g. "Auth failed." and "535 denied" give "Auth
        // failed. 535 denied"; null or empty server text leaves the message alone.
        super(serverResponse == null || serverResponse.length() == 0 ? message : message + " " + serverResponse);
    }

    /**
     * Initializes a new instance of the SmtpException class with the status code the server
     * returned.
     *
     * @param statusCode     The SmtpStatusCode value.
     * @param serverMessage  The response the server sent.
     * @param serverResponse Whether the message is the server's response text.
     */
    SmtpException(int statusCode, String serverMessage, boolean serverResponse)
    {
        // When the flag is set and the text is not null, the message is the server's text alone;
        // otherwise the fixed prefix is added.
        super(serverResponse && serverMessage != null ? serverMessage
                : "Syntax error, command unrecognized. The server response was: " + serverMessage);
        this.statusCode = statusCode;
    }

    /**
     * Gets the status code (a SmtpStatusCode value) returned by the server.
     */
    public final int getStatusCode()
    {
        return this.statusCode;
    }
}

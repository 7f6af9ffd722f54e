/*
 * Exception for SSPI failures that can carry a numeric error code and prefix it to the message.
 * Only the package-level int constructor stores a code, so every other constructor leaves
 * getErrorCode at 0.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.Exception;

public class SSPIException extends AsposeException
{
    public SSPIException(String message)
    {
        // Code 0 selects the message-only format.
        this(0, message);
    }

    /**
     * The message is built by formatting the parameters into the pattern.
     */
    public SSPIException(String format, Object... parameters)
    {
        super (StringHelper.format(format, parameters));
    }

    SSPIException(int errorCode, String message)
    {
        // A non-zero code is formatted into the message together with the text; zero uses a
        // message-only format.
        super (errorCode != 0 ? StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), errorCode, message) : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), message));
        this.errorCode = errorCode;
    }

    public SSPIException()
    {
    }

    public SSPIException(String message, Exception innerException)
    {
        super (message, innerException);
    }

    public SSPIException(Exception innerException)
    {
        super (innerException);
    }

    //region Properties

    private int errorCode;

    public final int getErrorCode()
    {
        return errorCode;
    }

    //endregion
}

package com.aspose.email;

/**
 * The exception a command completes with when its operation was canceled.
 */
class OperationCanceledException extends AsposeException
{
    OperationCanceledException()
    {
        super("Operation has been canceled");
    }
}

package com.aspose.email;

class TimeoutException extends AsposeException
{
    /**
    The version ID.
    */
    private static final long serialVersionUID = 1l;

    /** 
     Initializes a new instance of the {@link TimeoutException} class.
    
     */
    TimeoutException()
    {
    }

    /** 
     Initializes a new instance of the {@link TimeoutException} class with a specified error message.
    
     @param message The message that describes the error.
    */
    public TimeoutException(String message)
    {
        super(message);
    }

    /** 
     Initializes a new instance of the {@link TimeoutException} class with a specified error message and a reference to the inner exception that is the cause of this exception.
    
     @param message The error message that explains the reason for the exception.
     @param inner The exception that is the cause of the current exception.
    */
    public TimeoutException(String message, Throwable inner)
    {
        super(message, inner);
    }

    /**
     Initializes a new instance of the {@link TimeoutException} class with a message made of a format and its arguments.
    */
    public TimeoutException(String format, Object... args)
    {
        super(com.aspose.email.internal.lang.StringHelper.format(format, args));
    }
}

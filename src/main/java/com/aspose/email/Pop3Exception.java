package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
*
*  Represents the exceptions that are thrown during POP3 operations.
*
*/
public class Pop3Exception extends AsposeException
{
    static String getStatusMessage(int status)
    {
        switch (status)
        {
            case 2:
                return ResourceStringDecoder.decode(new byte[]
                {
                }
                );
            default:
                return ResourceStringDecoder.decode(new byte[]
                {
                }
                );
        }
    }
    
    Pop3Exception(int statusCode)
    {
        super(Pop3Exception.getStatusMessage(statusCode));
        this.statusCode = statusCode;
    }
    
    /**
    * Constructs an instance of Pop3Exception
    * 
    */
    public Pop3Exception()
    {
        this(2);
    }
    
    /**
    * Constructs an instance of Pop3Exception.
    * 
    */
    public Pop3Exception(String message)
    {
        super(message);
    }
    
    /**
    * Initializes a new instance of the Pop3Exception class.
    * 
    * @param format The format string.
    * @param args An array of formatting arguments.
    */
    public Pop3Exception(String format, Object ... args)
    {
        this(StringHelper.format(format, args));
    }
    
    /**
    * Constructs an instance of Pop3Exception with the message and inner exception.
    * 
    */
    public Pop3Exception(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
    
    private int statusCode = 2;
}

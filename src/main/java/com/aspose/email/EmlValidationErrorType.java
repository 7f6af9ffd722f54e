package com.aspose.email;

/** 
 Defines type of error which may occur during saving message to EML format
*/
public final class EmlValidationErrorType extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(EmlValidationErrorType.class, Integer.class)
        {{
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
            addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
        }});
    }

    private EmlValidationErrorType()
    {
    }

    /** 
 Indicates that the particular e-mail messages formed from structured storage file
 cannot be converted to Internet format.
*/
    public static final int MessageStructureError = 0;
    /** 
 Indicates that e-mail header, from which particular e-mail message is being converted
 to Internet format contains e-mail address in invalid format.
*/
    public static final int EmailAddressError = 1;
    /** 
 This error indicates that original contents of e-mail messages formed from
 MailMessage as MIME body parts cannot be preserved, because, original value of the
 Content Transfer Encoding cannot be preserved using available Content Transfer
 Encoding values.
*/
    public static final int TransferEncodingError = 2;
}

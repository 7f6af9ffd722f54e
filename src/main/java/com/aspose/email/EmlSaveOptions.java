package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Provides properties to control SaveFormat.Eml conversion.
*/

public class EmlSaveOptions extends SaveOptions
{
    private int fileCompatibilityMode = 0;
    private boolean preserveOriginalBoundaries;
    private boolean preserveSignedContent;
    private boolean checkBodyContentEncoding;
    private boolean preserveEmbeddedMessageFormat;

    /** 
 Initializes new instance of EmlSaveOptions class.
 
 @param saveType MailMessageSaveType.Eml or MailMessageSaveType.Emlx format.*/
    public EmlSaveOptions(MailMessageSaveType saveType)
    {
        if (saveType != MailMessageSaveType.getEmlFormat() && saveType != MailMessageSaveType.getEmlxFormat())
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        this.setMailMessageSaveType(saveType);
    }

    /** 
 Returns the mode for the .eml file compatibility. Type of returning value is int. By default, value is 0.
*/
    public final int getFileCompatibilityMode()
    {
        return this.fileCompatibilityMode;
    }
    /** 
 Sets the mode for the .eml file compatibility.
*/
    public final void setFileCompatibilityMode(int value)
    {
        this.fileCompatibilityMode = value;
    }

    /** 
 Gets value indicating whether to preserve original MIME boundaries or not.
 Default is <b>false</b>
*/
    public final boolean getPreserveOriginalBoundaries()
    {
        return this.preserveOriginalBoundaries;
    }
    /** 
 Sets value indicating whether to preserve original MIME boundaries or not.
 Default is <b>false</b>
*/
    public final void setPreserveOriginalBoundaries(boolean value)
    {
        this.preserveOriginalBoundaries = value;
    }

    /** 
 Gets value indicating whether to preserve signed content or not.
 Default is <b>false</b>
*/
    public final boolean getPreserveSignedContent()
    {
        return this.preserveSignedContent;
    }
    /** 
 Sets value indicating whether to preserve signed content or not.
 Default is <b>false</b>
*/
    public final void setPreserveSignedContent(boolean value)
    {
        this.preserveSignedContent = value;
    }

    /** 
 Gets value indicating whether to check message body content encoding of final message
 and correct it if required to avoid possible decoding problems. Default is <b>false</b>.
*/
    public final boolean getCheckBodyContentEncoding()
    {
        return this.checkBodyContentEncoding;
    }
    /** 
 Sets value indicating whether to check message body content encoding of final message
 and correct it if required to avoid possible decoding problems. Default is <b>false</b>.
*/
    public final void setCheckBodyContentEncoding(boolean value)
    {
        this.checkBodyContentEncoding = value;
    }

    /** 
 Value indicating whether to preserve message type of embedded message attachments.
 Default is false.
*/
    public final boolean getPreserveEmbeddedMessageFormat()
    {
        return this.preserveEmbeddedMessageFormat;
    }
    /** 
 Value indicating whether to preserve message type of embedded message attachments.
 Default is false.
*/
    public final void setPreserveEmbeddedMessageFormat(boolean value)
    {
        this.preserveEmbeddedMessageFormat = value;
    }
}

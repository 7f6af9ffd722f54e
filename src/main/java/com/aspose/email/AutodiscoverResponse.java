/*
 * Base type for parsed Autodiscover results, holding an error code, an error message and a content
 * URI. parseResponse fills the error fields when the current element is one of the two names in
 * xmlName and ignores all other elements. AutodiscoverResponseCollection passes it the elements it
 * does not handle itself.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Enum;

public abstract class AutodiscoverResponse
{
    private int errorCode;

    private String errorMessage;

    private UriHelper content;

    /**
     * Lookup of the two element names this class reads: indexOf gives 0 for the error code element
     * and 1 for the message element.
     */
    private static final CharsetMap xmlName = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

    protected AutodiscoverResponse()
    {
        // A new response reports NoError (0) until parsing sets a code.
        this.errorCode = 0;
        this.errorMessage = "No error.";
    }

    void parseResponse(XmlNodeReader reader, String endElement)
    {
        switch (xmlName.indexOf(reader.getLocalName()))
        {
            case 0: 
                // The element text is a constant name, which is mapped to its int value through
                // the names that AutodiscoverErrorCode registers.
                String errorCodeString = reader.readObject(String.class);
                this.setErrorCode((int)Enum.parse(AutodiscoverErrorCode.class, errorCodeString));
                break;
            case 1: 
                this.setErrorMessage(reader.readElementValue());
                break;
        }
    }

    public final int getErrorCode()
    {
        return this.errorCode;
    }

    final void setErrorCode(int value)
    {
        this.errorCode = value;
    }

    public final String getErrorMessage()
    {
        return this.errorMessage;
    }

    final void setErrorMessage(String value)
    {
        this.errorMessage = value;
    }

    final UriHelper getContent()
    {
        return this.content;
    }

    final void setContent(UriHelper value)
    {
        this.content = value;
    }
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
 Represents the bounce code details
*/
public class ErrorDetails
{
    private String domain;
    private String reason;

    public ErrorDetails()
    {
    }

    public ErrorDetails(String domain, String reason)
    {
        this.domain = domain;
        this.reason = reason;
    }

    /** 
 Gets or sets the bounce code domain
*/
    public final String getDomain()
    {
        return this.domain;
    }
    /** 
 Gets or sets the bounce code domain
*/
    public final void setDomain(String value)
    {
        this.domain = value;
    }

    /** 
 Gets or sets the bounce code reason
*/
    public final String getReason()
    {
        return this.reason;
    }
    /** 
 Gets or sets the bounce code reason
*/
    public final void setReason(String value)
    {
        this.reason = value;
    }

    @Override
    public String toString()
    {
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.domain, this.reason});
    }
}

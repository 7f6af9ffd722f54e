package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

public class ExchangeDistributionList {
    private String id;
    private String changeKey;

    private String displayName;
    
    /**
     * Gets the distribution list display name.
     *
     */
    public final String getDisplayName()
    {
        return displayName;
    }
    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    /**
     * Gets the distribution list id.
     *
     */
    public final String getId()
    {
        return id;
    }
    public final void setId(String value)
    {
        id = value;
    }

    /**
     * Gets the distribution list change key.
     *
     */
    public final String getChangeKey()
    {
        return changeKey;
    }
    public final void setChangeKey(String value)
    {
        changeKey = value;
    }

    /**
     * Converts a distribution list to mail address.
     *
     * @return MailAddress object with the distribution list id.
     */
    public final MailAddress toMailAddress()
    {
        if (StringHelper.isNullOrEmpty(id))
			{
				throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
			}
        MailAddress mailAddress = new MailAddress(ResourceStringDecoder.decode(new byte[]{}), true);
        mailAddress.getId().setEwsId(id);

        return mailAddress;
    }
}

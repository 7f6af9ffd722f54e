package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;

import com.aspose.email.internal.util.CharsetMap;

/**
 * Provides information about an error that occurred obtaining or setting 
 * a user setting.
*/
public final class UserSettingError
{
    /**
     * A string representation of the user setting that resulted in an 
     * error when obtaining or setting a user setting.
    */
    private String settingName;
    /**
     * The error message associated with an error that occurred obtaining 
     * or setting a user setting.
    */
    private String errorMessage;
    /**
     * The code for the error that occurred obtaining or setting 
     * a user setting.
    */
    private int errorCode;

    /// <summary>
    /// element names recognised while reading
    /// </summary>
    private static final CharsetMap elementNames = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
    /** 
     * Initializes a new instance of UserSettingError.
    */
    UserSettingError()
    {
    }

    /** 
     * Loads this object from XML.
     * 
     * @param reader The reader.
    */
    final void readFrom(XmlNodeReader reader)
    {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        do
        {
            reader.read();// Advance to the next node.
            if (reader.getNodeType() == 1)
            {
                switch (elementNames.lookup(reader.getLocalName()))
                {
                    case 0:
                        this.setErrorCode(reader.readObject(Integer.class).intValue());
                        break;
                    case 1:
                        this.setErrorMessage(reader.readString());
                        break;
                    case 2:
                        this.setSettingName(reader.readString());
                        break;
                    default:
                        break;
                }
            }
        }
        while (!reader.isEndElementOf(10, XmlElementNames.USER_SETTING_ERROR));
    }

    /** 
     * Gets the code for the error that occurred obtaining or setting a user setting.
    */
    public final int getErrorCode()
    {
        return this.errorCode;
    }

    /** 
     * Sets the code for the error that occurred obtaining or setting a user setting.
     * 
     * @param value The error code.
    */
    final void setErrorCode(int value)
    {
        this.errorCode = value;
    }

    /** 
     * Gets the error message associated with an error that occurred obtaining or setting a user setting.
    */
    public final String getErrorMessage()
    {
        return this.errorMessage;
    }

    final void setErrorMessage(String value)
	{
		this.errorMessage = value;
	}

	/**
	 * Gets a string representation of the user setting that resulted in an
	 * error.
	 */
	public final String getSettingName()
	{
		return this.settingName;
	}

	final void setSettingName(String value)
	{
		this.settingName = value;
	}


}

package com.aspose.email;

/**
 Class to control the behaviour during conversion to MAPI.
*/
public class MapiConversionOptions
{
    private boolean privateForcedRtfBodyForAppointment = true;

    /**
     Creates options with the default format.
    */
    public MapiConversionOptions()
    {
        privateFormat = 0;
        privatePreserveOriginalDates = true;
        privateForcedRtfBodyForAppointment = true;
    }

    /**
     Creates options for the specified format.
    */
    public MapiConversionOptions(int format)
    {
        privateFormat = format;
    }

    // MAPI writing format options
    private int privateFormat;

    /**
     Property setting major format (e.g. ASCII or Unicode)        
    */
    public final int getFormat()
    {
        return privateFormat;
    }

    public final void setFormat(int value)
    {
        privateFormat = value;
    }

    private boolean privatePreserveSignature;

    //Whether to preserve signature
    public final boolean getPreserveSignature()
    {
        return privatePreserveSignature;
    }

    public final void setPreserveSignature(boolean value)
    {
        privatePreserveSignature = value;
    }

    /**
     Controls whether the body is compressed before storing it 
    */
    private boolean privateUseBodyCompression;

    public final boolean getUseBodyCompression()
    {
        return privateUseBodyCompression;
    }

    public final void setUseBodyCompression(boolean value)
    {
        privateUseBodyCompression = value;
    }

    private boolean privatePreserveOriginalDates = true;

    /**
     Controls whether original dates are preserved. Default is true.       
    */
    public final boolean getPreserveOriginalDates()
    {
        return privatePreserveOriginalDates;
    }

    public final void setPreserveOriginalDates(boolean value)
    {
        privatePreserveOriginalDates = value;
    }

    private boolean privatePreserveOriginalAddresses;

    /**
     Indicates whether we preserve addresses to the recipients of the message. The default value is false.
    */
    public final boolean getPreserveOriginalAddresses()
    {
        return privatePreserveOriginalAddresses;
    }

    public final void setPreserveOriginalAddresses(boolean value)
    {
        privatePreserveOriginalAddresses = value;
    }

    private boolean privatePreserveEmbeddedMessageFormat;

    /**
     Indicates whether the original string format of embedded messages is preserved. The default is false.
    */
    public final boolean getPreserveEmbeddedMessageFormat()
    {
        return privatePreserveEmbeddedMessageFormat;
    }

    public final void setPreserveEmbeddedMessageFormat(boolean value)
    {
        privatePreserveEmbeddedMessageFormat = value;
    }

    /**
     Static holder object to obtain/configure MFCMAPI/ASCII formatting
    */
    public static MapiConversionOptions getASCIIFormat()
    {
        return new MapiConversionOptions(0);
    }

    /**
     Static holder object to obtain/configure MFCMAPI/Unicode formatting
    */
    public static MapiConversionOptions getUnicodeFormat()
    {
        return new MapiConversionOptions(1);
    }

    /**
     Controls whether the Rtf body for appointment will be added     
    */
    public final boolean getForcedRtfBodyForAppointment()
    {
        return privateForcedRtfBodyForAppointment;
    }

    public final void setForcedRtfBodyForAppointment(boolean value)
    {
        privateForcedRtfBodyForAppointment = value;
    }

    final MapiConversionOptions copy()
    {
        MapiConversionOptions options = new MapiConversionOptions();
        options.setFormat(this.getFormat());
        options.setPreserveSignature(this.getPreserveSignature());
        options.setUseBodyCompression(this.getUseBodyCompression());
        options.setPreserveOriginalDates(this.getPreserveOriginalDates());
        options.setPreserveOriginalAddresses(this.getPreserveOriginalAddresses());
        options.setPreserveEmbeddedMessageFormat(this.getPreserveEmbeddedMessageFormat());
        options.setForcedRtfBodyForAppointment(this.getForcedRtfBodyForAppointment());
        return options;
    }
}

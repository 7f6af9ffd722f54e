package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Maps a property type code to a shared, stateless reader instance.
 */
class PropertyReaderFactory
{
    private static final MapiPropertyReader fixedReader = new FixedPropertyReader();

    private static final MapiPropertyReader objectStreamReader = new BinaryObjectPropertyReader();

    private static final MapiPropertyReader byteArrayReader = new ByteArrayPropertyReader();

    private static final MapiPropertyReader ansiStringReader = new AnsiStringPropertyReader();

    private static final MapiPropertyReader unicodeStringReader = new UnicodeStringPropertyReader();

    private static final MapiPropertyReader shortArrayReader = new MultiValuePropertyReader<Short>();

    private static final MapiPropertyReader longArrayReader = new MultiValuePropertyReader<Long>();

    private static final MapiPropertyReader floatArrayReader = new MultiValuePropertyReader<Float>();

    private static final MapiPropertyReader doubleArrayReader = new MultiValuePropertyReader<Double>();

    private static final MapiPropertyReader currencyArrayReader = new MultiValuePropertyReader<Long>();

    private static final MapiPropertyReader timeArrayReader = new MultiValuePropertyReader<Long>();

    private static final MapiPropertyReader binaryArrayReader = new BinaryArrayPropertyReader();

    private static final MapiPropertyReader stringArrayReader = new StringArrayPropertyReader();

    private static final MapiPropertyReader clsidArrayReader = new MultiValuePropertyReader<>();

    /**
     * Codes 4096 and above are multi-valued forms. For example, 4098 is 4096 + 2, the fixed type 2
     * with bit 0x1000 set, and 4354 is 4096 + 258, binary.
     */
    public static MapiPropertyReader forPropertyType(int propertyType)
    {
        switch (propertyType)
        {
            case 20:
            case 3:
            case 11:
            case 5:
            case 64:
            case 7:
            case 4:
            case 13:
            case 2:
            case 6:
            case 10:
                return PropertyReaderFactory.fixedReader;
            case 30:
                return PropertyReaderFactory.ansiStringReader;
            case 31:
                return PropertyReaderFactory.unicodeStringReader;
            case 72:
                return PropertyReaderFactory.objectStreamReader;
            case 258:
                return PropertyReaderFactory.byteArrayReader;
            // Every multi-valued field is the same class, and decoding follows the tag, so which
            // of these fields a code picks does not change the output.
            case 4098:
                return PropertyReaderFactory.shortArrayReader;
            case 4099:
                return PropertyReaderFactory.longArrayReader;
            case 4100:
                return PropertyReaderFactory.doubleArrayReader;
            case 4101:
                return PropertyReaderFactory.currencyArrayReader;
            case 4102:
                return PropertyReaderFactory.floatArrayReader;
            case 4103:
                return PropertyReaderFactory.timeArrayReader;
            case 4127:
                // The 8-bit and the 16-bit string lists share one reader; the decoding follows the
                // tag's type.
                return PropertyReaderFactory.stringArrayReader;
            case 4126:
                return PropertyReaderFactory.stringArrayReader;
            case 4160:
                return PropertyReaderFactory.timeArrayReader;
            case 4168:
                return PropertyReaderFactory.clsidArrayReader;
            case 4116:
                return PropertyReaderFactory.floatArrayReader;
            case 4354:
                return PropertyReaderFactory.binaryArrayReader;
        }

        // Any code not listed raises ArgumentOutOfRangeException.
        throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] { }), ResourceStringDecoder.decode(new byte[] { }));
    }
}

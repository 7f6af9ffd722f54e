package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;

abstract class MapiPropertyReader
{
    public final MessageObjectProperty read(PropertyBag rootBag, PropertyBag namedPropertiesBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        return applyNamedInfo(readValue(rootBag, generalEncoding, entryBuffer), namedPropertiesBag);
    }

    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        checkArguments(rootBag, generalEncoding, entryBuffer);
        return null;
    }

    // Argument checks that do not dispatch to an overridden readValue.
    private static void checkArguments(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        if (rootBag == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] { }));
        }

        if (entryBuffer == null || entryBuffer.length != 16)
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] { }), ResourceStringDecoder.decode(new byte[] { }));
        }

        if (generalEncoding == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] { }));
        }
    }

    private static MessageObjectProperty applyNamedInfo(MessageObjectProperty mop, PropertyBag rootBag)
    {
        if (mop.getNamed())
        {
            PropertyBag namesBag = rootBag.getBag(StreamNames.getNamedPropertyStorageName());
            if (namesBag == null)
            {
                throw new InvalidDataException(ResourceStringDecoder.decode(new byte[] { }));

            }
            MemoryStream idTable = namesBag.getStream(StreamNames.getEntryStreamName());
            if (idTable == null)
            {
                throw new InvalidDataException(ResourceStringDecoder.decode(new byte[] { }));
            }
            int bagIndex = (int)(mop.getId() - 0x8000);
            byte[] tempBuffer = new byte[8];
            idTable.setPosition(8 * bagIndex);
            idTable.read(tempBuffer, 0, 8);
            idTable.setPosition(0);
            long nameOffset = BitConverter.toUInt32(tempBuffer, 0);
            int attributes = BitConverter.toUInt16(tempBuffer, 4) & 0xffff;
            int indexOrKind = attributes >> 1;
            switch (indexOrKind)
            {
                case 1:
                    mop.setInternalGuid(MapiGuidConstants.PS_MAPI.toPropertySetId());
                    break;
                case 2:
                    mop.setInternalGuid(MapiGuidConstants.PS_PUBLIC_STRINGS.toPropertySetId());
                    break;
                default:
                    MemoryStream guids = namesBag.getStream(StreamNames.getGuidStreamName());
                    if (guids == null)
                    {
                        throw new InvalidDataException(ResourceStringDecoder.decode(new byte[] { }));
                    }
                    tempBuffer = new byte[16];
                    guids.setPosition((long)16 * (indexOrKind - 3));
                    guids.read(tempBuffer, 0, 16);
                    guids.setPosition(0);
                    mop.setInternalGuid(new PropertySetId(tempBuffer));
                    break;
            }
            if ((attributes & 1) > 0)
            {
                MemoryStream buffer = namesBag.getStream(StreamNames.getStringStreamName());
                if (buffer == null)
                {
                    throw new InvalidDataException(ResourceStringDecoder.decode(new byte[] { }));
                }

                int stringLength = StreamInts.readInt32At(buffer, nameOffset & 0xffffffffL);
                if (stringLength < 0 || stringLength > buffer.getLength() - (nameOffset & 0xffffffffL) - 4)
                {
                    throw new InvalidDataException(ResourceStringDecoder.decode(new byte[] { }));
                }
                byte[] buffer2 = new byte[stringLength];

                buffer.setPosition((nameOffset & 0xffffffffL) + 4);
                buffer.read(buffer2, 0, stringLength);
                buffer.setPosition(0);
                mop.setName(Encoding.getUnicode().getString(buffer2));
                mop.setPropertyKind(1);
            }
            else
            {
                mop.setNameId(nameOffset);
            }
        }
        return mop;
    }

    protected static int readKind(byte[] tagKeyBuffer)
    {
        return tagKeyBuffer[4] & 0x00ff;
    }

    protected static long readEntryKey(byte[] tagKeyBuffer)
    {
        return BitConverter.toUInt32(tagKeyBuffer, 0) & 0x00000000ffffffffL;
    }

    protected static Object readTypedValue(byte[] entryBuffer, int offset, int increment, CodePageHolder generalEncoding)
    {
        switch (increment)
        {
            case 3:
                return (Object)BitConverter.toInt32(entryBuffer, offset);
            case 2:
                return (Object)BitConverter.toInt16(entryBuffer, offset);
            case 13:
                return (Object)BitConverter.toInt64(entryBuffer, offset);
            case 4:
                return (Object)BitConverter.toSingle(entryBuffer, offset);
            case 6:
                return (Object)BitConverter.toInt64(entryBuffer, offset);
            case 5:
                return (Object)BitConverter.toDouble(entryBuffer, offset);
            case 7:
                // days counted from 1899-12-30
                DateTime result = new DateTime(1899, 12, 30);
                double resultDouble = BitConverter.toDouble(entryBuffer, offset);
                result = result.addDays(resultDouble);
                return (Object)result.Clone();
            case 72:
                return new PropertySetId(entryBuffer);
            case 10:
                return (Object)BitConverter.toInt32(entryBuffer, offset);
            case 20:
                return (Object)BitConverter.toInt64(entryBuffer, offset);
            case 11:
                return (Object)com.aspose.email.internal.core.NumberUtil.toBoolean(Byte.valueOf(entryBuffer[offset]));
            case 30:
                Encoding encoding = generalEncoding.getEncoding();
                if (encoding == null)
                {
                    encoding = CodePages.getDefaultEncoding();
                }
                return (Object)StringHelper.trim(encoding.getString(entryBuffer, offset, Array.boxing(entryBuffer).getLength() - offset), new char[] { '\u0000' });
            case 31:
                return (Object)StringHelper.trim(Encoding.getUnicode().getString(entryBuffer, offset, Array.boxing(entryBuffer).getLength() - offset), new char[] { '\u0000' });
            case 64:
                return DateTime.fromFileTimeUtc(BitConverter.toInt64(entryBuffer, offset)).Clone();

            case 258:
                byte[] valueBuffer = new byte[entryBuffer.length - offset];
                Array.copy(Array.boxing(entryBuffer), offset, Array.boxing(valueBuffer), 0, valueBuffer.length);
                return (Object)valueBuffer;
        }
        throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] { }), ResourceStringDecoder.decode(new byte[] { }));
    }

    protected final <T> MessageObjectProperty readValueList(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        checkArguments(rootBag, generalEncoding, entryBuffer);

        long tagAndKey = readEntryKey(entryBuffer);
        int increment = (int)(tagAndKey & (long)0xffff);
        MemoryStream reader = rootBag.getStream(StreamNames.getPropertyStreamName(tagAndKey));
        List<Object> resultarray = new List<Object>();

        if (reader != null)
        {
            int stride = PropertyTagUtils.getElementSize(increment);
            byte[] value = new byte[stride];

            for (int i = 0; i < reader.getLength() / stride; i++)
            {
                reader.read(value, 0, stride);

                resultarray.addItem(readTypedValue(value, 0, PropertyTagUtils.getPropertyIndex(increment), generalEncoding));
            }
            reader.setPosition(0);
        }
        return new MessageObjectProperty((int)(tagAndKey >> 16), increment, readKind(entryBuffer), resultarray);
    }
}

/*
 * Fills a container with fixed-size properties parsed from a property stream: a header, then
 * 16-byte records. parseHeader moves a shared one-element cursor past the header and stores one
 * property taken from it. parseRecords then walks the records with the same cursor and copies each
 * inline 8-byte value. Both rely on advance and tryAdvance, which keep the cursor strictly below
 * the buffer length.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;

class MapiPropertyStreamParser extends PropertyHandlerBase
{
    @Override
    public void load(MapiPropertyContainer container, StorageEntry entry, PropertyBag rootBag)
    {
        ArgumentChecks.checkNotNull(rootBag, ResourceStringDecoder.decode(new byte[] { }));
        try
        {
            // Running out of bytes in the header raises MapiMessageParseException.
            parseRecords(container, rootBag.getStream(entry.getName()).getBuffer());
        }
        catch (MapiMessageParseException e)
        {
            // The error is swallowed, so a header cut short leaves the container without the
            // header property.
            return;
        }
    }

    // Little-endian 32-bit value, computed in an int and then widened.
    public static long readUInt32At(byte[] bytes, int startPosition)
    {
        long result;

        int back = 3;

        // Bytes are taken from offset 3 down to 0, shifting in each. For example, bytes 01 02 03
        // 04 build 0x04030201.
        int b = ((int)bytes[startPosition + back]) & (int)0xff;

        for (int i = 1; i < 4; i++)
        {
            b = (int)(b << 8) + (((int)bytes[startPosition + back - 1]) & (int)0xff);
            back--;
        }
        result = b;

        return result;
    }

    public void parseHeader(MapiPropertyContainer container, byte[] bytes, int[] i)
    {
        int bytesLength = bytes.length;

        // The cursor moves to offset 8. Only the low byte of the 32-bit value there is kept and
        // stored as an 8-byte Int64 payload.
        advance(i, 8, bytesLength);

        {
            long prop341023_high;
            prop341023_high = readUInt32At(bytes, i[0]);

            long propertyValue = prop341023_high & 0xffL;
            MapiProperty writeProperty = new MapiProperty(1717698563L, 6L, BitConverter.getBytesInt64(propertyValue));
            container.setProperty(writeProperty);
        }

        advance(i, 4, bytesLength);

        readUInt32At(bytes, i[0]);

        // The cursor moves from 12 to 23. If bytes 23 to 30 are all zero it moves on to 31, which
        // leaves it on the byte just before the first record.
        advance(i, 11, bytesLength);

        boolean canSave = true;

        for (int j = 0; j < 8; j++)
        {
            if (bytes[i[0] + j] != 0)
            {
                canSave = false;
            }
        }

        if (canSave)
        {
            advance(i, 8, bytesLength);
        }
    }

    public void parseRecords(MapiPropertyContainer container, byte[] bytes)
    {
        int bytesLength = bytes.length;
        boolean baseExitLoop = true;
        int tempLength = 2;
        int[] i = new int[] { 0 };

        long propertyKey = 0;
        int propertyType = 0;

        parseHeader(container, bytes, i);

        while (true)
        {
            // The loop stops at the first 16-byte step that cannot fit. For example, with 48 bytes
            // and the cursor at 31, one record covers bytes 32 to 47, and the next step to 63
            // fails.
            if (baseExitLoop == (!tryAdvance(i, 16, bytesLength)))
            {
                break;
            }

            // the position now points at the last byte of the 16-byte record
            int recordStart = i[0] - 15;

            {
                long prop1_high;
                prop1_high = bytes[recordStart + 3] & 0xff;

                // Byte 3 starts the key and bytes 2, 1 and 0 are shifted in, giving the record's
                // little-endian 32-bit tag without sign extension.
                for (int j = tempLength; j >= 0; j--)
                {
                    long ullElement = prop1_high;
                    byte lElement = bytes[recordStart + j];
                    prop1_high = (ullElement << 8) + (((int)(lElement)) & 0xff);
                }

                propertyKey = prop1_high;
            }

            {
                byte btleElement = bytes[recordStart + 4];
                propertyType = (int)btleElement & (int)0xff;
            }

            long propertyKeyMasked = propertyKey & 0xffffL;
            // Only types that are not variable-length are stored; the values of the other records
            // are not read here.
            if (!MapiProperty.isVariableLengthType(propertyKeyMasked))
            {
                container.setProperty(createProperty(bytes, recordStart + 8, 8, propertyType, propertyKey));
            }
        }
    }

    static MapiProperty createProperty(byte[] bytes, long i, long length, long propertyType, long propertyId)
    {
        byte[] propertyvaluesAsBytesPRP = new byte[(int)length];
        Array.copy(Array.boxing(bytes), i, Array.boxing(propertyvaluesAsBytesPRP), 0, length);
        return new MapiProperty(propertyId, propertyType, propertyvaluesAsBytesPRP);
    }

    public static void advance(int[] i, int increment, int length)
    {
        // The check is strict, so the new position must be below the buffer length, not equal to
        // it.
        if (i[0] + increment < length)
        {
            i[0] += increment;
        }
        else
        {
            throw new MapiMessageParseException();
        }
    }

    public static boolean tryAdvance(int[] i, int increment, int length)
    {
        if (i[0] + increment < length)
        {
            i[0] += increment;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public long getPropertyTag()
    {
        return 9223372036854774807L;
    }
}

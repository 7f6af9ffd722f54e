package com.aspose.email;

/**
 * Decodes a fixed-size property whose value sits inline in the 16-byte entry.
 */
class FixedPropertyReader extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        super.readValue(rootBag, generalEncoding, entryBuffer);

        long tagAndKey = readEntryKey(entryBuffer);
        // The low 16 bits of the tag give the type. Its value starts at byte 8; for type 3, for
        // example, an int is read from bytes 8 to 11.
        int increment = (int)(tagAndKey & (long)0xffff);
        Object value = readTypedValue(entryBuffer, 8, increment, generalEncoding);

        return new MessageObjectProperty((int)(tagAndKey >> 16), increment, readKind(entryBuffer), value);
    }
}

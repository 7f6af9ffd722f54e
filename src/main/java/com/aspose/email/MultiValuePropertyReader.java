package com.aspose.email;

/**
 * Reads multi-valued fixed-size properties through readValueList, which splits one stream into
 * equally sized elements.
 */
class MultiValuePropertyReader<T> extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        return readValueList(rootBag, generalEncoding, entryBuffer);
    }
}

/*
 * Decodes an 8-bit string property whose bytes are kept in a separate stream of the bag, named
 * after the entry's tag, and returns it as a type 30 property carrying the tag's upper 16 bits as
 * its id.
 */
package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.io.MemoryStream;

class AnsiStringPropertyReader extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        super.readValue(rootBag, generalEncoding, entryBuffer);

        long tagAndKey = readEntryKey(entryBuffer);
        String bstreamName = StreamNames.getPropertyStreamName(tagAndKey);
        String resultstring = null;
        MemoryStream reader = rootBag.getStream(bstreamName);

        if (reader != null)
        {
            byte[] value = new byte[(int)reader.getLength()];
            reader.read(value, 0, (int)reader.getLength());

            // The holder's code page is used when it has one, otherwise the default code page. The
            // whole stream is decoded, so trailing NUL characters stay in the string; the
            // fixed-slot string decoding trims them.
            Encoding encoding = generalEncoding.getEncoding();
            if (encoding == null)
            {
                encoding = CodePages.getDefaultEncoding();
            }
            resultstring = encoding.getString(value);
            // Rewinding leaves the shared stream at its start for the next reader of the bag; a
            // missing stream yields a null value.
            reader.setPosition(0);
        }

        return new MessageObjectProperty((int)(tagAndKey >> 16), 30, readKind(entryBuffer), resultstring);
    }
}

/*
 * Maps a numeric transfer-encoding type to a codec: createFilterByType returns decoders and
 * createFilterForStream returns encoders. collectByPrefix concatenates the header values whose
 * keys match a pattern built from a prefix.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.Stream;

class FilterFactory
{
    private static final char[] emptyChars = {};
    
    static CodecBase createFilterByType(int type)
    {
        // Handles types 0, 1, 5 and 6; any other type returns null, so callers must check the
        // result.
        switch (type)
        {
            case 0:
                return new Base64Decoder();
            case 1:
                return new QuotedPrintableDecoder();
            case 5:
                return new UuDecoder();
            case 6:
                return new EncodedDataDecoder(true);
            default:
                return null;
        }
    }
    
    static CodecBase createFilterForStream(Stream stream, int type)
    {
        // Type 6 gets the same QuotedPrintableEncoder as type 1; other unlisted types give null.
        switch (type)
        {
            case 0:
                return new Base64Encoder();
            case 1:
                return new QuotedPrintableEncoder();
            case 5:
                return new UuEncoder();
            case 6:
                return new QuotedPrintableEncoder();
        }
        return null;
    }
    
    static String collectByPrefix(String prefix, TrackingStringDictionary headers)
    {
        // The prefix plus a fixed suffix is used as a regex, so regex metacharacters in the prefix
        // take effect; matching values are appended in key-list order with no separator.
        String keyPrefix = StringHelper.concat(new String[] { prefix, ResourceStringDecoder.decode( new byte[] {}) });
        StringAccumulator sb = new StringAccumulator();
        for (String key : headers.getKeyList())
        {
            if (StringFormatter.isMatch(key, keyPrefix))
            {
                sb.append(headers.get_Item(key));
            }
            
        }
        return sb.toString();
    }
    
}

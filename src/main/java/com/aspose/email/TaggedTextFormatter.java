/*
 * Builds a new string from the inherited text by placing insert and the marker into it, with the
 * placement chosen by the inherited mode. With no stored text the result is formatted from
 * openTag, insert and a closing brace alone. Otherwise mode 0 puts insert and marker ahead of a
 * located substring, or at the very front, and any other mode rebuilds the text so that marker and
 * insert come just before a new closing brace.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

/**
 * Inserts the given text together with the marker into the stored template.
 */
class TaggedTextFormatter extends TextPart {
    /**
     * Used only when there is no stored text to insert into.
     */
    private static final String openTag = ResourceStringDecoder.decode(new byte[] {});
    
    @Override
    public String insertText(String insert)
    {
        if (StringHelper.isNullOrEmpty(text))
        {
            // appendMarker is not called on this path; format receives openTag, insert and "}" as
            // its three arguments.
            return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { openTag, insert, "}" });
        }
        else
        {
            StringAccumulator accumulator = new StringAccumulator();

            if (mode == 0)
            {
                // indexOf gives -1 when the substring is absent, so exactly one of the two
                // branches below runs.
                int index = StringHelper.indexOf(text, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
                if (index >= 0)
                {
                    accumulator.append(StringHelper.substring(text, 0, index));
                    accumulator.append(ResourceStringDecoder.decode(new byte[] {}));
                    accumulator.append(insert);
                    appendMarker(accumulator);
                    // The tail starts at index itself, so the located substring is kept and
                    // follows the inserted text and marker.
                    accumulator.append(StringHelper.substring(text, index, text.length() - index));
                }
                else if (index == -1)
                {
                    accumulator.append(insert);
                    appendMarker(accumulator);
                    accumulator.append(text);
                }
            }
            else
            {
                // This mode needs text to contain "}"; text after the last brace is not carried
                // over, and a single "}" closes the result.
                int closeIndex = StringHelper.lastIndexOf(text, "}", (short) 5);
                accumulator.append(StringHelper.substring(text, 0, closeIndex - 1));
                accumulator.append(ResourceStringDecoder.decode(new byte[] {}));
                appendMarker(accumulator);
                accumulator.append(insert);
                accumulator.append("}");
            }

            return accumulator.toString();
        }
    }

    @Override
    protected String getMarker()
    {
        // Decoded again on every call rather than cached.
        return ResourceStringDecoder.decode(new byte[] {});
    }
}

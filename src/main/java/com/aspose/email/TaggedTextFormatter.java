package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

/**
 * Inserts the given text together with the marker into the stored template.
 */
class TaggedTextFormatter extends TextWrapperBase {
    private static final String openTag = ResourceStringDecoder.decode(new byte[] {});
    
    @Override
    public String wrap(String text)
    {
        if (StringHelper.isNullOrEmpty(template))
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { openTag, text, "}" });
        }
        else
        {
            StringAccumulator accumulator = new StringAccumulator();

            if (mode == 0)
            {
                int index = StringHelper.indexOf(template, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
                if (index > 0)
                {
                    accumulator.append(StringHelper.substring(template, 0, index));
                    accumulator.append(ResourceStringDecoder.decode(new byte[] {}));
                    accumulator.append(text);
                    appendTo(accumulator);
                    accumulator.append(StringHelper.substring(template, index, template.length() - index));
                }
                else if (index == -1)
                {
                    accumulator.append(text);
                    appendTo(accumulator);
                    accumulator.append(template);
                }
            }
            else
            {
                int closeIndex = StringHelper.lastIndexOf(template, "}", (short) 5);
                accumulator.append(StringHelper.substring(template, 0, closeIndex - 1));
                accumulator.append(ResourceStringDecoder.decode(new byte[] {}));
                appendTo(accumulator);
                accumulator.append(text);
                accumulator.append("}");
            }

            return accumulator.toString();
        }
    }

    @Override
    protected String getMarker()
    {
        return ResourceStringDecoder.decode(new byte[] {});
    }
}

/*
 * Holds a name and value pair and converts between it and a length-prefixed string in which the
 * integer before the first colon tells how many following characters form the name. parse splits
 * such a string, and formatValue builds one from a resource format. The constructor caches the
 * formatted text that toString returns, so later setName or setValue calls do not change toString.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.b.StringExtensions;

class PhotoIdParser
{
    public final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        name = value;
    }

    public String name;

    public final String getValue()
    {
        return value;
    }

    final void setValue(String value)
    {
        this.value = value;
    }

    public String value;

    private final String formatted;

    public PhotoIdParser(String name, String value)
    {
        setName(name);
        setValue(value);
        // Computed once from the values just set; it is null when the name is null or empty.
        formatted = formatValue(this);
    }

    @Override
    public String toString()
    {
        return formatted;
    }

    public static PhotoIdParser fromString(String s)
    {
        return parse(s);
    }

    public static String format(PhotoIdParser photoId)
    {
        return formatValue(photoId);
    }

    /** 
     Formats photoId.
     
     @param photoId Image id object.
     @return null, if photoId is null or photoId name is null or empty; else - the name length, name and value formatted.*/
    public static String formatValue(PhotoIdParser photoId)
    {
        String text = StringExtensions.EMPTY;
        // With no usable name the result is null, not the empty initial text.
        if (photoId != null && !StringExtensions.isNullOrEmpty(photoId.getName()))
        {
            text = StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(photoId.getName().length()), photoId.getName(), photoId.getValue()});
        }
        else
        {
            return null;
        }
        return text;
    }

    // Splits a value of the form length:namevalue into the name and the value
    public static PhotoIdParser parse(String value)
    {
        if (value == null)
        {
            value = "";
        }
        // Null and whitespace-only input both give null.
        if ("".equals(StringExtensions.trim(value)))
        {
            return null;
        }
        int contentEndIndex = StringExtensions.indexOf(value, ':');
        //Length of content id or suffix
        int[] idSize = new int[]{ 0 };
        // The prefix counts only if the text before the first colon parses as an integer.
        boolean prefixFlag = contentEndIndex >= 0 && IntegerParser.tryParseInt32(StringExtensions.substring(value, 0, contentEndIndex), idSize);
        int prefixSize = idSize[0];
        // For "3:abcxyz" the colon is at 1 and the prefix is 3, so the name is "abc" and the value
        // "xyz".
        if (prefixFlag && prefixSize >= 0 && prefixSize < value.length())
        {
            return new PhotoIdParser(StringExtensions.substring(value, contentEndIndex + 1, prefixSize), StringExtensions.substring(value, contentEndIndex + 1 + prefixSize));
        }
        else
        {
            // Without a valid prefix, e.g. "photo" or "x:abc", the whole string is the name and
            // the value is null.
            return new PhotoIdParser(value, null);
        }
    }
}

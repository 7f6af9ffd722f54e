/*
 * Writes nested structure as text lines into a StringAccumulator the caller owns. Field writers
 * for strings, integers and booleans format a name and value with decoded patterns and pass the
 * result to writeLine. writeNested writes an opening line, lets a callback write the children at
 * indent + 1, then writes a closing line. Each line's format carries the number 2 * indent plus
 * the text's length, and firstIndentPending decides whether a decoded prefix is written first.
 * Every overload without that flag passes true.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Action;

class JsonWriter
{
    public final void writeNested(StringAccumulator builder, int indent, String name, String value, Action<Integer> nested)
    {
        writeNested(builder, indent, true, name, value, nested);
    }

    /**
     * The nested callback writes into the same builder between the name line and the value line
     * and receives indent + 1; both outer lines use the same 2 * indent base, e.g. indent 1 with a
     * four-character name gives 6.
     */
    public final void writeNested(StringAccumulator builder, int indent, boolean firstIndentPending, String name, String value, Action<Integer> nested)
    {
        if (firstIndentPending)
            builder.append( ResourceStringDecoder.decode(new byte[]{}));
        // Field width grows by two per nesting level.
        int sectionWidth = 2 * indent;
        builder.appendFormat( StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}),       IntHelper.toString(sectionWidth + name.length()),         ResourceStringDecoder.decode(new byte[]{})}), new Object[]{name});
        // The children are written after the name line and before the value line, so they must
        // append rather than replace the builder's contents.
        nested.invoke(indent + 1);
        builder.appendFormat( StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}),       IntHelper.toString(sectionWidth + value.length()),        "}"}), new Object[]{value});
    }

    public final void writeLine(StringAccumulator builder, int indent, boolean firstIndentPending, String text)
    {
        if (firstIndentPending)
            builder.append( ResourceStringDecoder.decode(new byte[]{}));
        // The format is a decoded prefix, the number 2 * indent + text.length() and a closing
        // brace, e.g. 2 * 3 + 5 = 11 for five characters at indent 3; text is the only argument.
        builder.appendFormat( StringHelper.concat( new String[]{ResourceStringDecoder.decode(new byte[]{}),       IntHelper.toString(2 * indent + text.length()),        "}"}), new Object[]{text});
    }

    public final void writeField(StringAccumulator builder, int indent, String name, String value)
    {
        writeFieldEscaped(builder, indent, true, name, value);
    }

    /**
     * Escapes the value one character at a time before formatting; a null value instead uses a
     * separate decoded pattern that takes only the name.
     */
    public final void writeFieldEscaped(StringAccumulator builder, int indent, boolean firstIndentPending, String name, String value)
    {
        String text;
        if (value == null)
        {
            text = StringHelper.format( ResourceStringDecoder.decode(new byte[]{}), new Object[]{name});
        }
        else
        {
            StringAccumulator valueBuilder = new StringAccumulator();
            for (int index = 0; index < value.length(); index++)
            {
                char ch = value.charAt( index );
                // Quote, backslash, newline, carriage return, form feed and tab are each replaced
                // with their own decoded sequence, and every other character is copied as is.
                switch (ch)
                {
                    case '"':
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case '\\':
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case '\n':
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case '\r':
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    // 12 is the form feed character.
                    case 12:
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case '\t':
                        valueBuilder.append( ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    default:
                        valueBuilder.append( ch);
                        break;
                }
            }
            // Only the value goes through the escaping loop; the name is inserted as given.
            text = StringHelper.format( ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, valueBuilder});
        }
        writeLine(builder, indent, firstIndentPending,  text);
    }

    public final void writeIntField(StringAccumulator builder, int indent, String name, int value)
    {
        writeIntField(builder, indent, true, name, value);
    }

    /**
     * Integer and boolean values are boxed and formatted with their own decoded patterns, without
     * any escaping.
     */
    public final void writeIntField(StringAccumulator builder, int indent, boolean firstIndentPending, String name, int value)
    {
        writeLine(builder, indent, firstIndentPending,   StringHelper.format( ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, Integer.valueOf(value)}));
    }

    public final void writeBoolField(StringAccumulator builder, int indent, String name, boolean value)
    {
        writeBoolField(builder, indent, true, name, value);
    }

    public final void writeBoolField(StringAccumulator builder, int indent, boolean firstIndentPending, String name, boolean value)
    {
        writeLine(builder, indent, firstIndentPending,   StringHelper.format( ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, Boolean.valueOf(value)}));
    }
}

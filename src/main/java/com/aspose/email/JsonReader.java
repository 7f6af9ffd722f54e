/*
 * Hand-written pull reader for JSON values on a StreamReader, taking one character at a time. Each
 * read method fills slot 0 of a one-element array, so callers get a boxed value or null, and the
 * int and bool forms turn null into 0 or false. pendingChar is a one-character push-back that all
 * methods share. Number reading leaves its closing delimiter there, and array reading stores each
 * element's first character there so the element reader sees it. readObjectFields and
 * readArrayItems walk the structure and call back for each value, and malformed data raises the
 * client exception.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class JsonReader
{
    // Character read ahead and handed back to the next read.
    protected Character pendingChar;

    /**
     * Skips leading whitespace, then either reads a quoted string, unescaping as it goes, or
     * accepts a four-letter keyword starting with n or N and leaves result[0] null. state 0 means
     * before the opening quote and 1 means inside it. If the stream ends before the closing quote,
     * the method returns with result null and discards the partial text.
     */
    public final void readString(StreamReader reader, String[] result)
    {
        result[0] = null;
        StringAccumulator builder = new StringAccumulator();
        char[] buffer = new char[4];
        int state = 0;
        boolean escaped = false;
        do
        {
            char current;
            // The pushed-back character is used first, so a character that readArrayItems or
            // readInteger already consumed still reaches this reader.
            if (pendingChar != null)
            {
                current = (char) pendingChar;
                pendingChar = null;
            }
            else
            {
                // A read of zero characters counts as end of stream, and this method returns
                // quietly there, whereas nextChar throws in the same case.
                if (reader.read(buffer, 0, 1) == 0)
                    return;
                current = buffer[0];
            }

            switch (state)
            {
                case 0:
                    // continue in this do-while jumps to the condition, which is always true, so
                    // it simply fetches the next character.
                    if (CharHelper.isWhiteSpace(current))
                        continue;

                    switch (current)
                    {
                        case '"':
                            state = 1;
                            continue;

                        case 'n':
                        case 'N':
                        {
                            char ch1, ch2, ch3;
                            // The rest of the keyword is read raw with reader.read, bypassing
                            // pendingChar and whitespace skipping. All four letters are then
                            // compared with the decoded word after toLower, so any mix of case
                            // matches.
                            int readCount = reader.read(buffer, 0, 3);
                            if (readCount == 3)
                            {
                                ch1 = buffer[0];
                                ch2 = buffer[1];
                                ch3 = buffer[2];
                            }
                            else
                            {
                                throw new GoogleClientException("Unexpected end of stream");
                            }

                            String str = "" + current + "" + ch1 + "" + ch2 + "" + ch3;
                            if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
                                return;
                            else
                                throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));
                        }

                        // Any other first character, such as a digit or a brace, is rejected here.
                        default:
                        {
                            throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
                        }
                    }

                case 1:
                {
                    if (escaped)
                    {
                        // The character after a backslash selects what gets appended; characters
                        // not listed, such as '/', are appended as they are.
                        switch (current)
                        {
                            case '\\':
                            case 'b':
                                builder.append("\\");
                                break;

                            case 'f':
                                builder.append("\f");
                                break;

                            case 'n':
                                builder.append("\n");
                                break;

                            case 'r':
                                builder.append("\r");
                                break;

                            case 't':
                                builder.append("\t");
                                break;

                            case '"':
                                builder.append("\"");
                                break;

                            case 'u':
                            {
                                char ch1, ch2, ch3, ch4;
                                // Exactly four more raw characters are read as a hexadecimal code
                                // unit, e.g. 0041 gives 65 and so 'A'; fewer than four left in the
                                // stream throws. A surrogate pair arrives as two separate escapes
                                // and becomes two chars.
                                int readCount = reader.read(buffer, 0, 4);
                                if (readCount == 4)
                                {
                                    ch1 = buffer[0];
                                    ch2 = buffer[1];
                                    ch3 = buffer[2];
                                    ch4 = buffer[3];
                                }
                                else
                                {
                                    throw new GoogleClientException("Unexpected end of stream");
                                }

                                builder.append(NumberUtil.toChar(NumberUtil.parseInt("" + ch1 + "" + ch2 + "" + ch3 + "" + ch4, 16)));
                                break;
                            }

                            default:
                                builder.append(current);
                                break;
                        }

                        // Cleared after every escape, so only the single character after a
                        // backslash is treated as escaped.
                        escaped = false;
                    }
                    else
                    {
                        switch (current)
                        {
                            case '\\':
                                escaped = true;
                                break;

                            case '"':
                            {
                                // The closing quote ends the read, and nothing after it is
                                // consumed or pushed back.
                                result[0] = builder.toString();
                                return;
                            }

                            default:
                                builder.append(current);
                                break;
                        }
                    }

                    break;
                }
            }
        } while (true);
    }


    /**
     * Wraps readInteger; a keyword value comes back as 0, the same as a real zero.
     */
    public final void readInt(StreamReader reader, int[] result)
    {
        Integer[] boxed = new Integer[] { null };
        readInteger(reader, boxed);
        Integer temp = boxed[0];
        if (temp == null)
            result[0] = 0;
        else
            result[0] = (int)temp;
    }


    /**
     * Collects characters that can belong to a number until it reaches a delimiter, then parses
     * the collected text. nextChar skips whitespace between the characters it returns, so blanks
     * inside the number are dropped too.
     */
    public final void readInteger(StreamReader reader, Integer[] result)
    {
        result[0] = null;
        StringAccumulator builder = new StringAccumulator();
        char[] buffer = new char[4];
        do
        {
            char current = nextChar(reader);
            // The sign, dot and exponent labels share the default branch, which accepts digits and
            // those five characters and rejects anything not handled by the cases below.
            switch (current)
            {
                case '-':
                case '+':
                case '.':
                case 'e':
                case 'E':
                default:
                {
                    if (CharHelper.isDigit(current) || current == '+' || current == '-' || current == '.' || current == 'e' || current == 'E')
                        builder.append(current);
                    else
                        throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));

                    break;
                }

                case 'n':
                case 'N':
                {
                    // On n or N, the next three raw characters finish a keyword; a match returns
                    // with result null and discards any digits already collected.
                    char ch1, ch2, ch3;
                    int readCount = reader.read(buffer, 0, 3);
                    if (readCount == 3)
                    {
                        ch1 = buffer[0];
                        ch2 = buffer[1];
                        ch3 = buffer[2];
                    }
                    else
                    {
                        throw new GoogleClientException("Unexpected end of stream");
                    }

                    String str = "" +  current + "" +  ch1 + "" +  ch2 + "" +  ch3;
                    if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
                        return;
                    else
                        throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));
                }

                case ',':
                case ':':
                case ']':
                case '}':
                {
                    // A value is produced only when a delimiter is read, e.g. "42" followed by a
                    // comma parses as 42; if the stream ends first, nextChar throws instead.
                    result[0] = NumberUtil.parseInteger(builder.toString());
                    // The delimiter is pushed back so that readObjectFields or readArrayItems can
                    // read the comma or closing bracket themselves.
                    pendingChar = current;
                    return;
                }
            }
        }
        while (true);
    }


    /**
     * Wraps readBoolean; a keyword value comes back as false.
     */
    public final void readBool(StreamReader reader, boolean[] result)
    {
        Boolean[] boxed = new Boolean[] { null };
        readBoolean(reader, boxed);
        Boolean temp = boxed[0];
        if (temp == null)
            result[0] = false;
        else
            result[0] = (boolean)temp;
    }


    /**
     * Decides from the first non-blank character, then reads the rest of the word raw and compares
     * it case-insensitively with a decoded literal. An f takes four more characters and gives
     * false, a t takes three and gives true, and an n takes three and leaves null. Nothing after
     * the word is consumed, and no push-back is set.
     */
    public final void readBoolean(StreamReader reader, Boolean[] result)
    {
        result[0] = null;
        char[] buffer = new char[5];
        char current = nextChar(reader);
        switch (current)
        {
            case 'f':
            case 'F':
            {
                String builder = new String() + current;
                char ch1, ch2, ch3, ch4;
                int readCount = reader.read(buffer, 0, 4);
                if (readCount == 4)
                {
                    ch1 = buffer[0];
                    ch2 = buffer[1];
                    ch3 = buffer[2];
                    ch4 = buffer[3];
                    builder += new String() + ch1 + "" + ch2 + "" + ch3 + "" + ch4;
                }
                else
                {
                    throw new GoogleClientException("Unexpected end of stream");
                }

                String str = builder.toString();
                // Only the exact five-letter word, in any case, gives false; any other five
                // characters throw, showing the text that was read.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
					result[0] = false;
                else
                    throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));

                break;
            }

            case 't':
            case 'T':
            {
                String builder = new String() + current;
                char ch1, ch2, ch3;
                int readCount = reader.read(buffer, 0, 3);
                if (readCount == 3)
                {
                    ch1 = buffer[0];
                    ch2 = buffer[1];
                    ch3 = buffer[2];
                    builder += "" + ch1 + "" + ch2 + "" + ch3;
                }
                else
                {
                    throw new GoogleClientException("Unexpected end of stream");
                }

                String str = builder.toString();
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
					result[0] = true;
                else
                    throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));

                break;
            }

            case 'n':
            case 'N':
            {
                String builder = new String() + current;
                char ch1, ch2, ch3;
                int readCount = reader.read(buffer, 0, 3);
                if (readCount == 3)
                {
                    ch1 = buffer[0];
                    ch2 = buffer[1];
                    ch3 = buffer[2];
                    builder += "" + ch1 + "" + ch2 + "" + ch3;
                }
                else
                {
                    throw new GoogleClientException("Unexpected end of stream");
                }

                String str = builder.toString();
                // A match leaves result[0] at the null set on entry.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
					;
                // NOP
                else
                    throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));
                break;
            }

            default:
                throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
        }
    }

    /**
     * Returns the pushed-back character and clears it if there is one. Otherwise it reads one
     * character at a time, skipping whitespace, and throws at end of stream. The readers here only
     * push back non-blank characters, so the first branch never hands out whitespace.
     */
    public final char nextChar(StreamReader reader)
    {
		ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));

        if (pendingChar != null)
        {
            char curPendingChar = (char)pendingChar;
            pendingChar = null;
            return curPendingChar;
        }
        else
        {
            char[] buffer = new char[1];
            int readCount = 0;
            do
            {
                readCount = reader.read(buffer, 0, 1);
                if (readCount == 0)
                    throw new GoogleClientException("Unexpected end of stream");
            }
            while (CharHelper.isWhiteSpace(buffer[0]));
            return buffer[0];
        }
    }


    /**
     * Reads an object whose values are all strings and adds each field name and value to
     * dictionary. The callback returns true so every field is read, and a value given as the
     * keyword is added as null.
     */
    public final void readObject(StreamReader reader, Dictionary<String , String> dictionary)
    {
        readObjectFields(reader, new Predicate<String>()
    {
        public boolean invoke(String args)
        {
            String[] value = new String[] { null };
        readString(reader, value );
            dictionary.addItem( args, value[0]);
            return true;
        }
    });
    }


    /**
     * Collects array elements read as strings, skips elements that come back null and stores them
     * as a String[] in slot 0. A keyword in place of the array gives an empty array.
     */
    public final void readStringArray(StreamReader reader, String[][] result)
    {
        ArrayList items = new ArrayList();
        readArrayItems( reader, new Action<Integer>()
    {
        public void invoke(Integer index)
        {
            String[] value = new String[] { null };
        readString(reader,  value );
            if (value[0] != null)
                items.addItem( value[0]);
        }
    });
        result[0] = IntegerFormatter.cast(items.toArray( IntegerFormatter.newArray( String.class )), String[].class);
    }

    /**
     * Accepts either a keyword starting with n, which is read and ignored, or a bracketed list.
     * For each element it calls action with a running index from 0 and leaves the action to
     * consume the element, then expects a comma or a closing bracket. For ["a","b"] the action
     * runs with 0 and 1, and for [] it never runs.
     */
    public final void readArrayItems(StreamReader reader, Action<Integer> action)
    {
        char[] buffer = new char[4];
        char current = nextChar(reader);
        switch (current)
        {
            case 'n':
            case 'N':
                {
                    char ch1, ch2, ch3;
                    int readCount = reader.read(buffer, 0, 3);
                    if (readCount == 3)
                    {
                        ch1 = buffer[0];
                        ch2 = buffer[1];
                        ch3 = buffer[2];
                    }
                    else
                    {
                        throw new GoogleClientException("Unexpected end of stream");
                    }

                    String builder = "" + current + "" + ch1 + "" + ch2 + "" + ch3;
                    if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(builder)))
						;
                    // NOP
                    else
                        throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{builder}));

                    break;
                }

            case '[':
                {
                    int index = 0;
                    do
                    {
                        // The peeked character goes back into pendingChar so the element reader
                        // starts with it. When it is ']' the action is skipped, the bracket stays
                        // pending, and the next nextChar returns it to end the loop, so a comma
                        // directly before ']' is also accepted.
                        pendingChar = nextChar(reader);
                        if (pendingChar.charValue() != ']')
                            action.invoke(index++);
                        // Whatever the action leaves unread is taken here as the separator, so the
                        // action must read its whole element.
                        current = nextChar(reader);
                        switch (current)
                        {
                            case ',':
                                break;

                            case ']':
                                return;

                            default:
                                throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
                        }
                    }
                    while (true);
                }

            default:
                throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
        }
    }

    /**
     * Walks an object field by field: it reads the name with readString, expects a colon, then
     * calls predicate with the name so the predicate can read the value. A false return stops at
     * once and leaves the rest of the object unread. After each value, a comma continues and '}'
     * ends; a keyword starting with n instead of '{' is read and ignored.
     */
    public final void readObjectFields(StreamReader reader, Predicate<String> predicate)
    {
        char[] buffer = new char[4];
        char current = nextChar(reader);
        switch (current)
        {
            case '{':
            {
                do
                {
                    String name = new String();
                    String value[] = new String[] { null };

                    readString(reader, value );

                    name = value[0];

                    // A null name also lands here, whether readString saw a keyword or the stream
                    // ended early.
                    if (StringHelper.isNullOrEmpty(name))
                        throw new GoogleClientException("Field name is empty");

                    current = nextChar(reader);
                    if (current != ':')
                        throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));

                    // The predicate must read the value itself; the separator check below runs
                    // against whatever comes after the characters it consumed.
                    if (!predicate.invoke(name))
                        return;

                    current = nextChar(reader);
                    switch (current)
                    {
                        case ',':
                            break;

                        case '}':
                            return;

                        default:
                            throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
                    }
                }
                while (true);
            }

            case 'n':
            case 'N':
            {
                String builder = new String() + current;

                char ch1, ch2, ch3;
                int readCount = reader.read(buffer, 0, 3);
                if (readCount == 3)
                {
                    ch1 = buffer[0];
                    ch2 = buffer[1];
                    ch3 = buffer[2];
                    builder += new String() + ch1 + "" + ch2 + "" + ch3;
                }
                else
                {
                    throw new GoogleClientException("Unexpected end of stream");
                }

                String str = builder.toString();
                if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(str)))
					;
                // NOP
                else
                    throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{str}));
                break;
            }

            default:
                throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.boxChar(current)}));
        }
    }
}

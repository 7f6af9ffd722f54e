/*
 * Static helpers that convert message body text between forms by passing bytes through converter
 * objects held in memory streams. Most public methods turn a string into bytes with a chosen code
 * page and wrap them in a MemoryStream. They then run a TextDecoder-family converter's
 * convert(input, output) and read the output bytes back with the converter's output encoding or
 * with ASCII, disposing their streams in finally blocks. decodeStreamWith also applies the shared
 * replacements table and a regex removal to its result. Other members check a 128-byte header with
 * a CRC16, split concatenated messages at markers, and build RTF or HTML from text.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.diagnostics.Log;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.runtime.LongParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class BodyEncoder
{
    /**
     * Text pairs that decodeStreamWith applies to every decoded result; filled once by the static
     * block and shared by all calls, so an entry added here changes every stream decode.
     */
    private static Dictionary<String, String> replacements = new Dictionary<String, String>();

    /**
     * Runs once at class load, before any decode can read the table.
     */
    static
    {
        replacements.addItem(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        replacements.addItem(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        replacements.addItem(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
    }

    /**
     * UTF-8 shortcut for decodeTextWith.
     */
    public static String decodeText(String s)
    {
        return decodeTextWith(s, CodePage.getUtf8());
    }

    public static String decodeTextWith(String s, CodePage encoding)
    {
        // The encoding is needed three times (to make the input bytes, to set both converter
        // encodings, and to read the result), so a null one is rejected here before any stream is
        // created.
        ArgumentChecks.checkNotNull(encoding, ResourceStringDecoder.decode(new byte[] {}));

        MemoryStream input = new MemoryStream(encoding.getBytes(s));
        try
        {
            MemoryStream output = new MemoryStream();
            try
            {
                TextDecoder decoder = new TextDecoder();
                // Input and output share one code page, so the result is read back with the same
                // charset that produced the input bytes.
                decoder.setInputEncoding(encoding);
                decoder.setOutputEncoding(encoding);
                decoder.convert(input, output);
                byte[] bytes = output.toArray();
                return decoder.getOutputEncoding().getString(bytes);
            }
            finally
            {
                if (output != null)
                {
                    output.dispose();
                }
            }
        }
        finally
        {
            if (input != null)
            {
                input.dispose();
            }
        }
    }

    /**
     * Passing null makes decodeStreamWith build its converter with the default constructor, so the
     * converter's own default output encoding decides the result.
     */
    public static String decodeBase(String data)
    {
        return decodeBaseWith(data, null);
    }

    public static String decodeBaseWith(String data, CodePage encoding)
    {
        // The input string is treated as 7-bit data and turned into bytes with ASCII, whatever
        // encoding is asked for the decoded result.
        MemoryStream input = new MemoryStream(CodePage.getAscii().getBytes(data));
        try
        {
            return decodeStreamWith(input, encoding);
        }
        finally
        {
            if (input != null)
            {
                input.dispose();
            }
        }
    }

    /**
     * Same path as decodeBaseWith, but for bytes that are already raw.
     */
    public static String decodeBytesWith(byte[] bytes, CodePage encoding)
    {
        MemoryStream input = new MemoryStream(bytes);
        try
        {
            return decodeStreamWith(input, encoding);
        }
        finally
        {
            if (input != null)
            {
                input.dispose();
            }
        }
    }

    /**
     * Core of the decodeBase family; the caller keeps ownership of data, since only the output
     * stream is disposed here.
     */
    public static String decodeStreamWith(Stream data, CodePage encoding)
    {
        ArgumentChecks.checkNotNull(data, ResourceStringDecoder.decode(new byte[] {}));

        MemoryStream output = new MemoryStream();
        try
        {
            // A null encoding picks the parameterless converter; otherwise the given code page is
            // passed to its constructor.
            StreamTextDecoder decoder = encoding == null ? new StreamTextDecoder() : new StreamTextDecoder(
                encoding);

            decoder.convert(data, output);
            byte[] bytes = output.toArray();
            String decoded = decoder.getOutputEncoding().getString(bytes);

            StringAccumulator sb = new StringAccumulator(decoded);
            // Each pair of the shared table is applied in turn, so a later pair works on the text
            // already changed by earlier ones.
            for (KeyValuePair<String, String> kvp : replacements)
            {
                sb.replace(kvp.getKey(), kvp.getValue());
            }

            // After the replacements, text matching the pattern is removed by replacing it with
            // the empty string.
            decoded = StringFormatter.replace(sb.toString(),
                ResourceStringDecoder.decode(new byte[] {}),
                StringHelper.EMPTY);

            return decoded;
        }
        finally
        {
            if (output != null)
            {
                output.dispose();
            }
        }
    }

    public static String decodeCompressed(String text)
    {
        // Null or empty input becomes the empty string so getBytes is never handed null; the
        // converter then runs on an empty stream.
        if (StringHelper.isNullOrEmpty(text))
        {
            text = StringHelper.EMPTY;
        }

        MemoryStream input = new MemoryStream(CodePage.getUtf8().getBytes(text));
        try
        {
            MemoryStream output = new MemoryStream();
            try
            {
                CompressedTextDecoder decoder = new CompressedTextDecoder();
                decoder.setEncoding(CodePage.getUtf8());
                decoder.convert(input, output);

                byte[] bytes = output.toArray();
                // The converter output is read as ASCII, not as the UTF-8 it was fed.
                return CodePage.getAscii().getString(bytes);
            }
            finally
            {
                if (output != null)
                {
                    output.dispose();
                }
            }
        }
        finally
        {
            if (input != null)
            {
                input.dispose();
            }
        }
    }

    /**
     * The caller keeps ownership of stream; a null codePage leaves the converter's default
     * encoding in place.
     */
    public static String encodeStream(Stream stream, CodePage codePage)
    {
        MemoryStream output = new MemoryStream();
        try
        {
            DeflatedTextDecoder encoder = new DeflatedTextDecoder();
            if (codePage != null)
            {
                encoder.setEncoding(codePage);
            }

            encoder.convert(stream, output);
            byte[] bytes = output.toArray();

            return encoder.getOutputEncoding().getString(bytes);
        }
        finally
        {
            if (output != null)
            {
                output.dispose();
            }
        }
    }

    public static String decodeDeflated(String data)
    {
        // The data is taken as ASCII bytes and the converter runs with its default encoding.
        MemoryStream input = new MemoryStream(CodePage.getAscii().getBytes(data));
        try
        {
            MemoryStream output = new MemoryStream();
            try
            {
                DeflatedTextDecoder decoder = new DeflatedTextDecoder();
                decoder.convert(input, output);

                byte[] bytes = output.toArray();
                return decoder.getOutputEncoding().getString(bytes);
            }
            finally
            {
                if (output != null)
                {
                    output.dispose();
                }
            }
        }
        finally
        {
            if (input != null)
            {
                input.dispose();
            }
        }
    }

    /**
     * Any RuntimeException, including one from a null encoding at getBytes, is logged at debug
     * level and turns into an empty string instead of propagating.
     */
    public static String decodeSafe(String data, CodePage encoding)
    {
        try
        {
            // The input bytes are made with the encoding as passed, before the possible switch to
            // ANSI below.
            MemoryStream input = new MemoryStream(encoding.getBytes(data));
            try
            {
                MemoryStream output = new MemoryStream();
                try
                {
                    SafeTextDecoder decoder = new SafeTextDecoder();
                    // The strict setting is relaxed only when the passed encoding is ANSI; because
                    // this check runs before the ASCII-to-ANSI switch, a switched call keeps the
                    // converter's default strictness.
                    if (sameCharset(encoding, CodePage.getAnsi()))
                    {
                        decoder.setStrict(false);
                    }
                    // ASCII text carrying escapes for values above 126 would lose them, so the
                    // converter and the result string use ANSI instead.
                    if (sameCharset(encoding, CodePage.getAscii()) && hasHighByte(data))
                    {
                        encoding = CodePage.getAnsi();
                    }

                    decoder.setEncoding(encoding);
                    decoder.convert(input, output);

                    return encoding.getString(output.toArray());
                }
                finally
                {
                    if (output != null)
                    {
                        output.dispose();
                    }
                }
            }
            finally
            {
                if (input != null)
                {
                    input.dispose();
                }
            }
        }

        catch (RuntimeException exc)
        {
            Log.debug(exc.toString());
            return "";
        }
    }

    /**
     * Two code pages match when both are null or when both names are equal; for example ASCII
     * against null gives false.
     */
    private static boolean sameCharset(CodePage encoding1, CodePage encoding2)
    {
        if (encoding1 == null && encoding2 == null)
        {
            return true;
        }
        else if (encoding1 != null && encoding2 != null &&
            StringHelper.areEqual(
                encoding1.getName(),
                encoding2.getName()))
        {
            return true;
        }

        return false;
    }

    /**
     * Scans the regex matches of input and returns true at the first one whose parsed number is
     * above 126, e.g. 127 returns true while 126 does not; with no such match it returns false.
     */
    private static boolean hasHighByte(String input)
    {
        for (Match segment : StringFormatter.matches(
            input,
            ResourceStringDecoder.decode(new byte[] {}),
            66))
        {
            try
            {
                long c = 0;
                // Segments with the longer prefix drop three characters and are parsed with the
                // given number style; the others drop two characters and use the default parse.
                if (StringHelper.startsWith(
                    segment.getValue(),
                    ResourceStringDecoder.decode(new byte[] {})))
                {
                    c = LongParser.parse(
                        StringHelper.trim(
                            StringHelper.substring(segment.getValue(), 3),
                            new char[] {}),
                        515);
                }
                else
                {
                    c = LongParser.parse(StringHelper.trim(
                        StringHelper.substring(segment.getValue(), 2),
                        new char[] {}));
                }

                if (c > 126)
                {
                    return true;
                }
            }

            catch (RuntimeException exc)
            {
                // segments that cannot be parsed are skipped
            }
        }

        return false;
    }

    /**
     * A null encoding falls back to UTF-8; the converter output is read as ASCII, and failures are
     * logged and give an empty string.
     */
    public static String decodeWithCharset(String data, CodePage encoding)
    {
        if (encoding == null)
        {
            encoding = CodePage.getUtf8();
        }

        try
        {
            MemoryStream input = new MemoryStream(encoding.getBytes(data));
            try
            {
                MemoryStream output = new MemoryStream();
                try
                {
                    CharsetTextDecoder decoder = new CharsetTextDecoder();
                    decoder.setEncoding(encoding);
                    decoder.convert(input, output);

                    byte[] bytes = output.toArray();
                    return CodePage.getAscii().getString(bytes);
                }
                finally
                {
                    if (output != null)
                    {
                        output.dispose();
                    }
                }
            }
            finally
            {
                if (input != null)
                {
                    input.dispose();
                }
            }
        }

        catch (RuntimeException exc)
        {
            Log.debug(exc.toString());
            return "";
        }
    }

    /**
     * Same as decodeWithCharset with UTF-8.
     */
    public static String decodeDefault(String data)
    {
        return decodeWithCharset(data, null);
    }

    public static String encodeString(String input)
    {
        // Plain text is first wrapped by the format template so the converter gets markup; input
        // that is not plain text goes to the converter unchanged.
        if (HtmlToRtfConverter.isPlainText(input))
        {
            input = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {
                input
            });
        }

        HtmlToRtfConverter converter = new HtmlToRtfConverter();
        return converter.convert(input);
    }

    /** 
     Checks for valid header.
    
     @param b Byte array.
     @return True if header is valid.
    */
    public static boolean isValidHeader(byte[] b)
    {
        // Fewer than 128 bytes cannot hold the header; only the first 128 bytes are examined.
        if (b.length < 128)
        {
            return false;
        }

        byte[] header = new byte[128];
        if (b.length == 128)
        {
            header = b;
        }
        else if (b.length > 128)
        {
            ArrayCopy.copy(Array.boxing(b),
                0,
                Array.boxing(header),
                0,
                128);
        }

        // Byte 0 must be zero and byte 1 must lie in 1..63; any other value rejects the header at
        // once.
        if ((header[0] & 0xFF) != 0x00)
        {
            return false;
        }
        else if (((header[1] & 0xFF) < 0x40) && ((header[1] & 0xFF) > 0x00))
        {
            // The stored CRC is big-endian in bytes 124 (high) and 125 (low), e.g. 0x12, 0x34
            // gives 0x1234; it is compared with the CRC of bytes 0..123, and a match accepts the
            // header.
            int crc = (header[125] & 0xFF) + ((header[124] & 0xFF) << 8);
            int res = crc16(header, 124);
            if (crc == (res & 0xFFFF))
            {
                return true;
            }

            // Without a CRC match, the header is still accepted if the four bytes at 69 and the
            // four at 65, read as ASCII, equal fixed strings and bytes 74 and 82 are zero.
            if (!ResourceStringDecoder.decode(new byte[] {}).equals(
                CodePage.getAscii().getString(BitConverter.getBytesInt32(
                    BitConverter.toInt32(header, 69)))))
            {
                return false;
            }

            if (!ResourceStringDecoder.decode(new byte[] {}).equals(
                CodePage.getAscii().getString(BitConverter.getBytesInt32(
                    BitConverter.toInt32(header, 65)))))
            {
                return false;
            }

            if ((header[74] & 0xFF) != 0x00)
            {
                return false;
            }

            if ((header[82] & 0xFF) != 0x00)
            {
                return false;
            }
        }
        else
        {
            return false;
        }

        return true;
    }

    /** 
     Splits the input at each marker, escapes non-ASCII bytes outside the marked blocks,
     keeps each marked block with the length given after its marker, and joins the chunks again.
    
     @param input The concatenated messages.
     @return Messages chunks.
    */
    static byte[] splitMessages(byte[] input)
    {
        // The offsets of every marker are found first; the loop then alternates between the text
        // before each marker and the block it starts.
        Integer[] positions = MapiPropertyWriter.findAllOffsets(input, ResourceStringDecoder.decode(new byte[] {}));

        int l = 0;
        int lenLength = 0;

        int beginPos = 0;
        int endPos = 0;

        List<byte[]> byteList = new List<byte[]>();
        for (int pos : positions)
        {
            // Text between the previous block's end and this marker; it is empty when blocks touch
            // or overlap.
            byte[] chunk = sliceBytes(input, beginPos, pos);
            byteList.addItem(chunk);
            beginPos = pos;
            byte[] currentChunk = null;

            int[] countSize = new int[] {
                0
            };
            // The decimal length starts four bytes after the marker; countSize returns how many
            // digits it took.
            l = parseNumber(input, pos, countSize);

            lenLength = countSize[0];

            // The block spans the marker's four bytes, the digits, one more byte and the stated
            // length, e.g. marker at 10 with "25" gives 10+4+2+1+25 = 42; a length larger than the
            // whole input ends the block at the input's end.
            endPos = l > input.length ? input.length : pos + 4 + lenLength + 1 + l;
            // Every slice, the block included, passes through sliceBytes, so high bytes inside
            // blocks are escaped too.
            currentChunk = sliceBytes(input, beginPos, endPos);
            beginPos = endPos;
            byteList.addItem(currentChunk);
        }

        // Whatever follows the last block, or the whole input when no marker exists.
        byteList.addItem(sliceBytes(input, beginPos, input.length));

        return com.aspose.email.ByteUtils.concatBytes(byteList);
    }

    /**
     * Reads ASCII digits until the first non-digit, e.g. "173" builds 1, 17, 173 and sets
     * countSize[0] to 3; with no digit it returns 0 and a count of 0.
     */
    private static int parseNumber(byte[] input, int start, int[] countSize)
    {
        start += 4;
        int res = 0;
        countSize[0] = 0;
        for (int i = start; CharHelper.isDigit((char)(input[i] & 0xFF));
            i++)
        {
            res = (res * 10) + ((input[i] & 0xFF) - 0x30);
            countSize[0]++;
        }

        return res;
    }

    /**
     * The second argument is an exclusive end index, not a length; when it is not past offset, the
     * result is empty.
     */
    private static byte[] sliceBytes(byte[] input, int offset, int count)
    {
        if (offset >= count)
        {
            return new byte[] {};
        }

        ByteArrayOutputStream s = new ByteArrayOutputStream();
        int i = offset;
        while (i < count)
        {
            byte b = input[i];

            // Bytes below 128 are copied as they are; others are written as ASCII text made from
            // the format template and the byte value.
            if ((b & 0xFF) < 128)
            {
                s.write(b);
            }
            else
            {
                try
                {
                    s.write(CodePage.getAscii().getBytes(
                        StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {
                            IntegerFormatter.format(b)
                        })));
                }

                catch (IOException exc)
                {
                    // ByteArrayOutputStream declares IOException on write(byte[]), so it is
                    // wrapped in an unchecked exception.
                    throw new AsposeException(exc);
                }
            }

            i++;
        }

        return s.toByteArray();
    }

    /** 
     Calculates crc16 value for the given data.
    
     @param pbuf Data.
     @param len Data len.
     @return The calculated CRC16 value.
    */
    private static int crc16(byte[] pbuf, int len)
    {
        int c = 0;
        int var = 0x1021;
        int i = 0;
        while (i < len)
        {
            int tmp = (pbuf[i++] & 0xFF) << 8;
            // Values are masked to 16 bits after every shift so the int never carries bits above
            // the CRC width.
            tmp &= 0xFFFF;
            int j = 8;
            while (j > 0)
            {
                // Tests the top bit of data XOR CRC; when it is set, the shifted CRC is XORed with
                // the polynomial.
                if (((tmp & 0xFFFF ^ c & 0xFFFF) & 0x8000) > 0)
                {
                    c = ((c & 0xFFFF) << 1) ^ var;
                    c = c & 0xFFFF;
                }
                else
                {
                    c = (c & 0xFFFF) << 1;
                    c = c & 0xFFFF;
                }

                tmp = (tmp & 0xFFFF) << 1;
                tmp = tmp & 0xFFFF;
                j--;
            }
        }

        return c;
    }

    /**
     * Turns a plain text body into HTML text: markup characters as entities, line breaks as
     * &lt;br&gt;.
     */
    public static String encode(String text)
    {
        StringBuilder sb = new StringBuilder();
        // Null text is treated as empty, so the result is never null.
        TextDecoder.appendHtmlText(text == null ? "" : text, sb);
        return sb.toString();
    }

    /**
     * Turns a plain text body into HTML text as {@link #encode(String)} does; characters the
     * encoding cannot hold become numeric character references.
     */
    public static String encodeAs(String text, CodePage encoding)
    {
        String html = encode(text);
        // A null encoding or one with no Java charset returns the HTML unchanged.
        java.nio.charset.Charset charset = encoding == null ? null : CodePage.toCharset(encoding);
        if (charset == null)
        {
            return html;
        }
        java.nio.charset.CharsetEncoder encoder = charset.newEncoder();
        StringBuilder sb = new StringBuilder(html.length());
        for (int i = 0; i < html.length(); i++)
        {
            char c = html.charAt(i);
            // ASCII characters are kept as they are; others are kept only if the charset can
            // encode them, otherwise they become references such as &#233; for é under ASCII.
            if (c < 128 || encoder.canEncode(c))
            {
                sb.append(c);
            }
            else
            {
                sb.append("&#").append((int) c).append(';');
            }
        }
        return sb.toString();
    }

    /**
     * Gets the plain text of an HTML body.
     *
     * @param html The HTML.
     * @param encoding The encoding of the message body (the text is kept as Unicode).
     */
    public static String htmlToText(String html, java.nio.charset.Charset encoding)
    {
        // Null HTML gives null rather than an empty string.
        return html == null ? null : new HtmlTextConverter().convert(html);
    }

    /**
     * Converts an HTML body to RTF that encapsulates it (\fromhtml1).
     */
    public static String htmlToRtf(String html)
    {
        // Converts through convertText with the charset converter.
        return convertText(new CharsetTextDecoder(), html);
    }

    /**
     * Converts an HTML body to RTF that encapsulates it (\fromhtml1).
     */
    public static String convertHtmlToRtf(String html)
    {
        return htmlToRtf(html);
    }

    /**
     * Converts an HTML description (a calendar item's X-ALT-DESC) to RTF that encapsulates it.
     */
    public static String prepareRtf(String html)
    {
        return htmlToRtf(html);
    }

    /**
     * Converts a plain text body to RTF (\fromtext).
     */
    public static String textToRtf(String text)
    {
        // Converts through convertText with the compressed-text converter.
        return convertText(new CompressedTextDecoder(), text);
    }

    /**
     * Converts a plain text body to the RTF that goes into the compressed RTF property.
     */
    public static String normalizeText(String text)
    {
        // Null becomes empty and NUL characters are removed before conversion.
        return textToRtf(text == null ? "" : StringHelper.replace(text, "\0", StringHelper.EMPTY));
    }

    /**
     * Converts a plain text body to the RTF that goes into the compressed RTF property.
     */
    public static String prepareText(String text)
    {
        return normalizeText(text);
    }

    /**
     * Gets the plain text of an RTF body.
     */
    public static String rtfToText(String rtf)
    {
        // Null gives null; the flag passed to readRtf is false.
        return rtf == null ? null : TextDecoder.readRtf(rtf, false);
    }

    /**
     * Gets the plain text of an RTF body read from a stream (one character a byte); the code
     * page the RTF declares decodes its 8-bit text.
     *
     * @param rtf The RTF.
     * @param encoding The code page of the message (used when the RTF declares none).
     */
    public static String readText(Stream rtf, CodePage encoding)
    {
        DeflatedTextDecoder decoder = new DeflatedTextDecoder();
        // Output is set to UTF-8 and read back as UTF-8; the caller keeps ownership of rtf, since
        // only the output stream is disposed.
        decoder.setOutputEncoding(CodePage.getUtf8());
        MemoryStream output = new MemoryStream();
        try
        {
            decoder.convert(rtf, output);
            return CodePage.getUtf8().getString(output.toArray());
        }
        finally
        {
            output.dispose();
        }
    }

    /**
     * Makes RTF bytes 7-bit: bytes above 127 become \'hh escapes.
     */
    static byte[] decodeBytes(byte[] rtf)
    {
        // Each byte from 128 up becomes a backslash, a quote and two lowercase hex digits, e.g.
        // 0xE9 becomes \'e9; the buffer starts at the input length and grows as escapes are added.
        ByteArrayOutputStream out = new ByteArrayOutputStream(rtf.length);
        for (byte b : rtf)
        {
            int v = b & 0xff;
            if (v < 128)
            {
                out.write(v);
            }
            else
            {
                String escape = String.format("\\'%02x", v);
                for (int i = 0; i < escape.length(); i++)
                {
                    out.write(escape.charAt(i));
                }
            }
        }
        return out.toByteArray();
    }

    // runs a converter on text held in memory
    private static String convertText(TextDecoder decoder, String text)
    {
        // Sets UTF-8 on whichever converter is passed, feeds it the text as UTF-8 (null as empty),
        // and reads the output as ASCII; both streams are disposed.
        decoder.setEncoding(CodePage.getUtf8());
        MemoryStream input = new MemoryStream(CodePage.getUtf8().getBytes(text == null ? "" : text));
        MemoryStream output = new MemoryStream();
        try
        {
            decoder.convert(input, output);
            return CodePage.getAscii().getString(output.toArray());
        }
        finally
        {
            input.dispose();
            output.dispose();
        }
    }
}

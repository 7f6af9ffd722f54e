/*
 * Static helpers that check arguments, turn key strings into numeric codes and codes into names
 * and prefixes, format values and dates, and write text logs of HTTP requests and responses. A key
 * goes through getCode to a code from 0 to 9, and getName and getPrefix map that code to strings;
 * both also accept 10 and return StringHelper.empty for any other code. Dates are moved between
 * zones by convertDateTime through a TimeZoneResolver and printed with the current culture. The
 * describe methods, formatXml and wrapText build log text, and describeResponseBody picks between
 * re-indented XML and a wrapped notice by content type. Every field is static and final, so
 * nothing in the class changes after it loads.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Convert;
import com.aspose.email.internal.core.Environment;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.Uri;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.io.StringWriter;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlReaderSettings;
import com.aspose.email.internal.xml.XmlTextWriter;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.exceptions.XmlException;
import com.aspose.email.system.io.MemoryStream;

class XmlNames {
    /** Name of the element of a name and value pair. */
    static final String NAME_VALUE_ELEMENT = ResourceStringDecoder.decode(new byte[]{});
    /** Name of the element of a list of name and value pairs. */
    static final String NAME_VALUE_LIST_ELEMENT = ResourceStringDecoder.decode(new byte[]{});
    /**
     * getPrefix returns this prefix for both code 4 and code 5, while prefixForCode6 to
     * prefixForCode9 each serve only their own code.
     */
    static final String prefixForCodes4And5 = ResourceStringDecoder.decode(new byte[]{});
    static final String prefixForCode6 = ResourceStringDecoder.decode(new byte[]{});
    static final String prefixForCode7 = ResourceStringDecoder.decode(new byte[]{});
    static final String prefixForCode8 = ResourceStringDecoder.decode(new byte[]{});
    static final String prefixForCode9 = ResourceStringDecoder.decode(new byte[]{});
    static final String reservedText = ResourceStringDecoder.decode(new byte[]{});
    static final String reservedText2 = ResourceStringDecoder.decode(new byte[]{});
    /**
     * Each nameForCodeN field is what getName returns for code N, and the fields together cover
     * codes 1 to 10.
     */
    static final String nameForCode2 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode1 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode3 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode4 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode5 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode6 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode7 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode8 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode9 = ResourceStringDecoder.decode(new byte[]{});
    static final String nameForCode10 = ResourceStringDecoder.decode(new byte[]{});
    static final String reservedText3 = ResourceStringDecoder.decode(new byte[]{});
    static final String reservedText4 = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Throws AsposeArgumentNullException carrying paramName when the check fails. A value that
     * casts to String must be non-null and non-empty, so an empty string fails just as null does.
     * Any other value fails only when it is null.
     */
    static void validateNotNull(Object value, String paramName) {
        String text = Operators.tryCast(value, String.class);

        boolean cond;
        if (text != null) {
            cond = !StringHelper.isNullOrEmpty(text);
        } else {
            cond = value != null;
        }

        if (!cond) {
            throw new AsposeArgumentNullException(paramName);
        }
    }

    /**
     * The message is formatted from s1 and s2 before Logger2.assertTrueWithMessage is called, so
     * the formatting is done even when the condition holds.
     */
    static void checkCondition(boolean condition, String s1, String s2) {
        Logger2.assertTrueWithMessage(condition, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{s1, s2}));
    }

    /**
     * boolToText pairs this with trueText.
     */
    static final String falseText = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Maps a key to a code through its position in keyIndexTable. Positions 0, 1 and 2 give 3, 2
     * and 1, positions 3 to 8 give their position plus one, and any other result from getIndex
     * gives 0. For example, a key at position 4 yields 5, which getName turns into nameForCode5.
     * No key yields 10.
     */
    static int getCode(String key) {
        switch (keyIndexTable.getIndex(key)) {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                break;
        }
        return 0;
    }

    /**
     * Works in the opposite direction to getCode: codes 1 to 10 select the matching nameForCodeN
     * field, and anything else, including the 0 that getCode gives for an unmatched key, returns
     * StringHelper.empty.
     */
    static String getName(int code) {
        switch (code) {
            case 1:
                return nameForCode1;
            case 2:
                return nameForCode2;
            case 3:
                return nameForCode3;
            case 4:
                return nameForCode4;
            case 5:
                return nameForCode5;
            case 6:
                return nameForCode6;
            case 7:
                return nameForCode7;
            case 8:
                return nameForCode8;
            case 9:
                return nameForCode9;
            case 10:
                return nameForCode10;
            default:
                break;
        }

        return StringHelper.empty;
    }

    /**
     * Codes 4 and 5 share one prefix, and codes 6 to 9 each have their own field. Codes 1, 2, 3
     * and 10 return a literal, and any other code returns StringHelper.empty.
     */
    static String getPrefix(int code) {
        switch (code) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return prefixForCodes4And5;
            case 5:
                return prefixForCodes4And5;
            case 6:
                return prefixForCode6;
            case 7:
                return prefixForCode7;
            case 8:
                return prefixForCode8;
            case 9:
                return prefixForCode9;
            case 10:
                return "";
            default:
                break;
        }

        return StringHelper.empty;
    }

    /**
     * For an enum type, the text is parsed with Enum.parse with false as the third argument. The
     * parsed result is cast to int and returned as a boxed Integer under an unchecked cast to T,
     * so a caller asking for an enum class receives its integer value, not an enum instance. Any
     * other type goes through Convert.changeType with the current culture, so the culture that is
     * current decides how numbers and dates are read.
     */
    static <T> T parseValue(String s, Class<T> t) {
        if (Operators.typeOf(t).isEnum()) {
            return (T) Integer.valueOf((int) com.aspose.email.system.Enum.parse(Operators.typeOf(t), s,
                    Boolean.valueOf(false)));
        }

        return (T) Convert.changeType(s, Operators.typeOf(t), CultureHelper.getCurrentCulture());
    }

    static String enumToString(com.aspose.email.system.Enum e) {
        return e.toString();
    }

    /**
     * Nine decoded keys. Their positions 0 to 8 are what getCode switches on, so reordering them
     * changes the code that every key maps to.
     */
    private static final CharsetMap keyIndexTable = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));

    static final String trueText = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Returns trueText or falseText, both decoded once when the class loads.
     */
    static String boolToText(boolean newValue) {
        return newValue ? trueText : falseText;
    }

    /**
     * Starts from a decoded base format. Only a kind of 2 gets a further decoded suffix appended;
     * every other kind uses the base format as it is. The result is printed with the current
     * culture.
     */
    static String formatDate(DateTime dt) {
        String fmt = ResourceStringDecoder.decode(new byte[]{});

        switch ((int) dt.getKind()) {
            case 1:
                fmt = StringHelper.concat(fmt, "");
                break;
            case 2:
                fmt = StringHelper.concat(fmt, ResourceStringDecoder.decode(new byte[]{}));
                break;
            default:
                break;
        }
        return dt.toString(fmt, CultureHelper.getCurrentCulture());
    }

    /**
     * Returns the value converted by the resolver. An AsposeArgumentException from convertTime
     * becomes a ConversionException whose message shows the source date (through formatDate), the
     * resolver's name and a decoded target, with the original exception kept as its cause. Other
     * exceptions pass through unchanged.
     */
    static DateTime convertDateTime(DateTime source, TimeZoneResolver encoding) {
        DateTime td = new DateTime();
        try {
            // The DateTime created above is only a placeholder: this assignment replaces it, or
            // the catch throws.
            td = encoding.convertTime(source.Clone());
        } catch (AsposeArgumentException e) {
            throw new ConversionException(StringHelper.format("Unable to convert {0} from {1} to {2}.",
                    new Object[]{formatDate(source.Clone()), encoding.getName(), ResourceStringDecoder.decode(new byte[]{})}), e);
        }

        return td;
    }

    /**
     * Chooses the zone by the date's kind: kind 0 is converted with the given resolver, kind 2
     * with TimeZoneResolver.getDefaultZone(), and any other kind is formatted without conversion.
     * The chosen value is then written with a decoded format and the current culture. A
     * ConversionException from convertDateTime reaches the caller.
     */
    static String formatConvertedDate(DateTime source, TimeZoneResolver encoding) {
        DateTime converted = new DateTime();

        switch ((int) source.getKind()) {
            case 0:
                convertDateTime(source.Clone(), encoding).CloneTo(converted);
                break;
            case 2:
                convertDateTime(source.Clone(), TimeZoneResolver.getDefaultZone()).CloneTo(converted);
                break;
            default:
                source.CloneTo(converted);
                break;
        }

        return converted.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCurrentCulture());
    }

    /**
     * Opens an element and writes its attributes: value, the assembly version, the current UTC
     * time and, when extraAttribute is true, one more fixed attribute. The element is left open,
     * so the caller must close it with writeEndElement after writing the content, as formatXml
     * does.
     */
    private static void writeHeader(XmlWriter writer, String value, boolean extraAttribute) {
        writer.writeStartElement(ResourceStringDecoder.decode(new byte[]{}));
        writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), value);
        writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), BuildVersionInfo.ASSEMBLY_VERSION);
        writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}),
                DateTime.getUtcNow().toString("", CultureInfoProvider.getFormatInfo()));
        if (extraAttribute) {
            writer.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    // Re-indents the XML in the stream; if it cannot be parsed, the raw text is returned instead.
    static String formatXml(MemoryStream stream) {
        // The reader skips comments and whitespace and does not check characters, so the layout of
        // the output comes only from the writer's formatting.
        StringAccumulator builder = new StringAccumulator();
        XmlReaderSettings settings = new XmlReaderSettings();
        settings.setConformanceLevel(1);
        settings.setIgnoreComments(true);
        settings.setIgnoreWhitespace(true);
        settings.setCheckCharacters(false);
        // The caller's position is saved here and put back before the method returns, on both the
        // parsed path and the fallback path, because reading starts from offset 0.
        long position = stream.getPosition();
        stream.setPosition(0L);
        try {
            XmlReader reader = XmlReader.create(stream, settings);
            try {
                StringWriter stringWriter = new StringWriter(builder);
                try {
                    XmlTextWriter xmlWriter = new XmlTextWriter(stringWriter);
                    try {
                        xmlWriter.setFormatting(1);
                        // The header element wraps all parsed content. Each writeNode call copies
                        // the current node with its subtree and moves the reader on, so the loop
                        // ends once the reader reaches its end.
                        writeHeader(xmlWriter, "", true);
                        while (!reader.isEof()) {
                            xmlWriter.writeNode(reader, true);
                        }
                        // Closes the element that writeHeader left open, then ends the text with a
                        // newline.
                        xmlWriter.writeEndElement();
                        xmlWriter.writeRaw(Environment.getNewLine());
                    } finally {
                        if (xmlWriter != null) {
                            xmlWriter.dispose();
                        }
                    }
                } finally {
                    if (stringWriter != null) {
                        stringWriter.dispose();
                    }
                }
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } catch (XmlException ex) {
            // Whatever the writer produced before the parse error is thrown away, so the result is
            // either the formatted XML or the raw text, never a mix of the two.
            builder.setLength(0);
            stream.setPosition(0L);
            // Decodes the backing buffer from byte 0 up to getLength with the default code page,
            // regardless of the stream position.
            builder.append(CodePage.getDefault().getString(stream.getBuffer(), 0, (int) stream.getLength()));
        }
        stream.setPosition(position);
        return builder.toString();
    }

    /**
     * Writes two attributes holding the assembly version and the current UTC time, then the text
     * on its own line, then an end element and a final newline. writeString escapes the text, so
     * characters such as < or & appear as entities rather than as markup.
     */
    static String wrapText(String text) {
        StringAccumulator builder = new StringAccumulator();
        StringWriter stringWriter = new StringWriter(builder);
        try {
            XmlTextWriter xmlWriter = new XmlTextWriter(stringWriter);
            try {
                xmlWriter.setFormatting(1);
                xmlWriter.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}), BuildVersionInfo.ASSEMBLY_VERSION);
                xmlWriter.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}),
                        DateTime.getUtcNow().toString("", CultureInfoProvider.getFormatInfo()));
                xmlWriter.writeRaw(Environment.getNewLine());
                xmlWriter.writeString(text);
                xmlWriter.writeRaw(Environment.getNewLine());
                xmlWriter.writeEndElement();
                xmlWriter.writeRaw(Environment.getNewLine());
            } finally {
                if (xmlWriter != null) {
                    xmlWriter.dispose();
                }
            }
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
        return builder.toString();
    }

    /**
     * Sets a decoded user agent and a decoded content type on the request and changes nothing
     * else.
     */
    static void configureRequest(HttpWebRequest request) {
        request.setUserAgent(ResourceStringDecoder.decode(new byte[]{}));
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Builds a log block: a first line formatted from the method and the absolute URI, then one
     * formatted entry per header in the order getKeys yields them, then a closing newline.
     */
    static String describeRequest(HttpWebRequest request) {
        StringAccumulator builder = new StringAccumulator();
        builder.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{request.getMethod(), request.getRequestUri().getAbsoluteUri()}));
        for (String key : (Iterable<String>) request.getHeaders().getKeys()) {
            builder.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{key, request.getHeaders().get(key)}));
        }
        builder.append("\n");
        return builder.toString();
    }

    /**
     * The body is formatted as XML only when the content type is non-empty and starts with either
     * of two decoded prefixes, compared with mode 5. Otherwise the stream is not read at all, and
     * a fixed decoded notice is wrapped instead.
     */
    static String describeResponseBody(HttpWebResponse response, MemoryStream stream) {
        if (!StringHelper.isNullOrEmpty(response.getContentType())
                && (StringHelper.startsWith(response.getContentType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)
                || StringHelper.startsWith(response.getContentType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))) {
            return formatXml(stream);
        }
        return wrapText(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Follows the same layout as describeRequest: a status line from the protocol version, the
     * numeric status code and the description, then one entry per header and a closing newline.
     */
    static String describeResponse(HttpWebResponse response) {
        StringAccumulator builder = new StringAccumulator();
        builder.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{response.getProtocolVersion(), Operators.box(response.getStatusCode()), response.getStatusDescription()}));
        for (String key : (Iterable<String>) response.getHeaders().getKeys()) {
            builder.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{key, response.getHeaders().get(key)}));
        }
        builder.append("\n");
        return builder.toString();
    }

    /**
     * Throws InvalidOperationException when the exception carries no response. Otherwise the
     * response is cast to HttpWebResponse, so a response of any other type fails with
     * ClassCastException.
     */
    static HttpWebResponse getResponse(WebException ex) {
        if (ex.getResponse() == null) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return (HttpWebResponse) ex.getResponse();
    }

    /**
     * True only for status codes 301, 302, 303 and 307; every other code returns false.
     */
    static boolean isRedirect(HttpWebResponse response) {
        return response.getStatusCode() == 302 || response.getStatusCode() == 301
                || response.getStatusCode() == 307 || response.getStatusCode() == 303;
    }

    /**
     * Splits on '@' and requires exactly two parts, the second of them non-empty. Text with two
     * '@' signs gives three parts and is rejected, as is text with no '@' at all. Only the part
     * after the '@' is checked and returned.
     */
    static String getDomain(String address) {
        String[] parts = StringHelper.split(address, '@');
        if (parts.length == 2 && !StringHelper.isNullOrEmpty(parts[1])) {
            return parts[1];
        }
        throw new FormatException("The e-mail address is formed incorrectly.");
    }

    /**
     * Cuts the original string at the first occurrence of a decoded marker, found with comparison
     * mode 5, and drops the marker and everything after it. Without a match, it builds a new Uri
     * from the unchanged text.
     */
    static Uri trimUri(Uri uri) {
        String text = uri.getOriginalString();
        int index = StringHelper.indexOf(text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
        if (index != -1) {
            return new Uri(StringHelper.substring(text, 0, index));
        }
        return new Uri(text);
    }
}

/*
 * Holds the headers and preferred text encoding of a MIME entity, and supplies static helpers that
 * turn header text into RFC 2047 encoded words and back. Content-Id, Content-Description and
 * Content-Type are read and written through one shared HeaderCollection. encodeText and
 * encodeWords wrap non-ASCII text in segments that begin "=?name?". decodeHeaderValue scans for
 * "=?charset?encoding?text?=" words, queues some adjacent words so they are decoded together, and
 * passes each word or group to encodeWord, which base64- or quoted-printable-decodes the text and
 * reads the bytes through a code page. The remaining helpers classify strings and bytes, or
 * resolve a charset name to a CodePage.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.CharClassifier;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.CodePageEntry;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Action;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;

import java.nio.charset.Charset;

class EncodingConverter extends MailItem implements IPreferredTextEncodingProvider
{
    static final String defaultEncodingName = ResourceStringDecoder.decode( new byte[] {});
    private static final CharsetMap encodingMap = new CharsetMap(ResourceStringDecoder.decode( new byte[] {}));
    /**
     * Replaced by the constructor's argument when one is given; every header accessor below reads
     * and writes this one collection.
     */
    HeaderCollection headers = new HeaderCollection();
    /**
     * Null until setTextEncoding or setPreferredTextEncoding assigns it; both setters end up
     * storing into this field.
     */
    private CodePage textEncoding;
    EncodingConverter()
    { 
    }
    /**
     * Keeps the caller's collection itself, so header changes made through this object show up in
     * that collection; null throws ArgumentNullException.
     */
    EncodingConverter(HeaderCollection headers)
    {
        if (headers == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode( new byte[] {}));
        }
        this.headers = headers;
    }
 
    @Override
    public final Charset getPreferredTextEncoding()
    {
        // Converts the stored CodePage on every call, so the Charset view always reflects the
        // latest setTextEncoding.
        return CodePage.toCharset(getTextEncoding());
    }
 
    @Override
    CodePage getTextEncoding()
    {
        return textEncoding;
    }
 
    @Override
    public final void setPreferredTextEncoding(Charset value)
    {
        // Goes through setTextEncoding rather than the field, so a subclass override of that
        // method also sees Charset-based assignments.
        setTextEncoding(CodePage.fromCharset(value));
    }
 
    @Override
    void setTextEncoding(CodePage value)
    {
        textEncoding = value;
    }
 
    final String getContentId()
    {
        // Uses the header name that ResponseCodeTable gives for 5; setContentId writes under the
        // same name.
        return getHeaders().get_Item(ResponseCodeTable.nameOf(5));
    }

    final void setContentId(String value)
    {
        // A null or empty value deletes the header instead of storing an empty one;
        // Content-Description below follows the same rule.
        if (StringHelper.isNullOrEmpty(value))
        {
            getHeaders().remove(ResponseCodeTable.nameOf(5));
        }
        else
        {
            getHeaders().set_Item(ResponseCodeTable.nameOf(5), value);
        }
    }
 
    final String getContentDescription()
    {
        return getHeaders().get_Item(ResponseCodeTable.nameOf(6));
    }

    final void setContentDescription(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
            getHeaders().remove(ResponseCodeTable.nameOf(6));
        else getHeaders().set_Item(ResponseCodeTable.nameOf(6), value);
    }
 
    final HeaderCollection getHeaders()
    {
        return headers;
    }

    final ContentType getContentType()
    {
        // Takes only the first value stored under the name for 8 and casts it to ContentType.
        return IntegerFormatter.castAs(headers.getFirstValue(ResponseCodeTable.nameOf(8)), ContentType.class);
    }

    final void setContentType(ContentType value)
    {
        // Null is rejected, so the header cannot be cleared through this setter; putValues stores
        // under the same name that getContentType reads.
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode( new byte[] {}));
        headers.putValues(ResponseCodeTable.nameOf(8), value);
    }
  
    /// The name of the entity: the name parameter of its Content-Type.
    final String getName()
    {
        // getContentType is called twice, and a missing content type yields a null name.
        return getContentType() == null ? null : getContentType().getName();
    }

    void writeTo(MimeWriter writer, boolean writeContent)
    {
        // Subclasses that write MIME output must override this; the base implementation always
        // throws.
        throw new NotImplementedException();
    }

    /**
     * Compares references against four shared CodePage instances (Unicode, UTF-8, UTF-32 and
     * big-endian Unicode), so a distinct but equivalent object gives false.
     */
    static boolean isUnicodeEncoding(TextEncoding encoding)
    {
        if (encoding == CodePage.getUnicode())
        {
            return true;
        }
        if (encoding == CodePage.getUtf8())
        {
            return true;
        }
        if (encoding == CodePage.getUtf32())
        {
            return true;
        }
        if (encoding == CodePage.getBigEndianUnicode())
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the text unchanged when every char is at most 128; the first char above that sends
     * the whole string to encodeWords. For example "abc" comes back as is, while "é" (233)
     * triggers encoding. The cast requires bodyEncoding to be a CodePage or null.
     */
    static String encodeText(String text, TextEncoding bodyEncoding, boolean quotedPrintable)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) > 128)
            {
                return encodeWords(text, (CodePage) bodyEncoding, quotedPrintable);
            }

        }
        return text;
    }

    /**
     * Decodes the payload of one encoded word. Charset and encoding must be non-empty, or
     * ArgumentException is thrown, and a payload with any char above 127 is returned unchanged.
     * The payload becomes ASCII bytes, is decoded by a quoted-printable or base64 stream, and the
     * decoded length is read through the charset's code page.
     */
    private static String encodeWord(String charset, String encoding, String value)
    {
        String word;
        if (StringHelper.isNullOrEmpty(charset))
        {
            throw new ArgumentException(ResourceStringDecoder.decode( new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(encoding))
        {
            throw new ArgumentException(ResourceStringDecoder.decode( new byte[] {}));
        }
        // True selects the quoted-printable branch; any other encoding token takes the base64
        // branch.
        boolean useQuotedPrintable = StringHelper.equalsWithComparison(encoding, "", (short) 5);
        if (!isValidAsciiHeader(value, true))
        {
            return value;
        }
        if (useQuotedPrintable)
        {
            // Tabs are removed before quoted-printable decoding, while the base64 branch replaces
            // underscores instead.
            word = StringHelper.replace(value, "\t", "");
        }
        else
        {
            word = StringHelper.replace(value, "_", ResourceStringDecoder.decode( new byte[] {}));
        }
        boolean useFallback;
        // The one-element array acts as an out parameter; when tryGetEncoding fails,
        // findEncoding's case-insensitive search and its fallback supply the code page.
        CodePage[] encodingRef = new CodePage[] { null };
        useFallback = !CodePageInfo.tryGetEncoding(charset, encodingRef);
        CodePage codePage = encodingRef[0];
        if (useFallback)
        {
            codePage = findEncoding(charset);
        }
        byte[] bytes = CodePage.getAscii().getBytes(word);
        int length = 0;
        if (useQuotedPrintable)
        {
            QuotedPrintableEncodingStream quoted = new QuotedPrintableEncodingStream();
            // The decoded bytes are read back from the same array, up to the returned length.
            length = quoted.decode(bytes, 0, bytes.length);
        }
        else
        {
            Base64EncodingStream base64 = new Base64EncodingStream();
            length = base64.decode(bytes, 0, bytes.length);
        }
        // An empty payload yields an empty string without consulting the code page.
        if (bytes.length == 0 && length == 0)
            return "";
        return codePage.getStringRange(bytes, 0, length);
    }

    /**
     * Builds encoded words whose prefix is "=?", the charset name, '?', a marker and '?'. With no
     * encoding given and text that isValidAsciiHeader accepts, the text is returned as is;
     * otherwise a null encoding falls back to the one named by defaultEncodingName. The prefix
     * length caps the payload per line, and each split piece of the payload is formatted with the
     * prefix.
     */
    static String encodeWords(String text, CodePage bodyEncoding, boolean quotedPrintable)
    {
        String word;
        StringAccumulator header = new StringAccumulator();
        if (bodyEncoding == null && isValidAsciiHeader(text, false))
        {
            return text;
        }
        if (bodyEncoding == null)
        {
            bodyEncoding = CodePages.getEncodingByName(defaultEncodingName);
        }
        String encodingName = CodePages.getEncodingName(bodyEncoding);
        // Big-endian Unicode gets a fixed charset label instead of the name that CodePages
        // reports.
        if (bodyEncoding == CodePage.getBigEndianUnicode())
            encodingName = ResourceStringDecoder.decode( new byte[] {});
        header.append("=?");
        header.append(encodingName);
        header.append("?");
        header.append(quotedPrintable ? "" : "");
        header.append("?");
        String headerStart = header.toString();
        // Keeps prefix plus payload within 75 characters; a 12-character prefix leaves 75 - 12 =
        // 63.
        int maxLineLength = 75 - headerStart.length();
        if (quotedPrintable)
            word = QuotedPrintableEncodingStream.encode(text, bodyEncoding, maxLineLength);
        else
        {
            byte[] bytes = bodyEncoding.getBytes(text);
            Base64EncodingStream base64;
            // For one charset name, base64 line wrapping is turned off (-1); all others wrap at
            // maxLineLength - 2, e.g. 61 for a budget of 63.
            if (StringHelper.equalsText(StringHelper.toLower(encodingName), ResourceStringDecoder.decode( new byte[] {})))
            {
                base64 = new Base64EncodingStream(-1);
            }
            else
                base64 = new Base64EncodingStream(maxLineLength - 2);
            base64.write(bytes, 0, bytes.length);
            // Reads only the filled part of the stream's buffer, up to getLength, as ASCII text.
            String encoded = CodePage.getAscii().getStringRange(base64.getBuffer().toArray(), 0, base64.getBuffer().getLength());
            if (StringHelper.equalsText(StringHelper.toLower(encodingName), ResourceStringDecoder.decode( new byte[] {})))
            {
                // For that same charset, a marker is looked up with comparison mode 4 and, when
                // found, a string is inserted in front of it.
                int pos = StringHelper.indexOfWithComparison(encoded, ResourceStringDecoder.decode( new byte[] {}), (short) 4);
                if (pos != -1)
                    encoded = StringHelper.insert(encoded, pos, ResourceStringDecoder.decode( new byte[] {}));
            }
            // Characters that clash with encoded-word syntax are rewritten in a fixed order;
            // spaces become '_' last, so the underscore rewrite above does not touch them.
            encoded = StringHelper.replace(encoded, "_", ResourceStringDecoder.decode( new byte[] {}));
            encoded = StringHelper.replace(encoded, "?", ResourceStringDecoder.decode( new byte[] {}));
            encoded = StringHelper.replace(encoded, "\t", ResourceStringDecoder.decode( new byte[] {}));
            encoded = StringHelper.replace(encoded, ResourceStringDecoder.decode( new byte[] {}), ResourceStringDecoder.decode( new byte[] {}));
            encoded = StringHelper.replace(encoded, " ", "_");
            word = encoded;
        }
        // Each piece becomes its own formatted segment; the third format argument is empty for the
        // first piece and a separator string for later ones, so only later pieces are preceded by
        // it.
        String[] lines = StringHelper.split(word, new char[] { }, (short) 1);
        StringAccumulator sb = new StringAccumulator();
        for (String line : lines)
        {
            sb.appendFormat(ResourceStringDecoder.decode( new byte[] {}), new Object[] { headerStart, line, sb.length() == 0 ? StringHelper.EMPTY : ResourceStringDecoder.decode( new byte[] {})});
        }
        return sb.toString();
    }

    /**
     * Reads the bytes as UTF-8 and decodes encoded words first; if that changed the text, or no
     * body encoding is given, that result wins. Otherwise the raw bytes may be re-read with the
     * body encoding, depending on whether any byte is above 127.
     */
    static String decodeBytes(byte[] value, CodePage bodyEncoding)
    {
        CodePage defaultEncoding = CodePage.getUtf8();
        String decoded = defaultEncoding.getString(value);
        String headerDecoded = decodeHeaderValue(decoded);
        if (!StringHelper.areEqual(decoded, headerDecoded) || bodyEncoding == null)
        {
            return headerDecoded;
        }

        // For one encoding name, the bytes are always decoded with a code page, which is swapped
        // for another named one when any byte is above 127.
        if (StringHelper.areEqual(bodyEncoding.getName(), ResourceStringDecoder.decode( new byte[] {})))
        {
            if (!isAsciiBytes(value))
            {
                bodyEncoding = CodePages.getEncodingByName(ResourceStringDecoder.decode( new byte[] {}));
            }

            return bodyEncoding.getString(value);
        }
        else
        {
            if (!isAsciiBytes(value))
            {
                return bodyEncoding.getString(value);
            }

        }
        // ASCII-only bytes under any other encoding fall through to the UTF-8 text, which equals
        // decoded in this branch.
        return headerDecoded;
    }

    /**
     * Splits on "'" to read the RFC 2231 form: two parts give charset and text, three give
     * charset, language and text, e.g. "us-ascii'en'abc". Any other count decodes the whole value
     * with UTF-8. When the charset lookup throws, the raw text part is returned undecoded.
     */
    static String decodeCharsetText(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
            return StringHelper.EMPTY;
        String[] parts = StringHelper.splitByStrings(value, new String[] { "'" }, 0);
        String charset = null;
        String language = null;
        String encodedText = value;
        CodePage defaultEncoding = CodePage.getUtf8();
        if (parts.length == 2)
        {
            charset = parts[0];
            encodedText = parts[1];
        }
        else if (parts.length == 3)
        {
            charset = parts[0];
            language = parts[1];
            encodedText = parts[2];
        }

        try
        {
            if (charset != null)
                defaultEncoding = CodePages.getEncodingByName(parts[0]);
        }
        catch (RuntimeException e)
        {
            return encodedText;
        }

        return FieldNameHelper.decode(encodedText, defaultEncoding);
    }

    /// Tells whether a parameter value has the RFC 2231 form charset'language'text with a known charset.
    static boolean isEncodedParameter(String value)
    {
        // The pattern needs a charset with no quote or whitespace, a second quote and any rest, so
        // "utf-8'en'x" passes while "'en'x" fails.
        if (value == null || !value.matches("[^'\\s]+'[^'\\s]*'.*"))
            return false;
        CodePage[] encodingRef = new CodePage[] { null };
        // Only the text before the first quote is looked up, and the resolved code page itself is
        // discarded.
        return CodePageInfo.tryGetEncoding(value.substring(0, value.indexOf('\'')), encodingRef);
    }

    /// Decodes the encoded words (RFC 2047) of a header text.
    static String decodeEncodedWords(String value)
    {
        return decodeHeaderValue(value);
    }

    /// Decodes the encoded words (RFC 2047) of a header text.
    static String decodeText(String value)
    {
        return decodeHeaderValue(value);
    }

    /**
     * Walks the value left to right, finding each "=?charset?encoding?text?=" word. Text between
     * words is kept unless it is only whitespace, so whitespace between adjacent words vanishes.
     * Words whose charset is at index 0 of encodingMap are queued with matching neighbours and
     * decoded as one unit; others are decoded at once. A malformed word flushes the queue and
     * copies the rest verbatim.
     */
    static String decodeHeaderValue(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
            return StringHelper.EMPTY;
        String original = value;
        // A fixed string is stripped from the working copy, while original keeps the input for the
        // final comparison.
        value = StringHelper.replace(value, ResourceStringDecoder.decode( new byte[] {}), StringHelper.EMPTY);
        boolean previousBoundary = true;
        int position = 0;
        // One-element arrays let the anonymous Action update these locals, which Java requires to
        // be effectively final.
        StringAccumulator[] decodedValue = new StringAccumulator[] { new StringAccumulator() };
        StringAccumulator[] decodedPart = new StringAccumulator[] { new StringAccumulator() };
        String[] prevCharset = new String[] { null };
        String[] prevEncoding = new String[] { null };
        // Flushes the pending encoded text into the decoded value and starts a new part.
        final Action action = new Action<Object>() {
            @Override
            public void invoke(Object obj) {
                if (decodedPart[0].length() > 0) {
                    decodedValue[0].append(encodeWord(prevCharset[0], prevEncoding[0], decodedPart[0].toString()));
                }

                decodedPart[0] = new StringAccumulator();
            }
        };

        while (position < value.length())
        {
            // Runs on the first loop pass only.
            if (previousBoundary)
            {
                previousBoundary = false;
                // Both searches start at 0, not at position. The special case also fires when
                // there is no "=?" but the value starts with "?=", since -1 + 1 == 0.
                int concat_op = StringHelper.indexOf(value, "=?", 0);
                int ciph_end = StringHelper.indexOf(value, "?=", 0);
                // "=?" directly followed by "?=": the text up to it is copied with '?' replaced.
                if (ciph_end == concat_op + 1)
                {
                    // For "a=?=b", position becomes 3, the prefix "a=?" is copied with '?'
                    // replaced, and scanning resumes at 4, past the '='.
                    position = ciph_end + 1;
                    String prefix = StringHelper.substring(value, 0, position++);
                    decodedValue[0].append(StringHelper.replace(prefix, "?", ResourceStringDecoder.decode( new byte[] {})));
                    continue;
                }

            }

            int encodedWordPos = StringHelper.indexOf(value, "=?", position);
            // No further word: the queue is flushed and the tail is copied as plain text.
            if (encodedWordPos == -1)
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, position));
                // We reached the end of the value, so we must break the cycle
                break;
            }
            else
            {
                if (encodedWordPos > 0)
                {
                    String boundaryGap = StringHelper.substring(value, position, encodedWordPos - position);
                    // A gap that is empty or only whitespace is dropped without flushing, so two
                    // words separated by a space can join; any other gap flushes the queue and is
                    // copied.
                    if (!isAtom(boundaryGap))
                    {
                        action.invoke(null);
                        decodedValue[0].append(boundaryGap);
                    }

                }

            }
            
            // Position of the current "=?" token
            int cipherStartPos = encodedWordPos;
            int charsetPos = cipherStartPos + 2;
            int charsetEndPos = StringHelper.indexOfChar(value, '?', charsetPos);
            // A missing '?' after the charset makes everything from "=?" onward plain text and
            // ends the scan; the checks below do the same.
            if (charsetEndPos == -1)
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, cipherStartPos));
                break;
            }

            String charset = StringHelper.substring(value, charsetPos, charsetEndPos - charsetPos);
            if (StringHelper.isNullOrEmpty(charset))
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, cipherStartPos));
                break;
            }

            int encodingPos = charsetEndPos + 1;
            int cipherPos = StringHelper.indexOfChar(value, '?', encodingPos);
            if (cipherPos == -1)
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, cipherStartPos));
                break;
            }

            String encoding = StringHelper.substring(value, encodingPos, cipherPos - encodingPos);
            // The encoding token must be non-empty and equal one of two literals in lower case;
            // otherwise the scan stops with the rest copied verbatim.
            if (StringHelper.isNullOrEmpty(encoding) || !"".equals(StringHelper.toLower(encoding)) && !"".equals(StringHelper.toLower(encoding)))
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, cipherStartPos));
                break;
            }

            // Skips the '?' so cipherPos points at the first payload character.
            cipherPos++;
            int cipherEndPos = StringHelper.indexOf(value, "?=", cipherPos);
            // If the closing "?=" lies beyond the next encoded-word,
            // the text ends at a '?' found before that next word.
            int nextWordPos = StringHelper.indexOf(value, "=?", cipherPos);
            if (nextWordPos > 0 && cipherEndPos > nextWordPos)
            {
                // Searches only the span from the payload start to the next "=?"; when this finds
                // no '?', or finds one at index 0, cipherEndPos stays at the later "?=".
                int lastClosingBrackedPos = StringHelper.lastIndexOf(value, "?", cipherPos, nextWordPos - cipherPos);
                if (lastClosingBrackedPos > 0)
                    cipherEndPos = lastClosingBrackedPos;
            }

            if (cipherEndPos == -1)
            {
                action.invoke(null);
                decodedValue[0].append(StringHelper.substringFrom(value, cipherStartPos));
                break;
            }

            String cipherText = StringHelper.substring(value, cipherPos, cipherEndPos - cipherPos);
            // A word with another charset or encoding than the previous one cannot be joined
            // with the pending text, so the pending text is flushed first.
            if (!(StringHelper.areEqual(prevCharset[0], charset)) || !StringHelper.areEqual(prevEncoding[0], encoding))
            {
                action.invoke(null);
            }

            // Index 0 marks charsets whose words are queued and decoded together; any other index
            // decodes the word immediately.
            switch (encodingMap.indexOf(StringHelper.toLower(charset)))
            {
                case 0:
                    // Pending text of the same charset and encoding that ends with '=' is flushed first
                    if (StringHelper.areEqual(prevCharset[0], charset) && StringHelper.areEqual(prevEncoding[0], encoding) && decodedPart[0].length() != 0)
                    {
                        // A queued part ending in '=' is flushed before appending, so it is
                        // decoded apart from the new text.
                        if (decodedPart[0].charAt(decodedPart[0].length() - 1) == '=')
                            action.invoke(null);
                    }

                    decodedPart[0].append(cipherText);
                    break;
                default:
                    decodedValue[0].append(encodeWord(charset, encoding, cipherText));
                    break;
            }

            // Store previous word's charset/encoding for testing the concatenation rules.
            prevCharset[0] = charset;
            prevEncoding[0] = encoding;
            // Continue after the closing "?="
            position = cipherEndPos + 2;
        }

        // Flushes whatever is still queued after the loop ends.
        action.invoke(null);
        String returnedValue = decodedValue[0].toString();
        // The same fixed string is removed from both sides; if they then match, the untouched
        // original is returned, which lets decodeBytes detect a change by comparison.
        returnedValue = StringHelper.replace(returnedValue, ResourceStringDecoder.decode( new byte[] {}), StringHelper.EMPTY);
        String trimmedValue = StringHelper.replace(original, ResourceStringDecoder.decode( new byte[] {}), StringHelper.EMPTY);
        if (StringHelper.areEqual(trimmedValue, returnedValue))
        {
            return original;
        }
        else
            return returnedValue;
    }

    /**
     * Splits the trimmed value on '?': "=?utf-8?B?abc?=" yields "=", "utf-8", "B", "abc", "=", so
     * at least five tokens, a first token "=" and a fifth starting with "=" are required. The
     * charset token is resolved with tryGetEncoding and, failing that, with findEncoding.
     */
    static CodePage parseEncodedWordCharset(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            return null;
        }
        value = StringHelper.trim(value);
        String[] tokens = StringHelper.splitByChar(value, '?');
        if (tokens.length < 5 || !"=".equals(tokens[0]) || !StringHelper.startsWith(tokens[4], "="))
        {
            return null;
        }
        String charset = tokens[1];
        CodePage bodyEncoding;
        if (StringHelper.isNullOrEmpty(charset))
        {
            return null;
        }
        CodePage[] bodyEncodingRef = new CodePage[] { null };
        boolean success = CodePageInfo.tryGetEncoding(charset, bodyEncodingRef);
        bodyEncoding = bodyEncodingRef[0];
        if (success)
        {
            return bodyEncoding;
        }

        return findEncoding(charset);
    }

    /**
     * Trims the name, compares it case-insensitively with each known entry and returns the first
     * match; with no match it returns MimeEntityParser.encoding.
     */
    static CodePage findEncoding(String charset)
    {
        CodePageEntry[] encodings = CodePages.getAllEncodings();
        charset = StringHelper.trim(charset);
        for (CodePageEntry item : encodings)
        {
            if (StringHelper.equalsText(StringHelper.toLower(charset), StringHelper.toLower(item.getName())))
            {
                return item.getEncoding();
            }

        }
        return MimeEntityParser.encoding;
    }

    static boolean isEncodedWordPresent(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            return false;
        }
        // Counts matches of a resource pattern with option flags 66; one or more matches gives
        // true.
        if (StringFormatter.matches(value, ResourceStringDecoder.decode( new byte[] {}), 66).getCount() > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Same test as isEncodedWordPresent but with its own pattern; null or empty input gives false.
     */
    static boolean hasEncodedWordMarker(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            return false;
        }

        return StringFormatter.matches(value, ResourceStringDecoder.decode( new byte[] {}), 66).getCount() > 0;
    }

    /**
     * Any char above 127 gives false. CR LF SP is skipped as a header fold only at the start or
     * after '=', and only before '=' or the end. In "=?x?=\r\n =?y?=" the fold passes even with
     * ignoreNewlines false, while a bare "\n" fails. Null throws.
     */
    static boolean isValidAsciiHeader(String value, boolean ignoreNewlines)
    {
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode( new byte[] {}));
        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) > 127)
                return false;
            // check for non-header newlines
            if (value.charAt(i) == 13 && i + 2 < value.length() && value.charAt(i + 1) == 10 && value.charAt(i + 2) == ' ' && (i == 0 || value.charAt(i - 1) == '=') && (i + 3 == value.length() || value.charAt(i + 3) == '='))
            {
                // header newline
                i += 3;
            }
            else
            {
                if (!ignoreNewlines && (value.charAt(i) == 13 || value.charAt(i) == 10))
                    return false;
            }

        }
        return true;
    }

    static boolean isAsciiBytes(byte[] value)
    {
        for (byte b : value)
        {
            // Masks with 0xFF because Java bytes are signed, so byte -61 is read as 195 and fails.
            if ((b & 0x00FF) > 127)
            {
                return false;
            }

        }
        return true;
    }

    /**
     * Allows chars up to 255; CR or LF fail only when newlinesAllowed is false. Null throws.
     */
    static boolean isLatin1Text(String value, boolean newlinesAllowed)
    {
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode( new byte[] {}));
        }

        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) > 255)
            {
                return false;
            }

            if (!newlinesAllowed && (value.charAt(i) == 13 || value.charAt(i) == 10))
            {
                return false;
            }

        }
        return true;
    }

    /**
     * Null gives false, while an empty string gives true because the loop never runs; any
     * non-whitespace char gives false.
     */
    private static boolean isAtom(String value)
    {
        if (value == null)
            return false;
        for (int i = 0; i < value.length(); i++)
        {
            if (!CharClassifier.isWhiteSpace(value.charAt(i)))
                return false;
        }
        return true;
    }

}

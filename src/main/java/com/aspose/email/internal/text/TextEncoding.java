/*
 * Maps Windows code pages, .NET web names and Java charsets onto one another through a fixed
 * table, and builds encoding objects over them. The static lookups (getByCodePage, getByName,
 * fromCharset) resolve to a code page where they can and then share the object cached for it. Most
 * well-known accessors are aliases that pass a fixed code page to that cache; UTF-8 with a byte
 * order mark lives in its own lazily built holder instead. Subclasses supply the byte and char
 * conversions through the abstract methods, and the concrete helpers here size their buffers with
 * the count methods before converting. Names come from the table row when there is one and from
 * the Java charset otherwise.
 */
package com.aspose.email.internal.text;

import com.aspose.email.internal.encoding.EncodingInfo;
import com.aspose.email.system.exceptions.ArgumentException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A text encoding (the .NET System.Text.Encoding), identified by its Windows code page and backed by a
 * java.nio.charset.Charset. TextEncoding, CodePage, MailEncoding and Encoding are one hierarchy (every
 * encoding object is an Encoding); the static accessors of the well-known encodings are inherited by all.
 */
public abstract class TextEncoding implements Cloneable {

    /** Code page, .NET web name, Java charset name, display name. */
    private static final String[][] TABLE = {
        {"1200", "utf-16", "UTF-16LE", "Unicode"},
        {"1201", "unicodeFFFE", "UTF-16BE", "Unicode (Big-Endian)"},
        {"12000", "utf-32", "UTF-32LE", "Unicode (UTF-32)"},
        {"12001", "utf-32BE", "UTF-32BE", "Unicode (UTF-32 Big-Endian)"},
        {"65000", "utf-7", "UTF-7", "Unicode (UTF-7)"},
        {"65001", "utf-8", "UTF-8", "Unicode (UTF-8)"},
        {"20127", "us-ascii", "US-ASCII", "US-ASCII"},
        {"28591", "iso-8859-1", "ISO-8859-1", "Western European (ISO)"},
        {"28592", "iso-8859-2", "ISO-8859-2", "Central European (ISO)"},
        {"28593", "iso-8859-3", "ISO-8859-3", "Latin 3 (ISO)"},
        {"28594", "iso-8859-4", "ISO-8859-4", "Baltic (ISO)"},
        {"28595", "iso-8859-5", "ISO-8859-5", "Cyrillic (ISO)"},
        {"28596", "iso-8859-6", "ISO-8859-6", "Arabic (ISO)"},
        {"28597", "iso-8859-7", "ISO-8859-7", "Greek (ISO)"},
        {"28598", "iso-8859-8", "ISO-8859-8", "Hebrew (ISO-Visual)"},
        {"28599", "iso-8859-9", "ISO-8859-9", "Turkish (ISO)"},
        {"28603", "iso-8859-13", "ISO-8859-13", "Estonian (ISO)"},
        {"28605", "iso-8859-15", "ISO-8859-15", "Latin 9 (ISO)"},
        {"1250", "windows-1250", "windows-1250", "Central European (Windows)"},
        {"1251", "windows-1251", "windows-1251", "Cyrillic (Windows)"},
        {"1252", "windows-1252", "windows-1252", "Western European (Windows)"},
        {"1253", "windows-1253", "windows-1253", "Greek (Windows)"},
        {"1254", "windows-1254", "windows-1254", "Turkish (Windows)"},
        {"1255", "windows-1255", "windows-1255", "Hebrew (Windows)"},
        {"1256", "windows-1256", "windows-1256", "Arabic (Windows)"},
        {"1257", "windows-1257", "windows-1257", "Baltic (Windows)"},
        {"1258", "windows-1258", "windows-1258", "Vietnamese (Windows)"},
        {"874", "windows-874", "x-windows-874", "Thai (Windows)"},
        {"932", "shift_jis", "windows-31j", "Japanese (Shift-JIS)"},
        {"936", "gb2312", "GBK", "Chinese Simplified (GB2312)"},
        {"949", "ks_c_5601-1987", "x-windows-949", "Korean"},
        {"950", "big5", "x-windows-950", "Chinese Traditional (Big5)"},
        {"20866", "koi8-r", "KOI8-R", "Cyrillic (KOI8-R)"},
        {"21866", "koi8-u", "KOI8-U", "Cyrillic (KOI8-U)"},
        {"50220", "iso-2022-jp", "ISO-2022-JP", "Japanese (JIS)"},
        {"50225", "iso-2022-kr", "ISO-2022-KR", "Korean (ISO)"},
        {"51932", "euc-jp", "EUC-JP", "Japanese (EUC)"},
        {"51936", "EUC-CN", "GB2312", "Chinese Simplified (EUC)"},
        {"51949", "euc-kr", "EUC-KR", "Korean (EUC)"},
        {"54936", "GB18030", "GB18030", "Chinese Simplified (GB18030)"},
        {"10000", "macintosh", "x-MacRoman", "Western European (Mac)"},
        {"437", "IBM437", "IBM437", "OEM United States"},
        {"737", "ibm737", "x-IBM737", "Greek (DOS)"},
        {"775", "ibm775", "IBM775", "Baltic (DOS)"},
        {"850", "ibm850", "IBM850", "Western European (DOS)"},
        {"852", "ibm852", "IBM852", "Central European (DOS)"},
        {"855", "IBM855", "IBM855", "OEM Cyrillic"},
        {"857", "ibm857", "IBM857", "Turkish (DOS)"},
        {"858", "IBM00858", "IBM00858", "OEM Multilingual Latin I"},
        {"860", "IBM860", "IBM860", "Portuguese (DOS)"},
        {"861", "ibm861", "IBM861", "Icelandic (DOS)"},
        {"862", "DOS-862", "IBM862", "Hebrew (DOS)"},
        {"863", "IBM863", "IBM863", "French Canadian (DOS)"},
        {"864", "IBM864", "IBM864", "Arabic (864)"},
        {"865", "IBM865", "IBM865", "Nordic (DOS)"},
        {"866", "cp866", "IBM866", "Cyrillic (DOS)"},
        {"869", "ibm869", "IBM869", "Greek, Modern (DOS)"},
    };

    /**
     * Windows code page number; 0 marks an encoding built from a Java charset that has no code
     * page (see fromCharset), and equals and hashCode fall back to the charset in that case.
     */
    private final int codePage;

    protected TextEncoding(int codePage) {
        this.codePage = codePage;
    }

    // ---- the well-known encodings

    public static Encoding getUnicode() {
        return getByCodePage(1200);
    }

    public static Encoding unicode() {
        return getUnicode();
    }

    public static Encoding getBigEndianUnicode() {
        return getByCodePage(1201);
    }

    public static Encoding bigEndianUnicode() {
        return getBigEndianUnicode();
    }

    /** UTF-8 with the byte order mark as its preamble, as .NET's Encoding.UTF8. */
    public static Encoding getUtf8() {
        // Not taken from the cache: getByCodePage(65001) builds a separate UTF-8 object whose last
        // constructor argument is false, yet the two compare equal, since equals checks only code
        // page and class.
        return Utf8Holder.UTF8;
    }

    public static Encoding getUTF8() {
        return getUtf8();
    }

    public static Encoding utf8() {
        return getUtf8();
    }

    public static Encoding getUtf32() {
        return getByCodePage(12000);
    }

    public static Encoding utf32BigEndian() {
        return getByCodePage(12001);
    }

    public static Encoding getUtf7() {
        return getByCodePage(65000);
    }

    public static Encoding utf7() {
        return getUtf7();
    }

    public static Encoding getAscii() {
        return getByCodePage(20127);
    }

    public static Encoding ascii() {
        return getAscii();
    }

    public static Encoding getAsciiEncoding() {
        return getAscii();
    }

    public static Encoding getLatin1() {
        return getByCodePage(28591);
    }

    /** The Windows ANSI code page (1252), used for 8-bit MAPI strings. */
    public static Encoding getAnsi() {
        return getByCodePage(1252);
    }

    public static Encoding defaultCodePage() {
        return getAnsi();
    }

    public static Encoding getDefaultCodePage() {
        return getAnsi();
    }

    public static Encoding getString8Encoding() {
        return getAnsi();
    }

    /** The default encoding: UTF-8 without a byte order mark (as .NET's Encoding.Default), whatever the locale. */
    public static Encoding getDefault() {
        // Code page 65001 resolves through the cache, so this returns the same object as
        // getInstance().
        return getByCodePage(65001);
    }

    public static Encoding defaultEncoding() {
        return getDefault();
    }

    public static Encoding getDefaultEncoding() {
        return getDefault();
    }

    public static Encoding getFallbackEncoding() {
        return getDefault();
    }

    /** UTF-16LE: MAPI Unicode strings, named property names, compound file entry names. */
    public static Encoding getEncoding() {
        return getUnicode();
    }

    public static Encoding getEntryNameEncoding() {
        return getUnicode();
    }

    public static Encoding getLittleEndianEncoding() {
        return getUnicode();
    }

    /** UTF-8 without a byte order mark. */
    public static Encoding getInstance() {
        return getByCodePage(65001);
    }

    public static Encoding getBANNER() {
        return getInstance();
    }

    public static Encoding getAlternate() {
        return getInstance();
    }

    public static Encoding getPrimaryEncoding() {
        return getUtf8();
    }

    public static Encoding getSecondaryEncoding() {
        return getUnicode();
    }

    public static Encoding getStandardEncoding() {
        return getInstance();
    }

    public static Encoding standardCodePage() {
        return getInstance();
    }

    public static Encoding replacementCodePage() {
        return getAscii();
    }

    public static Encoding getStandard() {
        return getInstance();
    }

    public static Encoding getStreamEncoding() {
        return getInstance();
    }

    public static Encoding getLineEncoding() {
        return getInstance();
    }

    public static Encoding getExactEncoding() {
        return getInstance();
    }

    public static Encoding getHeaderEncoding() {
        return getInstance();
    }

    // ---- lookup

    private static final java.util.concurrent.ConcurrentHashMap<Integer, Encoding> CACHE =
            new java.util.concurrent.ConcurrentHashMap<Integer, Encoding>();

    /**
     * Holder class: the JVM initialises it, and so builds the UTF-8 object, only on the first call
     * to getUtf8, and class initialisation makes that build happen once.
     */
    private static final class Utf8Holder {
        static final Encoding UTF8 = new CharsetEncoding(65001, StandardCharsets.UTF_8, null, null, true);
    }

    /**
     * Linear scan of the table, parsing each code page string as it goes; returns null when the
     * code page has no row, which callers treat as outside the table.
     */
    private static String[] row(int codePage) {
        for (String[] r : TABLE) {
            if (Integer.parseInt(r[0]) == codePage) {
                return r;
            }
        }
        return null;
    }

    static Charset charsetOf(int codePage) {
        String[] r = row(codePage);
        if (r != null) {
            // UTF-7 has a row but no Java charset, so it maps to null rather than letting
            // Charset.forName fail.
            if (codePage == 65000) {
                return null;
            }
            // Charset.forName throws UnsupportedCharsetException if the runtime lacks the charset
            // named in the row.
            return Charset.forName(r[2]);
        }
        // For a code page outside the table, the common Java spellings are tried in turn: 1047
        // tries "cp1047", then "windows-1047", "IBM1047" and "x-IBM1047", and the first one the
        // runtime accepts wins.
        for (String name : new String[] {"cp" + codePage, "windows-" + codePage, "IBM" + codePage, "x-IBM" + codePage}) {
            try {
                return Charset.forName(name);
            } catch (RuntimeException e) {
                // try the next form of the name
            }
        }
        throw new ArgumentException("'" + codePage + "' is not a supported encoding name.");
    }

    /** The encoding of a Windows code page (Encoding.GetEncoding(int)). */
    public static Encoding getByCodePage(int codePage) {
        // Code page 0 means the default encoding, UTF-8 without a byte order mark.
        if (codePage == 0) {
            return getDefault();
        }
        // Each code page is built once and then reused from the cache, so repeated calls return
        // the same object.
        Encoding e = CACHE.get(codePage);
        if (e == null) {
            // US-ASCII gets its own AsciiCodePage class; every other code page is wrapped over the
            // charset from charsetOf, which throws ArgumentException for an unknown code page
            // before anything is cached.
            e = codePage == 20127 ? new AsciiCodePage() : new CharsetEncoding(codePage, charsetOf(codePage), null, null, false);
            CACHE.put(codePage, e);
        }
        return e;
    }

    public static Encoding getEncoding(int codePage) {
        return getByCodePage(codePage);
    }

    /** An encoding of a code page with the given replacement fallbacks. */
    public static Encoding create(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback) {
        // Builds a fresh object on each call and leaves the cache untouched, so the fallbacks
        // given here never reach encodings returned by getByCodePage.
        return new CharsetEncoding(codePage, charsetOf(codePage), encoderFallback, decoderFallback, false);
    }

    /** The encoding of a charset name (Encoding.GetEncoding(string)). */
    public static Encoding getByName(String name) {
        if (name == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("name");
        }
        // Surrounding spaces are ignored, and matching is case-insensitive against both the web
        // name and the Java name, so "Shift_JIS" and "windows-31j" both give code page 932.
        String n = name.trim();
        for (String[] r : TABLE) {
            if (r[1].equalsIgnoreCase(n) || r[2].equalsIgnoreCase(n)) {
                return getByCodePage(Integer.parseInt(r[0]));
            }
        }
        // "unicode" names code page 1200 here although no table cell holds that word.
        if (n.equalsIgnoreCase("utf-16le") || n.equalsIgnoreCase("unicode")) {
            return getUnicode();
        }
        if (n.equalsIgnoreCase("utf-16be")) {
            return getBigEndianUnicode();
        }
        if (n.equalsIgnoreCase("utf-32le")) {
            return getUtf32();
        }
        try {
            // Last resort: any name or alias the runtime knows, e.g. "latin1", goes through
            // fromCharset, which maps it back onto a table row (here code page 28591) when it can.
            return fromCharset(Charset.forName(n));
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("'" + name + "' is not a supported encoding name.", "name");
        }
    }

    public static Encoding fromCharset(Charset charset) {
        if (charset == null) {
            return null;
        }
        for (String[] r : TABLE) {
            // Compares the charset's canonical name with the Java-name column.
            if (r[2].equalsIgnoreCase(charset.name())) {
                return getByCodePage(Integer.parseInt(r[0]));
            }
        }
        // Java's plain UTF-16 charset has no row of its own and is mapped to code page 1200.
        if (charset.equals(StandardCharsets.UTF_16)) {
            return getUnicode();
        }
        String name = charset.name().toLowerCase(Locale.ROOT);
        // A number after one of these prefixes is read as a code page: "x-ibm1025" does not start
        // with "ibm", so it reaches "x-ibm" and reads 1025. The first prefix that matches decides:
        // if parsing its tail or getByCodePage throws a RuntimeException, the loop stops without
        // trying later prefixes.
        for (String prefix : new String[] {"windows-", "ibm", "x-ibm", "cp"}) {
            if (name.startsWith(prefix)) {
                try {
                    return getByCodePage(Integer.parseInt(name.substring(prefix.length())));
                } catch (RuntimeException e) {
                    break;
                }
            }
        }
        // Anything still unmapped is wrapped without a code page (0) and without caching.
        return new CharsetEncoding(0, charset, null, null, false);
    }

    public static Charset toCharset(TextEncoding encoding) {
        return encoding == null ? null : encoding.getCharset();
    }

    /**
     * Lists the table rows whose Java charset this runtime supports; UTF-7 is kept although Java
     * has no charset for it.
     */
    public static EncodingInfo[] getEncodings() {
        java.util.ArrayList<EncodingInfo> list = new java.util.ArrayList<EncodingInfo>();
        for (String[] r : TABLE) {
            int cp = Integer.parseInt(r[0]);
            if (cp == 65000 || Charset.isSupported(r[2])) {
                list.add(new EncodingInfo(cp, r[1], r[3]));
            }
        }
        return list.toArray(new EncodingInfo[0]);
    }

    // ---- instance members

    public int getCodePage() {
        return codePage;
    }

    /** The charset behind the encoding (null for UTF-7, which Java lacks). */
    public Charset getCharset() {
        // Resolved again through charsetOf on each call rather than stored; code page 0 gives
        // null.
        return codePage == 0 || codePage == 65000 ? null : charsetOf(codePage);
    }

    public abstract int getByteCount(char[] chars, int index, int count);

    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

    public abstract int getCharCount(byte[] bytes, int index, int count);

    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    public abstract int getMaxByteCount(int charCount);

    public abstract int getMaxCharCount(int byteCount);

    public abstract byte[] getPreamble();

    public abstract Encoder getEncoder();

    public abstract Decoder getDecoder();

    public int getByteCount(String s) {
        return getByteCount(s.toCharArray(), 0, s.length());
    }

    public int getByteCount(char[] chars) {
        return getByteCount(chars, 0, chars.length);
    }

    public byte[] getBytes(String s) {
        if (s == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("s");
        }
        return getBytes(s.toCharArray(), 0, s.length());
    }

    public byte[] getBytes(char[] chars) {
        return getBytes(chars, 0, chars.length);
    }

    public byte[] getBytes(char[] chars, int index, int count) {
        // Sizes the array with getByteCount before encoding, so a subclass must make getByteCount
        // agree with what getBytes writes.
        byte[] bytes = new byte[getByteCount(chars, index, count)];
        getBytes(chars, index, count, bytes, 0);
        return bytes;
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return getBytes(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
    }

    public byte[] encode(String s) {
        return getBytes(s);
    }

    public String getString(byte[] bytes) {
        return getString(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count) {
        // The array is sized by getCharCount, but only the n characters that getChars reports are
        // kept in the string.
        char[] chars = new char[getCharCount(bytes, index, count)];
        int n = getChars(bytes, index, count, chars, 0);
        return new String(chars, 0, n);
    }

    public String getStringRange(byte[] bytes, int index, long count) {
        return getString(bytes, index, (int) count);
    }

    public String getStringPart(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    /** The text of the bytes (decodes). */
    public String encode(byte[] bytes) {
        return getString(bytes);
    }

    /** The bytes of the text (encodes). */
    public byte[] decode(String s) {
        return getBytes(s);
    }

    public String decodeBytes(byte[] bytes) {
        return getString(bytes);
    }

    public String decode(byte[] bytes) {
        return getString(bytes);
    }

    public String decode(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public char[] getChars(byte[] bytes) {
        return getString(bytes).toCharArray();
    }

    public int getMaxBytesPerChar() {
        // The difference removes whatever getMaxByteCount counts for zero characters, leaving the
        // worst case for one character alone.
        return getMaxByteCount(1) - getMaxByteCount(0);
    }

    public String getWebName() {
        // Table web name when there is a row, otherwise the charset's canonical name in lower
        // case.
        String[] r = row(codePage);
        if (r != null) {
            return r[1];
        }
        Charset cs = getCharset();
        return cs == null ? "" : cs.name().toLowerCase(Locale.ROOT);
    }

    public String getName() {
        return getWebName();
    }

    public String getHeaderName() {
        return getWebName();
    }

    public String getIanaName() {
        return getWebName();
    }

    public String getLabel() {
        return getWebName();
    }

    public String getCharsetName() {
        Charset cs = getCharset();
        // Gives the Java spelling, which can differ from the web name: code page 932 answers
        // "windows-31j" here but "shift_jis" from getWebName.
        return cs == null ? getWebName() : cs.name();
    }

    /** The web (MIME charset) name of a code page. */
    public String getCharsetName(int codePage) {
        // Goes through getByCodePage, so it ignores this object's own code page and caches the
        // encoding it looks up.
        return getByCodePage(codePage).getWebName();
    }

    public String getDisplayName() {
        String[] r = row(codePage);
        if (r != null) {
            return r[3];
        }
        Charset cs = getCharset();
        // Outside the table the charset's display name is used, and with no charset the web name
        // stands in.
        return cs == null ? getWebName() : cs.displayName();
    }

    public boolean isBrowserDisplay() {
        // False only for the UTF-16 and UTF-32 code pages in both byte orders and for UTF-7.
        return codePage != 1200 && codePage != 1201 && codePage != 12000 && codePage != 12001 && codePage != 65000;
    }

    /** Whether the runtime can encode and decode this encoding. */
    public boolean isSupported() {
        Charset cs = getCharset();
        // UTF-7 counts as supported despite having no charset; otherwise the charset must be able
        // to encode, which excludes decode-only charsets.
        return codePage == 65000 || (cs != null && cs.canEncode());
    }

    public Object deepClone() {
        try {
            // Object.clone makes a shallow copy; the catch only wraps the checked exception, since
            // the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextEncoding)) {
            return false;
        }
        TextEncoding other = (TextEncoding) obj;
        // With a code page on either side, equality needs the same code page and the same runtime
        // class, so an AsciiCodePage and a charset-backed object from create(20127, ...) are not
        // equal although both report 20127.
        if (codePage != 0 || other.codePage != 0) {
            return codePage == other.codePage && getClass() == other.getClass();
        }
        // Both at code page 0: compared by charset, with Objects.equals treating two nulls as
        // equal.
        return java.util.Objects.equals(getCharset(), other.getCharset());
    }

    public int hashCode() {
        // Consistent with equals: equal objects share a code page, or at code page 0 the same
        // charset.
        return codePage != 0 ? codePage : java.util.Objects.hashCode(getCharset());
    }

    public String toString() {
        return getWebName();
    }
}

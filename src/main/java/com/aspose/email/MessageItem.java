/*
 * Parses a stream of marker-delimited text into a tree of components. readLines reads the
 * remaining bytes, picks an encoding, rewrites byte patterns through transcode, splits lines and
 * rejoins continuation lines in addLine, then ConfigSection.parse turns them into name/value
 * entries. parseContent reverses those entries into a stack that buildComponent consumes,
 * recursing at each begin marker, so the outermost component becomes a MessageItem holding its own
 * lines and child components. toString writes the structure back between an opening and a closing
 * label.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ItemStack;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MessageItem {

    /**
     * The entry named by BaseOption.METHOD_NAME is cast to AppointmentMethod, so an entry of
     * another type throws ClassCastException.
     */
    public AppointmentMethod getInnerLine() {
        return (AppointmentMethod)(getLine(BaseOption.METHOD_NAME));
    }

    final static String openLabel = ResourceStringDecoder.decode(new byte[] {});
    final static String componentName = ResourceStringDecoder.decode(new byte[] {});
    final static String closeLabel = ResourceStringDecoder.decode(new byte[] {});
    /**
     * The component's own name/value entries; nested components are kept apart in components.
     */
    private final ConfigSection lines;
    private final ItemCollection components;

    public MessageItem() {
        this(new ConfigSection(), new ItemCollection());
    }

    public MessageItem(ConfigSection lines, ItemCollection components) {
        this.lines = lines;
        this.components = components;
    }

    @Override
    public String toString() {
        StringAccumulator result = new StringAccumulator();
        result.append(openLabel);
        result.append(':');
        result.append(componentName);
        // A decoded separator follows the header, then lines and child components are appended
        // through their own string forms, and the closing label mirrors the opening one.
        result.append(ResourceStringDecoder.decode(new byte[] {}));
        result.append(getLines());
        result.append(getComponents());
        result.append(closeLabel);
        result.append(':');
        result.append(componentName);
        result.append(ResourceStringDecoder.decode(new byte[] {}));
        return result.toString();
    }

    /**
     * A null components field yields a new empty collection on each call, and it is not stored, so
     * items added to it are lost.
     */
    public final ItemCollection getComponents() {
        ItemCollection result = this.components;
        if (result == null) {
            result = new ItemCollection();
        }
        return result;
    }

    public final ItemCollection getComponentsNamed(final String key) {
        return getComponents().getAllByName(key);
    }

    public final JsonNode getComponent(final String key) {
        return getComponents().getFirstByName(key);
    }

    public final ConfigSection getLines() {
        return lines;
    }

    public final BaseOption getLine(final String name) {
        return getLines().getByName(name);
    }

    // Picks the encoding from the byte order mark, UTF-8 when there is none.
    static CodePage detectEncoding(final byte[] value) {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        // Looks at a further byte only while the earlier ones match a known byte order mark; the
        // UTF-32 big-endian pattern is checked last.
        if ((value[0] & 0xFF) == 0x2B) {
            if ((value[1] & 0xFF) == 0x2F) {
                if ((value[2] & 0xFF) == 0x76) {
                    return CodePage.utf7();
                }
            }
        }
        if ((value[0] & 0xFF) == 0xEF) {
            if ((value[1] & 0xFF) == 0xBB) {
                if ((value[2] & 0xFF) == 0xBF) {
                    return CodePage.utf8();
                }
            }
        }
        if ((value[0] & 0xFF) == 0xFF) {
            if ((value[1] & 0xFF) == 0xFE) {
                return CodePage.unicode();
            }
        }
        if ((value[0] & 0xFF) == 0xFE) {
            if ((value[1] & 0xFF) == 0xFF) {
                return CodePage.bigEndianUnicode();
            }
        }
        if ((value[0] & 0xFF) == 0x00) {
            if ((value[1] & 0xFF) == 0x00) {
                if ((value[2] & 0xFF) == 0xFE) {
                    if ((value[3] & 0xFF) == 0xFF) {
                        return CodePage.utf32BigEndian();
                    }
                }
            }
        }
        return CodePage.utf8();
    }

    public static MessageItem parse(final Stream stream) {
        return parseWithEncoding(stream, false);
    }

    /**
     * With guessCodePage false the bytes are always read as UTF-8. Empty input yields null,
     * because buildComponent returns null for an empty stack; a top-level result that is not a
     * MessageItem fails the cast, and both that and an ArgumentException from a missing begin
     * marker surface as AsposeInvalidDataException.
     */
    public static MessageItem parseWithEncoding(final Stream stream, final boolean guessCodePage) {
        ConfigSection lines = readLines(stream, guessCodePage);
        try {
            return (MessageItem)(parseContent(lines));
        }
        catch (ClassCastException ex) {
            throw new AsposeInvalidDataException(ResourceStringDecoder.decode(new byte[] {}), ex);
        }
        catch (ArgumentException ex) {
            throw new AsposeInvalidDataException(ResourceStringDecoder.decode(new byte[] {}), ex);
        }
    }

    public static boolean isValid(final Stream stream) {
        try {
            ConfigSection lines = readLines(stream, false);
            // Needs more than two lines, with the trimmed names of the first and last lines
            // matching fixed decoded markers; any RuntimeException while reading or checking
            // counts as invalid. The stream is consumed and rewound only when seekable.
            return (lines.size() > 2) && (StringHelper.areEqual(StringHelper.trim(lines.getAt(0).getName()), ResourceStringDecoder.decode(new byte[] {}), (short)5)) && (StringHelper.areEqual(StringHelper.trim(lines.getAt(lines.size() - 1).getName()), ResourceStringDecoder.decode(new byte[] {}), (short)5));
        }
        catch (RuntimeException ex) {
            return false;
        }
    }

    private static ConfigSection readLines(final Stream stream, final boolean guessCodePage) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }
        // Only bytes from the current position to the end are read, in a single read call, and a
        // seekable stream is then set to position 0.
        byte[] contentBytes = new byte[((int)(stream.getLength() - stream.getPosition()))];
        stream.read(contentBytes, 0, contentBytes.length);
        if (stream.canSeek()) {
            stream.seek(0L, 0);
        }
        CodePage encoding;
        if (guessCodePage) {
            encoding = detectEncoding(contentBytes);
        }
        else {
            encoding = CodePage.utf8();
        }
        com.aspose.email.system.collections.generic.List<String> lineStrings = new com.aspose.email.system.collections.generic.List<String>();
        // The reader uses the same encoding that built the replacement patterns, so patterns and
        // content agree byte for byte; the reader is disposed even when reading throws.
        StreamReader sr = new StreamReader(transcode(contentBytes, encoding), encoding);
        try {
            String line;
            while ((line = sr.readLine()) != null) {
                addLine(lineStrings, line);
            }
        }
        finally {
            if (sr != null) {
                sr.dispose();
            }
        }
        return ConfigSection.parse(lineStrings);
    }

    private static MemoryStream transcode(final byte[] contentBytes, final CodePage encoding) {
        final com.aspose.email.system.collections.generic.List<KeyValuePair<byte[], byte[]>> replaces = new com.aspose.email.system.collections.generic.List<KeyValuePair<byte[], byte[]>>();
        // Every key and replacement is encoded with the chosen encoding before matching; the tab
        // character is paired with an empty replacement.
        replaces.add(encodePair(encoding, ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})));
        replaces.add(encodePair(encoding, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
        replaces.add(encodePair(encoding, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
        replaces.add(encodePair(encoding, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
        replaces.add(encodePair(encoding, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
        replaces.add(encodePair(encoding, "\t", StringHelper.EMPTY));
        replaces.add(encodePair(encoding, "", StringHelper.EMPTY));
        return ByteUtils.replaceAll(contentBytes, replaces);
    }

    private static KeyValuePair<byte[], byte[]> encodePair(final CodePage encoding, final String key, final String value) {
        return new KeyValuePair<byte[], byte[]>(encoding.getBytes(key), encoding.getBytes(value));
    }

    private static void addLine(final com.aspose.email.system.collections.generic.List<String> lines, final String line) {
        int index = StringHelper.indexOf(line, ':');
        // The code is the text before the first ':' cut at a decoded delimiter; a line with no ':'
        // or one starting with ':' gets an empty code.
        String lineCode = index > 0 ? StringFormatter.split(StringHelper.substring(line, 0, index), ResourceStringDecoder.decode(new byte[] {}))[0] : StringHelper.EMPTY;
        // A line without a registered property name is joined to a preceding multi-line value
        if ((!StringHelper.startsWith(lineCode, "", (short)5))) {
            if ((!PropertyFactoryRegistry.getInstance().factories.containsKey(lineCode))) {
                if ((lines.size() > 0)) {
                    // Only the last stored entry is checked, and after a join it still starts with
                    // the same name, so a run of unregistered lines all attach to that entry, each
                    // after a newline.
                    if ((StringHelper.startsWith(lines.get_Item(lines.size() - 1), BaseOption.FOLDED_NAME, (short)4)) || (StringHelper.startsWith(lines.get_Item(lines.size() - 1), BaseOption.WRAPPED_NAME, (short)4) || StringHelper.startsWith(lines.get_Item(lines.size() - 1), BaseOption.CONTINUED_NAME, (short)4))) {
                        lines.set_Item(lines.size() - 1, StringHelper.concat(new String[] { lines.get_Item(lines.size() - 1), TimeStamps.newLine(), line }));
                        return;
                    }
                }
            }
        }
        // Once the line starts or ends with the decoded marker, every occurrence of it is removed,
        // not only the one at the edge.
        String toAdd = StringHelper.startsWith(line, ResourceStringDecoder.decode(new byte[] {}), (short)4) ? StringHelper.replace(line, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY) : line;
        lines.addItem(StringHelper.endsWith(toAdd, ResourceStringDecoder.decode(new byte[] {}), (short)4) ? StringHelper.replace(toAdd, ResourceStringDecoder.decode(new byte[] {}), StringHelper.EMPTY) : toAdd);
    }

    private static Object parseContent(final ConfigSection lines) {
        // Reverses the caller's section in place before stacking it, so buildComponent works from
        // the stack top with peek and pop.
        lines.reverse();
        return buildComponent(new ItemStack<BaseOption>(lines));
    }

    private static Object buildComponent(final ItemStack<BaseOption> sections) {
        if (sections.size() == 0) {
            return null;
        }
        // The top entry must be a begin marker, or ArgumentException is thrown; its value becomes
        // the name a later end marker must match.
        if (!StringHelper.areEqual(StringHelper.trim(sections.peek().getName()), ResourceStringDecoder.decode(new byte[] {}), (short)5)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        String componentName = sections.peek().getValue();
        sections.pop();
        ConfigSection componentBody = new ConfigSection();
        ItemCollection components = new ItemCollection();
        // Example: begin X, a, begin Y, b, end Y, end X yields X with body [a] and child Y with
        // body [b]. An end marker with another value stays in the body, and running out of entries
        // ends the component without error.
        while (sections.size() > 0) {
            if (StringHelper.areEqual(StringHelper.trim(sections.peek().getName()), ResourceStringDecoder.decode(new byte[] {}), (short)5)) {
                components.addItem((JsonNode)(buildComponent(sections)));
                continue;
            }
            if (StringHelper.areEqual(sections.peek().getName(), ResourceStringDecoder.decode(new byte[] {}), (short)5)) {
                if (StringHelper.textEquals(sections.peek().getValue(), componentName)) {
                    sections.pop();
                    break;
                }
            }
            componentBody.add(sections.peek());
            sections.pop();
        }
        // Only a component whose name matches a fixed decoded literal becomes a MessageItem;
        // others come from JsonNodeFactory, through createWithOptions when they have children.
        if ((StringHelper.areEqual(componentName, ResourceStringDecoder.decode(new byte[] {}), (short)5))) {
            return new MessageItem(componentBody, components);
        }
        if (components.size() > 0) {
            return JsonNodeFactory.getInstance().createWithOptions(componentName, componentBody, components);
        }
        return JsonNodeFactory.getInstance().create(componentName, componentBody);
    }
}

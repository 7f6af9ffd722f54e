package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.MatchCollection;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.b.ByteParser;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.b.IntParser;
import com.aspose.email.internal.b.LargeInputHandler;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.collections.Stack;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>Internal converter from HTML string to RTF text</p>
 */
class HtmlToRtfConverter {
    private static final String closingTagFormat = ResourceStringDecoder.decode(new byte[]{});
    private static final String paragraphBreak = ResourceStringDecoder.decode(new byte[]{});
    private static final String escapeFormat = ResourceStringDecoder.decode(new byte[]{});
    private static final String fontFormat = ResourceStringDecoder.decode(new byte[]{});
    private static final String colorFormat = ResourceStringDecoder.decode(new byte[]{});
    private static final String spaceToken = ResourceStringDecoder.decode(new byte[]{});

    private final Dictionary<String, Integer> blockLevels;
    private final Dictionary<String, Integer> listLevels;
    private final Dictionary<String, Integer> tagSpacing;
    private final Dictionary<String, Integer> tagIndents;
    private final Dictionary<String, String> tagTemplates;
    private final Dictionary<String, String> entityNames;
    /**
     * <p>Aliases applied to a color value before it is resolved</p>
     */
    public final Dictionary<String, String> fontAliases;
    private int indent = 0;
    private int lineSpacing = 16;
    private int spaceBefore = 0;
    private int listCounter = -1;
    private boolean pendingListItem;
    private final List<RtfFont> fonts;
    private final List<NamedColor> colors;
    private final Stack<String> openTags;
    private String currentFontName;
    private NamedColor currentColor;
    private boolean preformatted;
    private boolean pendingBreak;
    private boolean inCode;
    private boolean keepBreaks;
    private int quoteDepth;

    /**
     * <p>Initializes the lookup tables used during conversion</p>
     */
    HtmlToRtfConverter() {
        fontAliases = new Dictionary<String, String>(com.aspose.email.internal.core.StringComparer.getInstance());
        fontAliases.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        openTags = new Stack<String>();
        fonts = new List<RtfFont>();
        fonts.addItem(new RtfFont(ResourceStringDecoder.decode(new byte[]{}), 10.0F));
        colors = new List<NamedColor>();
        colors.addItem(new NamedColor(ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 0));
        blockLevels = new Dictionary<String, Integer>();
        {
            blockLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 3);
            blockLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 2);
            blockLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 3);
        }
        listLevels = new Dictionary<String, Integer>();
        {
            listLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 0);
            listLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 1);
            listLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 2);
            listLevels.addItem(ResourceStringDecoder.decode(new byte[]{}), 2);
        }
        tagSpacing = new Dictionary<String, Integer>();
        {
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 48);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 48);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 32);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 32);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 16);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 16);
            tagSpacing.addItem("", 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem("", 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 64);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem("", 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 80);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 96);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 112);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 112);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 144);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 144);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 144);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 144);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 128);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 128);
            tagSpacing.addItem(ResourceStringDecoder.decode(new byte[]{}), 128);
        }
        tagIndents = new Dictionary<String, Integer>();
        {
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem("</", 8);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem("", 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 4);
            tagIndents.addItem(ResourceStringDecoder.decode(new byte[]{}), 12);
        }
        tagTemplates = new Dictionary<String, String>();
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{StringHelper.format(colorFormat, new Object[]{ResourceStringDecoder.decode(new byte[]{})}),
                TimeStamps.newLine(), escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{ResourceStringDecoder.decode(new byte[]{})})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{ResourceStringDecoder.decode(new byte[]{})})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{ResourceStringDecoder.decode(new byte[]{})})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{ResourceStringDecoder.decode(new byte[]{})})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{escapeFormat, StringHelper.format(fontFormat, new Object[]{StringHelper.EMPTY}), closingTagFormat}));
        tagTemplates.addItem(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.concat(new String[]{paragraphBreak, ResourceStringDecoder.decode(new byte[]{}), escapeFormat, StringHelper.format(colorFormat, new Object[]{StringHelper.EMPTY})}));
        entityNames = new Dictionary<String, String>();
        {
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), "\"");
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), "<");
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ">");
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), "&");
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            entityNames.addItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * <p>Converts HTML string to RTF text</p>
     * 
     * @param source The HTML string.
     * @return The RTF text
     */
    public final String convert(final String source) {
        ArgumentChecks.checkNotNull(source, ResourceStringDecoder.decode(new byte[]{}));
        HtmlToRtfConverter.HtmlTokenizer tokenizer = new HtmlToRtfConverter.HtmlTokenizer(escapeRtf(source));
        if (source.length() > 50000000) {
            LargeInputHandler.handle();
        }
        StringAccumulator rtf = new StringAccumulator(source.length());
        while (tokenizer.advance()) {
            String item = tokenizer.currentToken();
            if (tokenizer.isTag()) {
                processLine(item, rtf);
            } else if (tokenizer.isEntity()) {
                rtf.append(convertEntity(item));
            } else {
                int tabCount = 0;
                int newLineCount = 0;
                int[] pTabCount = new int[] {tabCount};
                int[] pNewLineCount = new int[] {newLineCount};
                boolean isLineBreak = countWhitespace(item, pTabCount, pNewLineCount) && (pTabCount[0] > 0
                        || pNewLineCount[0] > 0);
                tabCount = pTabCount[0];
                newLineCount = pNewLineCount[0];
                if (isLineBreak) {
                    appendBreaks(newLineCount, rtf, tabCount);
                } else if (listCounter > 0 && pendingListItem) {
                    rtf.appendFormat(StringHelper.concat(new String[]{}), new Object[]{listCounter, item});
                    ++listCounter;
                    pendingListItem = false;
                } else if (preformatted) {
                    rtf.append(StringHelper.contains(item, ResourceStringDecoder.decode(new byte[]{}))
                            ? StringHelper.replace(item, ResourceStringDecoder.decode(new byte[]{}),
                            StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})}))
                            : StringHelper.replace(item, "\n", StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), "\n"})));
                } else if (inCode) {
                    appendText(rtf, item);
                } else if (pendingBreak && StringHelper.contains(item, ResourceStringDecoder.decode(new byte[]{}))) {
                    rtf.append(StringHelper.replace(Regex.replace(item,
                            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
                    pendingBreak = false;
                } else if (keepBreaks && StringHelper.contains(item, ResourceStringDecoder.decode(new byte[]{}))) {
                    rtf.append(StringHelper.replace(Regex.replace(item,
                            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
                } else {
                    rtf.append(Regex.replace(item, ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{})));
                }
            }
        }
        rtf.insert(0, StringHelper.concat(new String[]{}));
        rtf.append("}");
        return rtf.toString();
    }

    /**
     * <p>Checks if the string is plain text</p>
     * 
     * @param source The string to check.
     * @return true if the string contains no tags.
     */
    public static boolean isPlainText(final String source) {
        ArgumentChecks.checkNotNull(source, ResourceStringDecoder.decode(new byte[]{}));
        HtmlToRtfConverter.HtmlTokenizer tokenizer = new HtmlToRtfConverter.HtmlTokenizer(source);
        while (tokenizer.advance()) {
            if (tokenizer.isTag()) {
                return false;
            }
        }
        return true;
    }

    private void appendText(final StringAccumulator rtf, final String item) {
        int indentation = indent + lineSpacing + spaceBefore;
        rtf.append(TimeStamps.newLine());
        rtf.append(ResourceStringDecoder.decode(new byte[]{}));
        rtf.appendInt(indentation);
        rtf.append(' ');
        rtf.append(StringHelper.replace(item, ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{})));
        rtf.append('}');
    }

    private void appendBreaks(final int newLines, final StringAccumulator rtf, final int tabCount) {
        int spaceLevel = spaceBefore & 4;
        for (int i = 0; i < newLines; ++i) {
            rtf.append(TimeStamps.newLine());
            rtf.append(ResourceStringDecoder.decode(new byte[]{}));
            rtf.appendInt(indent + spaceLevel);
            rtf.append(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (tabCount > 0) {
            rtf.append(TimeStamps.newLine());
            rtf.append(ResourceStringDecoder.decode(new byte[]{}));
            rtf.appendInt(indent + 240);
            for (int i = 0; i < tabCount; ++i) {
                rtf.append(ResourceStringDecoder.decode(new byte[]{}));
            }
            rtf.append(" }");
        }
    }

    private void processLine(final String item, final StringAccumulator rtf) {
        if (!pendingBreak) {
            pendingBreak = StringHelper.startsWith(item, ResourceStringDecoder.decode(new byte[]{}),
                    (short) 5) || StringHelper.startsWith(item, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
            if (pendingBreak && rtf.length() > 1) {
                if (rtf.charAt(rtf.length() - 2) == '\r' && rtf.charAt(rtf.length() - 1) == '\n') {
                    rtf.setCharAt(rtf.length() - 2, ' ');
                    pendingBreak = false;
                }
            }
        }
        String tagText = StringHelper.toLowerInvariant(item);
        checkListMarker(tagText);
        String processingTag = item;
        if (StringHelper.startsWith(item, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
            processingTag = StringHelper.replace(item, TimeStamps.newLine(), ResourceStringDecoder.decode(new byte[]{}));
            keepBreaks = true;
        } else {
            processingTag = StringHelper.replace(processingTag, TimeStamps.newLine(), " ");
            if (StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                    (short) 5)) {
                keepBreaks = false;
            }
        }
        if (!StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                (short) 5)) {
            preformatted = StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                    (short) 5);
            inCode = StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                    (short) 5);
        }
        if (StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                (short) 5) || StringHelper.startsWith(processingTag, ResourceStringDecoder.decode(new byte[]{}),
                (short) 5)) {
            rtf.append(convertTagBlock(processingTag));
        } else {
            rtf.append(convertTag(processingTag, tagText));
        }
        applyBlockLevel(tagText, false);
    }

    private boolean countWhitespace(final String s, final int[] tabs, final int[] crlfs) {
        tabs[0] = 0;
        crlfs[0] = 0;
        for (int i = 0; i < s.length(); ++i) {
            switch (s.charAt(i)) {
                case ' ':
                case '\r':
                    break;
                case '\n':
                    ++crlfs[0];
                    break;
                case '\t':
                    ++tabs[0];
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    private void updateStyles(final String tagText) {
        applyBlockLevel(tagText, true);
        applyTagSpacing(tagText);
        applyTagIndent(tagText);
    }

    private void applyBlockLevel(final String tagText, final boolean isBlock) {
        Dictionary<String, Integer> levels = isBlock ? blockLevels : listLevels;
        if (levels.containsKey(tagText)) {
            indent = levels.get_Item(tagText);
        } else {
            for (String key : levels.getKeys()) {
                if (StringHelper.startsWith(tagText, key, (short) 4)) {
                    indent = levels.get_Item(key);
                    break;
                }
            }
        }
    }

    private final BoolCache<String, Integer> fontSizeCache = new BoolCache<>(20);

    private void applyTagSpacing(final String tagText) {
        if (tagSpacing.containsKey(tagText)) {
            lineSpacing = tagSpacing.get_Item(tagText);
        } else {
            Integer cachedSpace = fontSizeCache.get(tagText);
            if (cachedSpace != null) {
                lineSpacing = cachedSpace;
            } else {
                for (String key : tagSpacing.getKeys()) {
                    if (StringHelper.startsWith(tagText, key, (short) 4)) {
                        lineSpacing = tagSpacing.get_Item(key);
                        fontSizeCache.put(tagText, lineSpacing);
                        return;
                    }
                }
                lineSpacing = 240;
                fontSizeCache.put(tagText, lineSpacing);
            }
        }
    }

    private void applyTagIndent(final String tagText) {
        if (tagIndents.containsKey(tagText)) {
            spaceBefore = tagIndents.get_Item(tagText);
        } else {
            boolean found = false;
            for (String key : tagIndents.getKeys()) {
                if (StringHelper.startsWith(tagText, key, (short) 4)) {
                    spaceBefore = tagIndents.get_Item(key);
                    found = true;
                    break;
                }
            }
            if (!found) {
                spaceBefore = 0;
            }
        }
    }

    private String convertTag(final String item, final String tagText) {
        int spaceIndex = StringHelper.indexOf(tagText, ' ');
        String baseTag = tagText;
        if (spaceIndex > 0) {
            baseTag = StringHelper.substring(tagText, 0, spaceIndex);
        }
        updateStyles(baseTag);
        int indentation = indent + lineSpacing + spaceBefore;
        if ((item.charAt(1) == '!' || item.charAt(1) == 'I') && (StringHelper.startsWith(item, ResourceStringDecoder.decode(new byte[]{}), (short) 4) || StringHelper.startsWith(tagText, ResourceStringDecoder.decode(new byte[]{}), (short) 4))) {
            return StringHelper.format(escapeFormat, new Object[]{IntegerFormatter.format(indentation), item});
        }
        if (ResourceStringDecoder.decode(new byte[]{}).equals(tagText) || ResourceStringDecoder.decode(new byte[]{}).equals(tagText)) {
            return StringHelper.concat(new String[]{});
        }
        boolean isCloseTag = item.charAt(1) == '/';
        if (!isCloseTag && StringHelper.endsWith(item, "/>", (short) 4)) {
            return StringHelper.format(escapeFormat, new Object[]{IntegerFormatter.format(indentation), item});
        }
        String topTag = openTags.size() > 0 ? openTags.peek() : StringHelper.EMPTY;
        if (isCloseTag && openTags.size() != 0) {
            if (!StringHelper.isNullOrEmpty(topTag) && matchesCloseTag(topTag, tagText)) {
                topTag = openTags.pop();
            } else if (!StringHelper.isNullOrEmpty(topTag)) {
                // Unwind to the matching open tag, then restore the tags that were skipped
                Stack<String> buffer = new Stack<String>();
                while (openTags.size() > 0) {
                    if (matchesCloseTag(openTags.peek(), item)) {
                        topTag = openTags.pop();
                        break;
                    }
                    topTag = StringHelper.EMPTY;
                    buffer.push(openTags.pop());
                }
                while (buffer.size() > 0) {
                    String t = buffer.pop();
                    openTags.push(t);
                }
            }
        } else {
            openTags.push(item);
            topTag = openTags.peek();
        }
        if (!ResourceStringDecoder.decode(new byte[]{}).equals(tagText) && !StringHelper.startsWith(tagText, ResourceStringDecoder.decode(new byte[]{}), (short) 4)) {
            return !StringHelper.isNullOrEmpty(topTag) ? formatTag(item, tagText, indentation) : StringHelper.format(escapeFormat, new Object[]{IntegerFormatter.format(indentation), item});
        } else {
            String fontInfo = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.format(fonts.size()),
                    IntegerFormatter.format(fonts.get_Item(fonts.size() - 1).getSize())});
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{});
        }
    }

    private static class CacheKey extends Struct {
        private String text;
        private int index;

        public CacheKey() {
        }

        public CacheKey(final String text, final int index) {
            this.text = text;
            this.index = index;
        }

        @Override
        public int hashCode() {
            return (this.text != null ? this.text.hashCode() : 0) * 397 ^ this.index;
        }

        @Override
        public String toString() {
            return this.text;
        }

        public void copyTo(final CacheKey target) {
            target.text = this.text;
            target.index = this.index;
        }

        public CacheKey copy() {
            CacheKey result = new CacheKey();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return copy();
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(final Object toStruct) {
            copyTo((CacheKey) toStruct);
        }

    }

    private final BoolCache<CacheKey, String> tagCache = new BoolCache<>(100);

    private String formatTag(final String item, final String tagText, final int indentation) {
        CacheKey cacheKey = new CacheKey(tagText, indentation);
        String tagFormatResult = tagCache.get(cacheKey.copy());
        if (tagFormatResult != null) {
            return tagFormatResult;
        }
        if (tagTemplates.containsKey(tagText)) {
            tagFormatResult = StringHelper.format(tagTemplates.get_Item(tagText),
                    new Object[]{IntegerFormatter.format(indentation), item});
            tagCache.put(cacheKey.copy(), tagFormatResult);
            return tagFormatResult;
        }
        for (String key : tagTemplates.getKeys()) {
            if (StringHelper.startsWith(tagText, key, (short) 4)) {
                tagFormatResult = StringHelper.format(tagTemplates.get_Item(key),
                        new Object[]{IntegerFormatter.format(indentation), item});
                tagCache.put(cacheKey.copy(), tagFormatResult);
                return tagFormatResult;
            }
        }
        tagFormatResult = StringHelper.format(escapeFormat, new Object[]{IntegerFormatter.format(indentation), item});
        tagCache.put(cacheKey.copy(), tagFormatResult);
        return tagFormatResult;
    }

    private void applyAttribute(final String attrName, String attrValue, final StringAccumulator output) {
        switch (tagKinds.getIndex(attrName)) {
            case 0:
                int fontIndex = -1;
                try {
                    fontIndex = fontIndex(attrValue);
                } catch (Throwable ex) {
                    fontIndex = fontIndex(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (fontIndex >= 0) {
                    output.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.format(fontIndex)});
                }
                break;
            case 1:
                int colorIndex = colorIndex(attrValue);
                if (colorIndex >= 0) {
                    output.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.format(colorIndex)});
                }
                break;
            case 2:
                String fontSize = headingSize(attrValue);
                if (!StringHelper.isNullOrEmpty(fontSize)) {
                    output.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{fontSize});
                }
                break;
        }
    }

    private String headingSize(final String attrValue) {
        switch (tagKinds.getIndex(attrValue)) {
            case 3:
                return "20";
            case 4:
                return "24";
            case 5:
                return "28";
            default:
                return null;
        }
    }

    private int fontIndex(final String attrValue) {
        if (StringHelper.isNullOrEmpty(attrValue)) {
            return -1;
        }
        String[] digits = StringHelper.split(attrValue, ',');
        currentFontName = digits[0];
        int idx = fonts.findIndex(new Predicate() {
            public boolean matches(final RtfFont font) {
                return matchesFont(font);
            }

            @Override
            public boolean invoke(final Object value) {
                return matches((RtfFont) value);
            }

        });
        if (idx < 0) {
            fonts.addItem(new RtfFont(currentFontName, 10.0F));
            idx = fonts.size() - 1;
        }
        return idx;
    }

    private boolean matchesFont(final RtfFont font) {
        return StringHelper.areEqual(font.getName(), currentFontName);
    }

    private int colorIndex(final String attrValue) {
        currentColor = parseColor(attrValue);
        if (currentColor != null) {
            int idx = colors.findIndex(new Predicate() {
                public boolean matches(final NamedColor color) {
                    return matchesColor(color);
                }

                @Override
                public boolean invoke(final Object value) {
                    return matches((NamedColor) value);
                }

            });
            if (idx < 0) {
                colors.addItem(currentColor);
                idx = colors.size() - 1;
            }
            return idx;
        }
        return -1;
    }

    private boolean matchesColor(final NamedColor color) {
        return currentColor.compareColors(color) == 0;
    }

    private NamedColor parseColor(String attrValue) {
        if (StringHelper.isNullOrEmpty(attrValue)) {
            return null;
        }
        if (fontAliases.containsKey(attrValue)) {
            attrValue = fontAliases.get_Item(attrValue);
        }
        for (NamedColor c : NamedColor.getColors()) {
            if (!StringHelper.isNullOrEmpty(attrValue) && !StringHelper.isNullOrEmpty(c.getName()) && StringHelper.areEqual(StringHelper.toUpperInvariant(c.getName()), StringHelper.toUpperInvariant(attrValue))) {
                return c;
            }
        }
        if (Regex.isMatch(attrValue,
                ResourceStringDecoder.decode(new byte[]{}), 66)) {
            MatchCollection valueMatches = Regex.matches(attrValue,
                    ResourceStringDecoder.decode(new byte[]{}));
            if (valueMatches.count() == 3) {
                return new NamedColor(ByteParser.parse(valueMatches.get(0).getValue()), ByteParser.parse(valueMatches.get(1).getValue()),
                        ByteParser.parse(valueMatches.get(2).getValue()));
            }
            return null;
        }
        if (Regex.isMatch(StringHelper.trimEnd(attrValue, new char[]{}),
                ResourceStringDecoder.decode(new byte[]{}))) {
            MatchCollection valueMatches = Regex.matches(attrValue,
                    ResourceStringDecoder.decode(new byte[]{}));
            if (valueMatches.count() == 3) {
                return new NamedColor(ByteParser.parse(valueMatches.get(0).getValue(), 512),
                        ByteParser.parse(valueMatches.get(1).getValue(), 512),
                        ByteParser.parse(valueMatches.get(2).getValue(), 512));
            }
        }
        return null;
    }

    private static boolean matchesCloseTag(final String topTag, final String item) {
        int i = 1;
        int j = 2;
        int topTagLen = item.length() - 1;
        while (topTagLen > 0 && (item.charAt(topTagLen) == '>' || item.charAt(topTagLen) == '/')) {
            --topTagLen;
        }
        for (; i < topTag.length() && j <= topTagLen; ++i, ++j) {
            if (CharHelper.toLower(topTag.charAt(i)) != CharHelper.toLower(item.charAt(j))) {
                return false;
            }
        }
        return true;
    }

    private String buildFontTable() {
        StringAccumulator fontTable = new StringAccumulator();
        fontTable.appendLine(ResourceStringDecoder.decode(new byte[]{}));
        for (int i = 0; i < fonts.size(); ++i) {
            fontTable.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.format(i), fontFamilyCode(fonts.get_Item(i).getName()), fonts.get_Item(i).getName()}));
            if (i < fonts.size() - 1) {
                fontTable.append(TimeStamps.newLine());
            }
        }
        fontTable.appendLine("}");
        return fontTable.toString();
    }

    private static String fontFamilyCode(final String fontName) {
        switch (tagKinds.getIndex(fontName)) {
            case 6:
                return ResourceStringDecoder.decode(new byte[]{});
            case 7:
            case 8:
            case 9:
                return ResourceStringDecoder.decode(new byte[]{});
            case 10:
                return ResourceStringDecoder.decode(new byte[]{});
            case 11:
                return ResourceStringDecoder.decode(new byte[]{});
            default:
                return ResourceStringDecoder.decode(new byte[]{});
        }
    }

    private String buildColorTable() {
        StringAccumulator colorTable = new StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));
        for (NamedColor c : colors) {
            colorTable.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.format(c.getRed()), IntegerFormatter.format(c.getGreen()),
                            IntegerFormatter.format(c.getBlue())}));
        }
        colorTable.append("}");
        return colorTable.toString();
    }

    private void checkListMarker(final String tagText) {
        if (StringHelper.startsWith(tagText, ResourceStringDecoder.decode(new byte[]{}), (short) 4)) {
            pendingListItem = true;
        }
        if (StringHelper.startsWith(tagText, ResourceStringDecoder.decode(new byte[]{}), (short) 4)) {
            listCounter = 1;
        }
        if (StringHelper.startsWith(tagText, ResourceStringDecoder.decode(new byte[]{}), (short) 4)) {
            listCounter = -1;
        }
    }

    private static class HtmlTokenizer {
        private final String input;
        private int position;
        private boolean isTagToken;
        private boolean isEntityToken;
        private String token;
        private int nextAmpersand;

        public HtmlTokenizer(final String html) {
            input = html;
            position = 0;
        }

        public final String currentToken() {
            return token;
        }

        public final boolean isTag() {
            return isTagToken;
        }

        public final boolean isEntity() {
            return isEntityToken;
        }

        public final boolean advance() {
            if (position >= input.length()) {
                return false;
            }
            switch (input.charAt(position)) {
                case '&':
                    return readEntity();
                case '<':
                    return readTag();
                default:
                    return readText();
            }
        }

        private boolean readText() {
            int startPos = position;
            skipWhitespace();
            int nextTag = StringHelper.indexOf(input, '<', startPos);
            if (nextAmpersand >= 0 && nextAmpersand <= startPos) {
                nextAmpersand = StringHelper.indexOf(input, '&', startPos);
            }
            if (nextAmpersand >= 0 && nextAmpersand < nextTag) {
                if (isTag() && !isEntity() && ResourceStringDecoder.decode(new byte[]{}).equals(token)) {
                    position = nextTag >= 0 ? nextTag : input.length();
                } else {
                    position = nextAmpersand;
                }
            } else if (nextTag >= 0) {
                position = nextTag;
            } else {
                position = input.length();
            }
            token = StringHelper.substring(input, startPos, position - startPos);
            isTagToken = false;
            isEntityToken = false;
            return true;
        }

        private boolean readEntity() {
            int startPos = position;
            if (input.length() > position + 1 && input.charAt(position + 1) == ' ') {
                skip(1);
                token = StringHelper.substring(input, startPos, position - startPos);
                isTagToken = false;
                isEntityToken = false;
                return true;
            }
            position = StringHelper.indexOf(input, ';', position);
            skip(1);
            token = StringHelper.substring(input, startPos, position - startPos);
            isTagToken = false;
            isEntityToken = true;
            return true;
        }

        private boolean readTag() {
            int startPos = position;
            int nextGt = StringHelper.indexOf(input, '>', startPos);
            int nextGuard = nextGt >= 0 ? nextGt : input.length();
            if (containsAtSign(input, startPos, nextGuard)) {
                String innerTag = nextGt == -1 ? StringHelper.substring(input, startPos + 1) : StringHelper.substring(input,
                        startPos + 1, nextGt - startPos - 1);
                boolean isValid = AddressValidator.isValid(innerTag);
                // A bracketed address is kept as text, not as a tag
                if (isValid) {
                    position = nextGt;
                    skip(1);
                    token = StringHelper.substring(input, startPos, position - startPos);
                    isTagToken = false;
                    return true;
                }
            }
            skip(1);
            char token0 = peekChar(0);
            if (token0 == '"') {
                String s = ResourceStringDecoder.decode(new byte[]{});
                position = StringHelper.indexOf(input, s, position, (short) 4);
                skip(s.length());
                token = StringHelper.substring(input, startPos, position - startPos);
                isTagToken = false;
                return true;
            }
            if (token0 == '!' && peekChar(1) == '-' && peekChar(2) == '-') {
                String s = ResourceStringDecoder.decode(new byte[]{});
                position = StringHelper.indexOf(input, s, position, (short) 4);
                skip(s.length());
                token = StringHelper.substring(input, startPos, position - startPos);
                token = decodeText(token);
                token = StringHelper.replace(token, ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}));
                isTagToken = true;
                return true;
            }
            position = nextGt;
            skip(1);
            token = StringHelper.substring(input, startPos, position - startPos);
            if (token.length() > 1) {
                isTagToken = true;
            }
            isEntityToken = false;
            return true;
        }

        private String decodeText(final String value) {
            return Regex.replace(value,
                    ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        private boolean containsAtSign(final String html, final int start, final int end) {
            for (int i = start; i < end; ++i) {
                if (html.charAt(i) == '@') {
                    return true;
                }
            }
            return false;
        }

        private char peekChar(final int offset) {
            int pos = position + offset;
            if (pos < input.length()) {
                return input.charAt(pos);
            }
            return '\u0000';
        }

        private void skip(final int chars) {
            int npos = position + chars;
            if (position == -1 || npos > input.length()) {
                position = input.length();
            } else {
                position = npos;
            }
        }

        private void skipWhitespace() {
            int len = input.length();
            while (position < len && CharHelper.isWhiteSpace(input.charAt(position))) {
                ++position;
            }
        }

    }

    private static final StringSwitchMap tagKinds = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "2", "3", "4",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));

    private String convertEntity(final String token) {
        if (entityNames.containsKey(token)) {
            return StringHelper.format(StringHelper.concat(new String[]{}),
                    new Object[]{token, entityNames.get_Item(token)});
        }
        if (Regex.isMatch(token,
                ResourceStringDecoder.decode(new byte[]{}))) {
            {
                int[] value = new int[] {0};
                boolean apply = IntParser.tryParse(
                        StringHelper.substring(token, 3, token.length() - 4), 515, CultureHelper.getInvariantCulture(), value);
                int codepoint = value[0];
                if (apply) {
                    return StringHelper.format(StringHelper.concat(new String[]{}),
                            new Object[]{token, IntegerFormatter.format(codepoint - 65536)});
                }
            }
        }
        Regex entityPattern = new Regex(ResourceStringDecoder.decode(new byte[]{}));
        Match m = entityPattern.match(token);
        if (m.success()) {
            if (m.getValue().length() > 2) {
                return StringHelper.format(StringHelper.concat(new String[]{}),
                        new Object[]{token, StringHelper.replace(m.getValue(), "&#", StringHelper.EMPTY)});
            }
            return StringHelper.format(StringHelper.concat(new String[]{}),
                    new Object[]{token, m.getValue(), StringHelper.replace(token, "&#", StringHelper.EMPTY)});
        }
        return StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{token});
    }

    private static String escapeRtf(final String source) {
        if (source == null) {
            return null;
        }
        StringAccumulator result = new StringAccumulator(source.length() * 2);
        for (int i = 0; i < source.length(); ++i) {
            char ch = source.charAt(i);
            switch (ch) {
                case '&':
                    if (ByteUtils.startsWithAt(source, i + 1, ResourceStringDecoder.decode(new byte[]{}))) {
                        i += ResourceStringDecoder.decode(new byte[]{}).length();
                    } else {
                        result.append('&');
                    }
                    break;
                case '{':
                    result.append(ResourceStringDecoder.decode(new byte[]{}));
                    break;
                case '}':
                    result.append(ResourceStringDecoder.decode(new byte[]{}));
                    break;
                case '\\':
                    result.append(ResourceStringDecoder.decode(new byte[]{}));
                    break;
                case '<':
                    if (ByteUtils.startsWithAt(source, i + 1, ResourceStringDecoder.decode(new byte[]{}))) {
                        i += ResourceStringDecoder.decode(new byte[]{}).length();
                    } else {
                        result.append('<');
                    }
                    break;
                default:
                    if (ch < 128) {
                        result.append(ch);
                    } else {
                        result.append(ResourceStringDecoder.decode(new byte[]{}));
                        result.appendInt(NumberUtil.toInt32(Character.valueOf(ch)));
                        result.append(" ?");
                    }
                    break;
            }
        }
        return result.toString();
    }

    private String convertTagBlock(final String item) {
        if (StringHelper.startsWith(item, "</", (short) 4)) {
            if (quoteDepth > 0) {
                --quoteDepth;
                return StringHelper.concat(new String[]{});
            }
            return StringHelper.EMPTY;
        }
        StringAccumulator block = new StringAccumulator(
                StringHelper.concat(new String[]{}));
        {
            String[] result = StringHelper.split(StringHelper.substring(item,
                    ResourceStringDecoder.decode(new byte[]{}).length()),
                    new String[]{ResourceStringDecoder.decode(new byte[]{})}, 1);
            for (String tag : result) {
                String[] nameVal = StringHelper.split(tag, new char[]{}, (short) 1);
                if (nameVal.length == 2) {
                    applyAttribute(StringHelper.trim(nameVal[0],
                            new char[]{}),
                            StringHelper.trim(StringHelper.replace(nameVal[1],
                                    ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY), ' ',
                                    '"', '>', '\n', '\r'),
                            block);
                }
            }
        }
        block.append(ResourceStringDecoder.decode(new byte[]{}));
        ++quoteDepth;
        return StringHelper.concat(new String[]{TimeStamps.newLine(), block.toString()});
    }

}

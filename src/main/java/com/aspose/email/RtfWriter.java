/*
 * Converts a document tree into formatted text by handling FormatOutput's enter and leave
 * callbacks and sending every piece of output through one RtfTokenWriter. enterDocument runs
 * first: it adds two built-in fonts and a gray color, walks the whole tree once with collectStyles
 * to fill the font and color tables, and writes the header and both tables before any content. The
 * callbacks that follow write text runs, paragraphs, links, lists, images and tables in tree
 * order. They share several pieces of state: the pending-paragraph flag, the position counter, the
 * list depth with its levels, the table nesting count listLevel, and two stacks. indentStack holds
 * cell widths, and numberingStack holds one NumberingState per open table; enterTable and
 * enterTableRow push onto them, and the matching leave and cell callbacks pop.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.Stack;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.common.NumberText;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringComparer;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.types.StructFactory;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

/**
 * The document writer that can be stopped part-way; isActive needs both the local active flag and
 * the token writer to be active, and cancel clears both.
 */
class RtfWriter extends FormatOutput implements CancellableOutput
{
    // tracking of text flow
    private int position;

    /**
     * Maps a color key to its slot in colorTable. registerColor fills it, and objectIndex and
     * nextObjectIndex read it to turn a color into an output index.
     */
    private final Dictionary<Long, Integer> objectIds;
    /**
     * Fixed table of 100 color slots. registerColor stops adding once colorCount reaches the array
     * length, so any further colors resolve to index 0.
     */
    private final RawValue[] colorTable;

    private int colorCount;
    /**
     * Added to a colorTable slot to get the index that is written. enterDocument sets it to 1, so
     * slot 0 is written as 1 and index 0 stays free to mean no registered color.
     */
    private int indexOffset;
    /**
     * Added to a font's table position wherever a font number is written: writeFontTable,
     * resolveStyleIndex and the fallback bullet font in writeParagraphLevel. Using it in all three
     * keeps the numbers in step.
     */
    private int styleOffset;
    /**
     * Maps a font name to its position in fontTable, compared with StringComparer.getInstance(),
     * so each name gets one entry however often it is used.
     */
    private final Dictionary<String, Integer> nameIndex;

    private final FontEntry[] fontTable;
    private int fontCount;

    /**
     * Suffixes that startsWithKeyword tests against a font name; the first one that matches in
     * array order decides where writeFontTable cuts the shorter name.
     */
    private static final String[] prefixes =
        new String[]
        {
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{})
        };

    // additional state
    private final Stream inputStream;
    /**
     * Receives event 1 with the chosen encoding once, in enterDocument; it may be null.
     */
    private OutputListener listener;
    /**
     * Given the chance to handle each image source in leaveImage; when it returns true, only a
     * short placeholder is written for the image.
     */
    private ImageResolver resolver;
    private final RtfTokenWriter writer;
    /**
     * Starts as expectUnicode and is cleared by cancel and reset.
     */
    private boolean active;
    /**
     * Number of lists open around the current element. enterListItem sets it to -1 when an item
     * appears with no list open; enterList and leaveListItem turn that -1 back to 0.
     */
    private int depth;
    /**
     * Numbering state per list depth. It is allocated with 8 entries on first use and doubled
     * whenever a deeper list is entered while the array is full.
     */
    private ListLevel[] levels;
    /**
     * Largest use count of any font not marked excluded, as updated by registerFont.
     */
    private int maxItemCount;

    /**
     * Nesting count of open tables: 1 inside an outer table, 2 or more inside a nested one. It
     * selects which cell, row and indent tokens are written.
     */
    private int listLevel;
    /**
     * Table position of the second built-in font, which is marked excluded. writeParagraphLevel
     * writes it as the font of bullet labels.
     */
    private int fallbackIndex;

    // pending paragraph
    boolean pending;

    // static data
    private static final String[] excludedNames =
        new String[]
        {
        };

    /**
     * The output stream, queue, expectUnicode and logger go only to the token writer;
     * expectUnicode also sets the starting active flag. inputStream is kept so enterDocument can
     * hand it to the store as its source.
     */
    RtfWriter(
        Stream stream,
        OutputQueue queue,
        boolean expectUnicode,
        OutputListener listener,
        OutputLog logger,
        ImageResolver resolver,
        Stream inputStream)
    {
        nameIndex = new Dictionary<String, Integer>(StringComparer.getInstance());
        objectIds = new Dictionary<Long, Integer>();
        fontTable = (FontEntry[]) Array.unboxing(
            Array.createInstance(IntegerFormatter.getType(FontEntry.class), 100));
        colorTable = (RawValue[]) Array.unboxing(
            Array.createInstance(IntegerFormatter.getType(RawValue.class), 100));
        this.inputStream = inputStream;

        writer = new RtfTokenWriter(stream, queue, expectUnicode, logger);

        this.listener = listener;
        active = expectUnicode;

        this.resolver = resolver;
    }

    /**
     * Adds a color once per key. Values that are not colors, keys already present and calls made
     * when the table is full are ignored. For example, the gray that enterDocument registers first
     * takes slot 0 and is written as index 1.
     */
    private void registerColor(Measure value)
    {
        if (value.isColor()
            && !objectIds.containsKey(
            value.getColor().getKey())
            && colorCount < colorTable.length)
        {
            value.getColor().copyTo(colorTable[colorCount]);
            objectIds.addItem(value.getColor().getKey(), colorCount);
            ++colorCount;
        }
    }

    /**
     * Registers the font named by a value, or by the first name in a name list, and counts how
     * often each name is used. When no name can be found, nothing is changed.
     */
    private void registerFont(Measure value)
    {
        if (!value.isEmpty()
            && fontCount < fontTable.length)
        {
            String key = null;
            if (value.isString())
            {
                key = super.getStore().nameOf(value.copy()).getName();
            }
            else if (value.isStringList())
            {
                SharedNodeHandle text = super.getStore().nodeOf(value.copy());
                if (text.getChildCount() > 0)
                {
                    key = text.resolveChild(0).getName();
                }
            }
            if (key == null)
            {
                return;
            }
            // tryGetValue returns its result through a one-element array; this class uses the same
            // pattern for every out value.
            Integer[] found = {0};
            boolean isNew = !nameIndex.tryGetValue(key, found);
            int index = found[0];
            if (isNew)
            {
                index = fontCount;
                fontTable[index].text = key;
                nameIndex.addItem(key, index);
                // A new entry is marked excluded when its name equals an entry of excludedNames
                // under StringHelper.areEqual with mode 5. Excluded fonts get a fixed charset in
                // the font table and do not count toward maxItemCount.
                for (String name : excludedNames)
                {
                    if (StringHelper.areEqual(
                        key, name,
                        (short)5))
                    {
                        fontTable[index].excluded = true;
                        break;
                    }
                }
                ++fontCount;
            }
            // The use count rises for new and existing names alike. If a name is seen three times,
            // its count is 3, and maxItemCount becomes at least 3 unless the font is excluded.
            ++fontTable[index].count;
            if (fontTable[index].count > maxItemCount
                && !fontTable[index].excluded)
            {
                maxItemCount = fontTable[index].count;
            }
        }
    }

    /**
     * Writes the element's text run from start to end straight to the output. Like every enter
     * callback in this class, it returns true.
     */
    @Override
    protected boolean enterText(
        TreeRef elt,
        int depth)
    {
        writeRange(elt.getStart(), elt.getEnd());
        return true;
    }

    /**
     * Collects the plain characters between the element's start and end, for width estimates. Runs
     * of kind 32768 become non-breaking spaces, and runs of kind 40960 are copied slice by slice.
     * A run of kind 8192, 16384 or 24576 ends collection early and returns what has been gathered;
     * other kinds are skipped.
     */
    private String extractText(TreeRef elt)
    {
        RecordTree.Cursor cursor;
        int quantity;
        long pos = elt.getStart();
        long limit = elt.getEnd();
        StringAccumulator acc = new StringAccumulator();
        while (pos != limit)
        {
            cursor = super.getStore().cursorAt(pos);
            quantity = cursor.size();
            switch (cursor.kind())
            {
                case 32768:
                    // The loop body runs before its count is tested, so each run is taken to have
                    // a size of at least one.
                    for (int i = 0; ; )
                    {
                        acc.append((char)0xa0);
                        if (++i == quantity)
                        {
                            break;
                        }
                    }
                    break;
                case 40960:
                    for (int i = 0; ; )
                    {
                        char[][] sarg = {null};
                        int[] sargStart = {0};
                        int[] sargLength = {0};
                        // slice returns a buffer, an offset and a length for position i; i then
                        // moves on by that length until the whole run has been copied.
                        cursor.slice(i, sarg, sargStart, sargLength);
                        acc.append(sarg[0], sargStart[0], sargLength[0]);
                        i += sargLength[0];
                        if (i == quantity)
                        {
                            break;
                        }
                    }

                    break;
                case 8192:
                case 16384:
                case 24576:
                    return acc.toString();
                default:
                    break;
            }
            pos += cursor.length();
        }

        return acc.toString();
    }

    /**
     * Turns a size measure into the number written for font size, chosen by unit. Units 10, 12 and
     * 14 divide the value by 8 and then by 10, and unit 15 divides the keyword size by 10. Every
     * other unit gives 0, which writeRunAttributes does not write. For example, a unit-12 value of
     * 960 gives 960 / 8 = 120, then 12.
     */
    private static int measureWidth(
        Measure meas)
    {
        switch (meas.getUnit())
        {
            case 9:
                return 0;
            case 10:
                return ((meas.getLengthValue() / 8) / 10);
            case 11:
                return 0;
            case 12:
                return ((meas.getValue() / 8) / 10);
            case 13:
                return 0;
            case 14:
                return ((meas.getValue() / 8) / 10);
            case 15:
                return (Measure.keywordToSize(meas.getKeywordValue()) / 10);
            case 16:
                return 0;
        }

        return 0;
    }

    /**
     * A text element with no children still opens a paragraph, so its formatting is written. A
     * pending paragraph is closed only when this element is the last child of its parent; earlier
     * siblings keep writing into the same paragraph.
     */
    @Override
    protected void leaveText(
        TreeRef elt,
        int depth)
    {
        if (elt.getFirstChild().isNull())
        {
            beginParagraph(elt.copy());
        }
        if (pending)
        {
            if (ObjectHelper.equals(
                elt, elt.getParent().getLastChild()))
            {
                endParagraph();
            }
        }
    }

    /**
     * Writes the closing text and a line break, then closes the token writer, so nothing can be
     * written after this callback.
     */
    @Override
    protected void leaveDocument(
        TreeRef elt,
        int depth)
    {
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        writer.newLine(0);
        writer.close();
    }

    @Override
    protected void leaveBody(
        TreeRef elt,
        int depth)
    {
        writeText("}}", false);
    }

    /**
     * A line break is handled exactly like a text element when it is left, so it can open or close
     * the paragraph in the same way.
     */
    @Override
    protected void leaveBreak(
        TreeRef elt,
        int depth)
    {
        leaveText(
            elt.copy(), depth);
    }

    /**
     * Closes what enterLink opened for property 46 and advances position by that name's length
     * plus 2; for the name "abc" that adds 5. It then writes property 48 again unless it equals a
     * fixed value, with the same rule enterLink uses.
     */
    @Override
    protected void leaveLink(
        TreeRef elt,
        int depth)
    {
        String text;
        Measure meas = elt.getProperty(46).copy();

        if (!meas.isEmpty())
        {
            writeText("}}", false);
            text = super.getStore().nameOf(meas.copy()).getName();

            position += (text.length() + 2);
        }
        // meas is reused: copyTo overwrites it with property 48 before the next test.
        elt.getProperty(48).copyTo(meas);

        if (!meas.isEmpty())
        {
            text = super.getStore().nameOf(meas.copy()).getName();
            if (ResourceStringDecoder.decode(new byte[]{}).equals(text))
            {
                // do not write
            }
            else
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeRaw(text);
                writeText("}}", false);
            }
        }

        // a following sibling of one of these kinds closes the text here
        TreeRef nextSibling = elt.getNextSibling().copy();

        // When the next sibling is of kind 6, 15, 7 or 22, the paragraph is closed here as if this
        // link were the last text in it.
        if (!nextSibling.isNull() && (nextSibling.getKind() == 6
            || nextSibling.getKind() == 15
            || nextSibling.getKind() == 7
            || nextSibling.getKind() == 22))
        {
            leaveText(
                elt.copy(), depth);
        }

        // inLink is cleared only after the optional leaveText call, so an endParagraph run from
        // there skips its closing text but still adds to position and ends the line.
        inLink = false;
    }

    @Override
    protected void leaveList(
        TreeRef elt,
        int depth)
    {
        --this.depth;
    }

    /**
     * An empty item still gets an opened paragraph. Any pending paragraph is closed before the
     * innermost level's itemCount goes up, so the next item of a kind-2 list shows the next
     * number. A depth of 0 or -1 is reset to 0.
     */
    @Override
    protected void leaveListItem(
        TreeRef elt,
        int depth)
    {
        if (elt.getFirstChild().isNull())
        {
            beginParagraph(elt.copy());
        }
        if (pending)
        {
            endParagraph();
        }
        if (this.depth > 0)
        {
            ++levels[this.depth - 1].itemCount;
        }
        else
        {
            this.depth = 0;
        }
    }

    /**
     * Pops the NumberingState pushed by enterTable. Closing text is written only while listLevel
     * is below 2, that is, for an outer table, and only then is the nesting count lowered.
     */
    @Override
    protected void leaveTable(
        TreeRef elt,
        int depth)
    {
        numberingStack.pop();
        if (listLevel < 2)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        }
        --listLevel;
    }

    @Override
    protected void leaveSymbol(
        TreeRef elt,
        int depth)
    {
        leaveText(
            elt.copy(), depth);
    }

    /**
     * Pops this cell's width, which pushIndentLevel left on top of indentStack. If no paragraph
     * was opened in the cell, the indent start and the cell's field codes are written here so an
     * empty cell is still formatted. A cell end then adds 1 to position and clears pending.
     */
    @Override
    protected void leaveTableCell(
        TreeRef elt,
        int depth)
    {
        indentStack.removeAt(indentStack.size() - 1);
        if (!pending)
        {
            writeIndentStart();
            writeFieldCodes(elt.copy());
        }

        if (listLevel > 1)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        }
        else
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        }
        ++position;
        pending = false;
    }

    /**
     * Nested tables (listLevel above 1) write their row definition here, after the cells, through
     * writeCellContent; outer tables wrote it in enterTableRow. Both paths add 2 to position for
     * the row end. The row's remaining width, which pushIndentLevel pushed first, is popped last.
     */
    @Override
    protected void leaveTableRow(
        TreeRef elt,
        int depth)
    {
        writeIndentStart();

        if (listLevel > 1)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            writeCellContent(elt.copy(), depth);

            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            position += (2);
            writer.newLine(0);
        }
        else
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            position += (2);
            writer.newLine(0);
        }

        indentStack.removeAt(indentStack.size() - 1);
    }

    /**
     * Closes the brace that enterSpan opened. Spans whose parent is of kind 4 are skipped here as
     * they are there, so the braces stay balanced.
     */
    @Override
    protected void leaveSpan(
        TreeRef elt,
        int depth)
    {
        if (elt.getParent().getKind() == 4)
        {
        }
        else
        {
            writeText("}", false);
        }
    }

    /**
     * True between enterLink and leaveLink; while it is set, endParagraph leaves out its closing
     * text.
     */
    private boolean inLink;

    /**
     * Last color index returned by objectIndex or nextObjectIndex. nextObjectIndex compares
     * against it to skip a repeated color.
     */
    private int lastIndex = 0;

    /**
     * Like objectIndex, but returns 0 when the index equals the last one returned, so the same
     * text color is not written twice in a row. With indexOffset 1 and a color in slot 2, the
     * first call gives 3 and a second call right after gives 0. An unknown color resets lastIndex
     * to 0.
     */
    private int nextObjectIndex(
        Measure item)
    {
        Integer[] polIndex = {0};

        if (item.isColor()
            && !item.getColor().isEmpty()
            && objectIds.tryGetValue(item.getColor().getKey(), polIndex))
        {
            if (lastIndex == (polIndex[0] + indexOffset))
            {
                return 0;
            }
            else
            {
                return (lastIndex = (polIndex[0] + indexOffset));
            }
        }

        return (lastIndex = 0);
    }

    /**
     * Turns a registered color into slot plus indexOffset and records it in lastIndex. Empty,
     * non-color or unregistered values give 0.
     */
    private int objectIndex(
        Measure item)
    {
        Integer[] polIndex = {0};

        if (item.isColor()
            && !item.getColor().isEmpty()
            && objectIds.tryGetValue(item.getColor().getKey(), polIndex))
        {
            return (lastIndex = (polIndex[0] + indexOffset));
        }

        return (lastIndex = 0);
    }

    /**
     * Turns a font value into its table position plus styleOffset and reports through excluded
     * whether that font is marked excluded. The name is found as in registerFont. Empty values, or
     * names that collectStyles did not register, give 0 with excluded false.
     */
    private int resolveStyleIndex(
        Measure item, boolean[] excluded)
    {
        excluded[0] = false;
        if (item.isEmpty())
        {
            return 0;
        }

        String key = null;
        Integer[] index = {0};

        if (item.isString())
        {
            key = super.getStore().nameOf(item.copy()).getName();
        }
        else if (item.isStringList())
        {
            SharedNodeHandle info = super.getStore().nodeOf(item.copy());
            if (info.getChildCount() > 0)
            {
                key = info.resolveChild(0).getName();
            }
        }

        if (key != null
            && nameIndex.tryGetValue(key, index))
        {
            excluded[0] = fontTable[index[0]].excluded;
            return (index[0] + styleOffset);
        }

        return 0;
    }

    /**
     * After the base class handles the verb, formatData is released, so neither the caller nor the
     * base class may use it once this returns.
     */
    @Override
    void handleVerb(
        RecordTree formatData,
        int verbDepth,
        String verbName)
    {
        super.handleVerb(
            formatData, verbDepth, verbName);
        formatData.release();
    }

    /**
     * Despite its name, this tests whether text ends with one of the prefixes, using
     * StringHelper.endsWith with mode 5 and only for suffixes shorter than the text. start
     * receives the cut point; a 10-character name with a 4-character suffix gives 6. On no match
     * it returns false and start stays at the full length.
     */
    private static boolean startsWithKeyword(
        String text,
        int[] start)
    {
        start[0] = text.length();

        for (int i = 0; i < prefixes.length; ++i)
        {
            if (prefixes[i].length() < text.length()
                && StringHelper.endsWith(text, prefixes[i], (short)5))
            {
                start[0] -= prefixes[i].length();
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean isActive()
    {
        return active && writer.isActive();
    }

    @Override
    public final void cancel()
    {
        writer.cancel();
        active = false;
    }

    /**
     * Brings the token writer and the base class back to their starting state, clears the list and
     * table counters and the pending flag, and drops every registered font name and color key.
     * fontCount returns to 0 so enterDocument can add the built-in fonts again.
     */
    @Override
    public final void reset()
    {
        writer.reset();
        super.reset();
        listLevel = 0;

        depth = 0;
        pending = false;

        nameIndex.clear();
        objectIds.clear();
        fontCount = 0;

        active = false;
    }

    /**
     * Writes paragraph or cell settings from the element's attributes. Attribute 23 gives the
     * alignment, 24 an unbounded number, and 25 a color index. Attributes 28, 29 and 31 are
     * written only below 10000, and attribute 30 only for an element that has no parent or is its
     * parent's first child. For example, 28 with 12000 is skipped. If attribute 23 is absent, a
     * default alignment text is written after the loop.
     */
    private void writeFieldCodes(
        TreeRef elt)
    {
        boolean zero = false;
        for (Dimension2 e : elt.getAttributes())
        {
            switch (e.getKey())
            {
                case 23:
                    zero = true;
                    writeAlignment(e.copy());
                    break;
                case 24:
                    writeFieldValue(ResourceStringDecoder.decode(new byte[]{}), e.getValue().copy());
                    break;
                case 25:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), objectIndex(
                        e.getValue().copy()));
                    break;
                case 28:
                    writeFieldValueIfBelow(ResourceStringDecoder.decode(new byte[]{}), e.getValue().copy()
                        , 10000);
                    break;
                case 29:
                    writeFieldValueIfBelow(ResourceStringDecoder.decode(new byte[]{}), e.getValue().copy()
                        , 10000);
                    break;
                case 30:
                    if (elt.getParent().isNull()
                        || ObjectHelper.equals(elt.getParent().getFirstChild(), elt))
                    {
                        writeFieldValueIfBelow(ResourceStringDecoder.decode(new byte[]{}), e.getValue()
                            .copy(), 10000);
                    }
                    break;
                case 31:
                    writeFieldValueIfBelow(ResourceStringDecoder.decode(new byte[]{}), e
                        .getValue().copy(), 10000);
                    break;
                default:
                    break;
            }
        }

        if (!zero)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        }
    }

    /**
     * Same as writeFieldValueIfBelow with no practical bound: every numeric value is written.
     */
    private void writeFieldValue(
        String name,
        Measure value)
    {
        writeFieldValueIfBelow(name, value.copy(), Integer.MAX_VALUE);
    }

    /**
     * Writes the number only when the value is numeric and strictly below lowerBound; with a bound
     * of 10000, 9999 is written and 10000 is not.
     */
    private void writeFieldValueIfBelow(
        String name,
        Measure value,
        int lowerBound)
    {
        if (value.isNumeric()
            && value.getIntValue() < lowerBound)
        {
            writeNumber(name, value.getIntValue());
        }
    }

    /**
     * Enum values 1, 2 and 3 each choose their own alignment text; any other value falls back to
     * the default branch.
     */
    private void writeAlignment(
        Dimension2 tag)
    {
        switch (tag.getValue().getEnumValue())
        {
            case 1:
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                break;
            case 2:
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                break;
            case 3:
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                break;
            default:
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                break;
        }
    }

    /**
     * Writes a cell's own settings and returns its attributes 36 and 37 through the arrays; both
     * are reset to the default first, so a missing attribute reads as empty. Attributes 32 to 35
     * are written only when numeric and below 4000, and attribute 26 only when its enum value is
     * 2.
     */
    private void writeCellBorders(
        TreeRef cellElt, Measure[] _left, Measure[] _right)
    {
        boolean ronly = false;

        Measure.DEFAULT.copyTo(_left[0]);
        Measure.DEFAULT.copyTo(_right[0]);

        for (Dimension2 e : cellElt.getAttributes())
        {
            switch (e.getKey())
            {
                case 25:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), objectIndex(e.getValue().copy()));
                    ronly = true;
                    break;
                case 26:
                    if (e.getValue().getEnumValue() == 2)
                    {
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }
                    break;
                case 32:
                    if (e.getValue().isNumeric() && e.getValue().getIntValue() < 4000)
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), e.getValue().getIntValue());
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }

                    break;
                case 33:
                case 34:
                    if (e.getValue().isNumeric() && e.getValue().getIntValue() < 4000)
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), e.getValue().getIntValue());
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }

                    break;
                case 35:
                    if (e.getValue().isNumeric() && e.getValue().getIntValue() < 4000)
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), e.getValue().getIntValue());
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }

                    break;
                case 36:
                    e.getValue().copyTo(_left[0]);
                    break;
                case 37:
                    e.getValue().copyTo(_right[0]);
                    break;
                default:
                    break;
            }
        }

        // A cell with its own color attribute 25 keeps it. Otherwise the first non-empty property
        // 25 of the row and then of the table is written as the cell color.
        if (ronly)
        {
            return;
        }

        TreeRef[] elts =
            new TreeRef[]
            {
                cellElt.getParent(),
                cellElt.getParent().getParent()
            };
        for (TreeRef elt : elts)
        {
            Measure meas =
                elt.getProperty(25).copy();
            if (meas.isEmpty())
            {
                continue;
            }
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), objectIndex(
                meas.copy()));
            break;
        }
    }

    /**
     * Writes the red, green and blue numbers of each registered color followed by ";", in slot
     * order, so that entry i of the written table matches index i + indexOffset. The mask keeps
     * each component's low 32 bits.
     */
    private void writeColorTable()
    {
        for (int i = 0; i < colorCount; i++)
        {
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), (int) (colorTable[i].getRed() & 0xffffffffL));
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), (int) (colorTable[i].getGreen() & 0xffffffffL));
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), (int) (colorTable[i].getBlue() & 0xffffffffL));

            writeText(";", false);
        }
    }

    /**
     * For each font in position order, writes its number (position plus styleOffset), the charset
     * passed by enterDocument or 2 for excluded fonts, and then the name. Any '&' in the name is
     * replaced by fixed text first.
     */
    private void writeFontTable(
        int codePageNumber)
    {
        for (int i = 0; i < fontCount; ++i)
        {
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), i + styleOffset);
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            if (!fontTable[i].excluded)
            {
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), codePageNumber);
            }
            else
            {
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), 2);
            }

            String fontName = fontTable[i].text;
            if (StringHelper.indexOf(
                fontName,
                '&') >= 0)
            {
                fontName = StringHelper.replace(
                    fontName,
                    "&", ResourceStringDecoder.decode(new byte[]{}));
            }

            // a name with a known suffix is written in full and then without the suffix
            int[] charsetNumber = {0};
            // The name is written once in full and once cut at charsetNumber, each ending with
            // ";}", so the same number gives both forms.
            if (startsWithKeyword(fontName, charsetNumber))
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeRaw(fontName);
                writeText(";}", false);
                writeRawRange(fontName, 0, charsetNumber[0]);
                writeText(";}", false);
            }
            else
            {
                writeRaw(fontName);
                writeText(";}", false);
            }
        }
    }

    /**
     * Writes list indentation and the item label for a paragraph. It first climbs from elt to the
     * nearest kind-16 ancestor, noting in embedded whether any kind-6 element on the way has a
     * previous sibling, meaning this paragraph is not the first in its item. Only a first
     * paragraph gets a visible label.
     */
    private void writeParagraphLevel(
        TreeRef elt)
    {
        boolean embedded = false;

        for (;;)
        {
            if (elt.isNull()
                || elt.getKind() == 16)
            {
                break;
            }
            if (elt.getKind() != 6)
            {
            }
            else if (!elt.getPreviousSibling().isNull())
            {
                embedded = true;
            }
            // elt is overwritten in place while climbing, which is why callers pass a copy.
            elt.getParent().copyTo(elt);
        }

        if (!elt.isNull())
        {
            // hasCertifierHint and hasSenderHint record whether the found element is its parent's
            // first or last child; the parent's properties 30 and 31 are then written for those
            // edges.
            boolean hasCertifierHint = ObjectHelper.equals(elt, elt.getParent().getFirstChild());
            boolean hasSenderHint = ObjectHelper.equals(
                elt, elt.getParent().getLastChild());

            elt.getParent().copyTo(elt);
            if (!elt.isNull())
            {
                if (hasCertifierHint)
                {
                    writeFieldValue(ResourceStringDecoder.decode(new byte[]{}),
                        elt.getProperty(30).copy());
                }
                if (hasSenderHint)
                {
                    writeFieldValue(ResourceStringDecoder.decode(new byte[]{}),
                        elt.getProperty(31).copy());
                }
            }
        }

        // The indent grows by 600 per open list, so a depth of 2 gives 1200.
        writeNumber(ResourceStringDecoder.decode(new byte[]{}), depth * 600);

        // Only a top-level list of kind 2 gets a number label with a -360 first-line offset.
        // Deeper lists and other kinds use the bullet branch, with -240 and the fallback font.
        if (depth == 1 && levels[depth - 1].kind == 2)
        {
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), -360);
            if (embedded)
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            }
            else
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);

                String content = NumberText.format(levels[depth - 1].itemCount);
                writeRaw(content);
                writeText(". ", false);
                // A one-digit number gets one more space, so "9. " padded to four characters is as
                // wide as "10. ".
                if (content.length() == 1)
                {
                    writeText(" ", false);
                }

                writeText("}", false);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), levels[depth - 1]
                    .itemCount);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            }
        }
        else
        {
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), -240);
            if (embedded)
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            }
            else
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), styleOffset + fallbackIndex);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            }
        }
    }

    /**
     * Searches only the element's declared attributes, so values inherited from ancestors are not
     * seen. When a key appears more than once, the last match wins; when there is no declared list
     * or no match, the default measure is returned.
     */
    private static Measure findProperty(
        TreeRef elt, int key)
    {
        Measure result = Measure.DEFAULT.copy();
        if (elt.getDeclaredAttributes() == null)
        {
            return result;
        }
        for (Dimension2 e : elt.getDeclaredAttributes())
        {
            if (e.getKey() != key)
            {
                continue;
            }
            e.getValue().copyTo(result);
        }

        return result;
    }

    /**
     * Counts firstElt and all of its following siblings; the reference passed in is moved along,
     * so callers pass a copy.
     */
    private int countSiblings(
        TreeRef firstElt)
    {
        int result = 0;

        for (;;)
        {
            if (firstElt.isNull())
            {
                break;
            }
            ++result;
            firstElt.getNextSibling().copyTo(firstElt);
        }

        return result;
    }

    /**
     * Works out one width per cell of a row from attribute 36, each limited to what is still left
     * of remaining. A percent uses the starting width defCount, an absolute or pixel value is
     * taken as it is, and a cell whose first child is text may be widened to fit that text. Cells
     * without a width get 0. Example: remaining 9170 and cells of 3000, none, none give 3000, 0, 0
     * with 6170 left over.
     */
    private List<Integer> computeTabWidths(
        TreeRef elt,
        int remaining)
    {
        Measure meas;
        List<Integer> zeroIndices = new List<Integer>();

        List<Integer> widthCodes = new List<Integer>();
        for (int defCount = remaining;
            !elt.isNull();
            elt.getNextSibling().copyTo(elt))
        {
            meas = findProperty(
                elt.copy(), 36).copy();
            int width = 0;

            if (!meas.isEmpty())
            {
                if (meas.isPercent())
                {
                    // The percent value is divided by 10000 before the other steps. A value of
                    // 500000 with defCount 9170 gives 9170 * 50 / 100 = 4585.
                    width = defCount * (meas.getPercentValue() / 10000) / 100;
                }
                else if (meas.isAbsolute() || meas.isPixels())
                {
                    width = meas.getIntValue();
                }

                if (!elt.getFirstChild().isNull())
                {
                    if (elt.getFirstChild().isText())
                    {
                        int[] widthRef = {width};
                        adjustWidthForText(
                            elt.getFirstChild().copy(), widthRef);
                        width = widthRef[0];
                    }
                }
            }

            width = MathUtil.min(width, remaining);

            remaining -= width;

            if (width == 0)
            {
                zeroIndices.addItem(
                    widthCodes.size());
            }

            widthCodes.addItem(width);
        }

        // An empty row returns here, before the leftover is divided by a list size of zero.
        if (widthCodes.size() == 0)
        {
            return widthCodes;
        }

        // The leftover is shared equally among zero-width cells, or among all cells when none is
        // zero. Continuing the example, 6170 / 2 = 3085, so the widths become 3000, 3085, 3085;
        // any remainder of the integer division is not handed out.
        if (zeroIndices.size() > 0)
        {
            remaining /= zeroIndices.size();
        }
        else
        {
            remaining /= widthCodes.size();
        }
        for (int i = 0; i < widthCodes.size(); ++i)
        {
            if ((zeroIndices.size() > 0 && widthCodes.get_Item(i) == 0) ||
                zeroIndices.size() == 0)
            {
                widthCodes
                    .set_Item(i, (widthCodes.get_Item(i))
                        + remaining);
            }
        }

        return widthCodes;
    }

    /**
     * Widens the cell width to an estimate of the text's width. The estimate is measureTextWidth
     * times a factor taken from font size attribute 21: 15 by default, pixels divided by 1.33 and
     * cast to an int, or a keyword size divided by 16. For example, two narrow letters give 18 *
     * 15 = 270, and the width becomes at least 270.
     */
    private void adjustWidthForText(
        TreeRef elt, int[] width)
    {
        Measure meas = findProperty(
            elt.copy(), 21).copy();

        int count;

        int factor;
        if (meas.isEmpty())
        {
            factor = 15;
        }
        else if (meas.isPixels())
        {
            count = IntegerFormatter.castToInt(Double.valueOf(meas.getNumber() / 1.33), 14);
            factor = count;
        }
        else if (meas.isKeyword())
        {
            factor = Measure.keywordToSize(meas.getKeywordValue()) / 16;
        }
        else
        {
            factor = 15;
        }

        int uwidth =
            measureTextWidth(extractText(elt.copy())) * factor;
        width[0] = MathUtil.max(width[0], uwidth);
    }

    /**
     * Counts 18 for each character that CharHelper.isWide accepts and 9 for any other character;
     * "a" followed by one wide character gives 27.
     */
    private static int measureTextWidth(
        String s)
    {
        int result = 0;

        for (int i = 0; i < s.length(); ++i)
        {
            char code = s.charAt(i);
            if (CharHelper.isNarrow(code))
            {
                result += 9;
            }
            else if (CharHelper.isWide(code))
            {
                result += 18;
            }
            else
            {
                result += 9;
            }
        }

        return result;
    }

    /**
     * Prepares a row's widths. The available width is the top of indentStack, or 9240 for an outer
     * table, minus 70, so an outer row gets 9170. In a nested table, a percent attribute 36 on the
     * table scales it: 3015 * 50 / 100 = 1507.5, which castToInt turns into an int.
     */
    private void pushIndentLevel(
        TreeRef elt)
    {
        int remaining;
        if (indentStack.size() > 0)
        {
            remaining = indentStack.get_Item(
                indentStack.size() - 1);
        }
        else
        {
            remaining = 9240;
        }
        remaining -= 70;

        for (Dimension2 e : elt.getParent().getAttributes())
        {
            if (e.getKey() == 36)
            {
                if (e.getValue().isPercent()
                    && indentStack.size() > 0)
                {
                    remaining = IntegerFormatter.castToInt(
                        Float.valueOf(remaining * e.getValue().getPercent() / 100.0F), 13);
                }
            }
        }

        // The row's width is pushed first and stays below the cell widths until leaveTableRow pops
        // it.
        indentStack.addItem(remaining);

        List<Integer> widthCodes =
            computeTabWidths(
                elt.getFirstChild().copy(), remaining);

        NumberingState nstate = numberingStack.peek();

        Dictionary<Integer, List<Integer>> citems =
                nstate.itemsByCount;
        // The first row with a given number of cells fixes the widths for that count in this
        // table, and later rows with the same count reuse them so their columns line up.
        if (!citems.containsKey(
            widthCodes.size()))
        {
            citems.set_Item(
                widthCodes.size(), widthCodes);
        }
        else
        {
            widthCodes = citems.get_Item(
                widthCodes.size());
        }

        // Widths are pushed last cell first, so the first cell's width is on top when
        // leaveTableCell starts popping.
        for (int i = widthCodes.size() - 1; i >= 0; --i)
        {
            indentStack.addItem(widthCodes.get_Item(i));
        }
    }

    private final List<Integer> indentStack = new List<Integer>();
    /**
     * One NumberingState per open table; enterTable pushes it, leaveTable pops it, and rows read
     * the top entry.
     */
    private final Stack<NumberingState> numberingStack =
            new Stack<NumberingState>();

    /**
     * Per-table data: itemsByCount caches a width list for each cell count. flags holds the
     * table's border bits, applied by combineBorderFlags with 1 for the first row, 2 for the last
     * row, 4 for the first cell and 8 for the last cell.
     */
    private static class NumberingState
    {
        public final Dictionary<Integer, List<Integer>>
                itemsByCount =
                new Dictionary<Integer, List<Integer>>();

        public int flags;
    }

    /**
     * Writes a row definition: opening text, table attributes 11 and 25, row attributes 25 and 37
     * (37 only when absolute or pixels), then each cell's settings through writeRowCells. A row
     * without cells stops right after the opening text. It is called before the cells for outer
     * tables and after them for nested ones.
     */
    private void writeCellContent(
        TreeRef elt,
        int depth)
    {
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        if (elt.getFirstChild().isNull())
        {
            return;
        }
        for (Dimension2 e : elt.getParent().getAttributes())
        {
            switch (e.getKey())
            {
                case 11:
                    if (e.getValue().getBoolean())
                    {
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }

                    break;
                case 25:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}),
                        objectIndex(e.getValue().copy()));
                    break;
                default:
                    break;
            }
        }

        for (Dimension2 e : elt.getAttributes())
        {
            switch (e.getKey())
            {
                case 25:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}),
                        objectIndex(e.getValue().copy()));
                    break;
                case 37:
                    if (e.getValue().isAbsolute()
                        || e.getValue().isPixels())
                    {
                        writeNumber(
                            ResourceStringDecoder.decode(new byte[]{}), e.getValue().getIntValue());
                    }

                    break;
                default:
                    break;
            }
        }

        writeRowCells(elt.copy());
    }

    /**
     * Takes the width list for this row's cell count from the current NumberingState;
     * pushIndentLevel stored it for this row, so the lookup finds it. After each cell's borders,
     * the running total is written as that cell's right edge: widths 3000, 3085, 3085 give 3000,
     * 6085, 9170.
     */
    private void writeRowCells(
        TreeRef elt)
    {
        TreeRef cellElt;

        Measure _left, _right;

        int rowCount = countSiblings(
            elt.getFirstChild().copy());

        NumberingState nstate = numberingStack.peek();

        List<Integer> widthCodes =
            nstate.itemsByCount.get_Item(rowCount);

        int total = 0;

        cellElt = elt.getFirstChild().copy();
        int i = 0;
        while (!cellElt.isNull())
        {
            _left = new Measure();
            _right = new Measure();
            Measure[] leftRef = {_left};
            Measure[] rightRef = {_right};
            writeCellBorders(
                cellElt.copy(), leftRef, rightRef);
            leftRef[0].copyTo(_left);
            rightRef[0].copyTo(_right);

            // A single-cell row whose cell is empty but has attribute 37 writes an extra 4 and
            // then the value, as pixels or as a whole absolute value.
            if (widthCodes.size() == 1 && !_right.isEmpty() &&
                cellElt.getFirstChild().isNull())
            {
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), 4);

                if (_right.isPixels())
                {
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), _right.getIntValue());
                }
                else if (_right.isAbsolute())
                {
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), _right.getWholeValue());
                }
            }

            total += widthCodes.get_Item(i);
            writeBorders(combineBorderFlags(elt.copy(), nstate, cellElt.copy()));

            writeNumber(ResourceStringDecoder.decode(new byte[]{}), total);

            cellElt.getNextSibling().copyTo(cellElt);

            ++i;
        }
    }

    /**
     * Combines a cell's own border bits with the table's bits for edges it lies on. A middle cell
     * of the first row gets its own bits plus bit 1 if the table has it; a single cell in a single
     * row can get all four.
     */
    private int combineBorderFlags(
        TreeRef rowElt,
        NumberingState nstate,
        TreeRef cellElt)
    {
        int flags = readBorderFlags(cellElt.copy());
        if (rowElt.getPreviousSibling().isNull())
        {
            flags |= (nstate.flags & 1);
        }

        if (rowElt.getNextSibling().isNull())
        {
            flags |= (nstate.flags & 2);
        }

        if (cellElt.getPreviousSibling().isNull())
        {
            flags |= (nstate.flags & 4);
        }

        if (cellElt.getNextSibling().isNull())
        {
            flags |= (nstate.flags & 8);
        }
        return flags;
    }

    /**
     * Writes one border text for each set bit, checked in the order 1, 4, 2, 8.
     */
    private void writeBorders(
        int flags)
    {
        String width = "30";
        String borderSpec = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), "30",
            ResourceStringDecoder.decode(new byte[]{}), "30",
            ResourceStringDecoder.decode(new byte[]{}), "30",
            ResourceStringDecoder.decode(new byte[]{}), "30"});
        if ((flags & 1) == 1)
        {
            writeText(StringHelper.concat(new String[]{}), true);
        }
        if ((flags & 4) == 4)
        {
            writeText(StringHelper.concat(new String[]{}), true);
        }
        if ((flags & 2) == 2)
        {
            writeText(StringHelper.concat(new String[]{}), true);
        }
        if ((flags & 8) == 8)
        {
            writeText(StringHelper.concat(new String[]{}), true);
        }
    }

    /**
     * The first text is always written. Inside any table a second one follows, and inside a nested
     * table the nesting count is written as well, for example 2.
     */
    private void writeIndentStart()
    {
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        if (listLevel <= 0)
        {
            return;
        }
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        if (listLevel > 1)
        {
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), listLevel);
        }
    }

    /**
     * Writes character formatting from the element's attributes. Keys 2 to 7 and 11 each write one
     * of two texts depending on the boolean. Key 17 writes a number and key 20 a color index, and
     * key 21 writes a nonzero size. Key 22 writes a font number, with an extra number and text
     * first for excluded fonts.
     */
    private void writeRunAttributes(
        TreeRef elt)
    {
        for (Dimension2 e : elt.getAttributes())
        {
            switch (e.getKey())
            {
                case 2:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 3:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 4:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 5:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 6:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 7:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 11:
                    writeText(e.getValue().getBoolean() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), true);
                    break;
                case 17:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), e.getValue().getNumberValue());
                    break;
                case 18:
                {
                    // nextObjectIndex runs even for elements that are not text, so lastIndex is
                    // updated there too; only text elements write the index, and a repeat gives 0.
                    int colorIndex = nextObjectIndex(e.getValue().copy());
                    if (elt.isText())
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), colorIndex);
                    }
                    break;
                }
                case 20:
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), objectIndex(e.getValue().copy()));
                    break;
                case 21:
                {
                    int size = measureWidth(e.getValue().copy());
                    if (size != 0)
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), size);
                    }
                    break;
                }
                case 22:
                {
                    boolean[] excluded = {false};
                    int styleIndex = resolveStyleIndex(e.getValue().copy(), excluded);
                    if (excluded[0])
                    {
                        writeNumber(ResourceStringDecoder.decode(new byte[]{}), styleIndex);
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }
                    writeNumber(ResourceStringDecoder.decode(new byte[]{}), styleIndex);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Walks the store's runs from start to end and writes each. Every kind adds its run size to
     * position: 8192 writes one text per unit and then a line break, 16384 one text per unit,
     * 24576 and 32768 one space per unit, and 40960 the characters slice by slice. Each loop runs
     * its body before testing the count, so runs are taken to be non-empty.
     */
    private void writeRange(
        long start,
        long end)
    {
        RecordTree.Cursor cursor;
        // Both parts are masked to 32 bits before adding, so the next start is their sum as
        // unsigned 32-bit values.
        for (; start != end; start = (start & 0xffffffffL) + (cursor.length() & 0xffffffffL))
        {
            cursor = super.getStore().cursorAt(start);
            int count = cursor.size();
            switch (cursor.kind())
            {
                case 8192:
                {
                    position += count;
                    int i = 0;
                    do
                    {
                        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
                    }
                    while (++i != count);
                    writer.newLine(0);
                    break;
                }
                case 16384:
                {
                    position += count;
                    int i = 0;
                    do
                    {
                        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                    }
                    while (++i != count);
                    break;
                }
                case 24576:
                    position += count;
                    do
                    {
                        writeRaw(" ");
                    }
                    while (--count != 0);
                    break;
                case 32768:
                {
                    position += count;
                    int i = 0;
                    do
                    {
                        writeRaw(" ");
                    }
                    while (++i != count);
                    break;
                }
                case 40960:
                {
                    position += count;
                    int i = 0;
                    do
                    {
                        char[][] chars = {null};
                        int[] charStart = {0};
                        int[] charLength = {0};
                        cursor.slice(i, chars, charStart, charLength);
                        writeChars(chars[0], charStart[0], charStart[0] + charLength[0]);
                        i += charLength[0];
                    }
                    while (i != count);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The closing text is left out inside a link and for a current kind-6 element with no
     * children. The line break, the two added to position and the cleared pending flag happen in
     * every case.
     */
    private void endParagraph()
    {
        if (!inLink
            && (getState().current.getKind() != 6 || !getState().current.getLastChild().isNull()))
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        }
        position += 2;
        writer.newLine(0);
        pending = false;
    }

    /**
     * Writes paragraph formatting in a fixed order before any text: indent start, list label when
     * a list is open, the parent's field codes unless the parent is of kind 3, a fixed text, the
     * parent's run attributes, and a default font when the parent has no property 22. It ends by
     * setting pending, so callers open a paragraph only while none is pending.
     */
    private void beginParagraph(
        TreeRef elt)
    {
        writeIndentStart();
        if (depth != 0)
        {
            writeParagraphLevel(elt.copy());
        }
        if (elt.getParent().getKind() != 3)
        {
            writeFieldCodes(elt.getParent().copy());
        }
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        writeRunAttributes(elt.getParent().copy());
        if (elt.getParent().getProperty(22).isEmpty())
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        }
        pending = true;
    }

    /**
     * Walks the whole subtree depth first, registering font property 22 and color properties 20,
     * 18, 25 and 40 of each element. This must finish before the tables are written, because
     * indices cannot be added afterwards. Recursion goes as deep as the tree.
     */
    private void collectStyles(
        TreeRef elt)
    {
        registerFont(elt.getProperty(22).copy());
        registerColor(elt.getProperty(20).copy());
        registerColor(elt.getProperty(18).copy());
        registerColor(elt.getProperty(25).copy());
        registerColor(elt.getProperty(40).copy());
        TreeRef child = elt.getFirstChild().copy();
        while (!child.isNull())
        {
            collectStyles(child.copy());
            child.getNextSibling().copyTo(child);
        }
    }

    /**
     * Closes any paragraph still open before a new block starts; enterParagraph and enterHeading
     * also use it.
     */
    @Override
    protected boolean enterBlock(
        TreeRef elt,
        int depth)
    {
        if (pending)
        {
            endParagraph();
        }
        return true;
    }

    /**
     * Sets up and writes everything that comes before the content. The encoding comes from the
     * store's code page, or from EncodingDefaults when CodePages has none, and the listener is
     * told which one was chosen. Built-in fonts, the gray color and every font and color in the
     * tree are registered first, and then the header, font table, color table and optional
     * generator text are written.
     */
    @Override
    protected boolean enterDocument(
        TreeRef elt,
        int depth)
    {
        if (inputStream != null)
        {
            super.getStore().setSource(inputStream);
        }
        int codePage = super.getStore().getCodePage();
        Encoding[] found = {null};
        boolean missing = !CodePages.tryGetEncoding(codePage, found);
        Encoding encoding = found[0];
        if (missing)
        {
            encoding = EncodingDefaults.getDefault();
        }
        writer.setEncoding(encoding);
        if (listener != null)
        {
            listener.onEvent(1, encoding);
        }
        int charset = CharsetHelper.getCharset(codePage);

        // two built-in fonts precede the fonts used by the document
        fontTable[fontCount].text = ResourceStringDecoder.decode(new byte[]{});
        nameIndex.addItem(fontTable[fontCount].text, fontCount);
        int defaultFont = fontCount;
        fontCount++;
        fontTable[fontCount].text = ResourceStringDecoder.decode(new byte[]{});
        fontTable[fontCount].excluded = true;
        nameIndex.addItem(fontTable[fontCount].text, fontCount);
        fallbackIndex = fontCount;
        fontCount++;

        // indexOffset is set before the first color is registered, so the gray takes slot 0 and is
        // written as 1.
        indexOffset = 1;
        registerColor(new Measure(new RawValue(192L, 192L, 192L)));
        collectStyles(elt.copy());

        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        writeNumber(ResourceStringDecoder.decode(new byte[]{}), codePage);
        writeNumber(ResourceStringDecoder.decode(new byte[]{}), defaultFont);
        // A fixed text is added only when the base class reports options equal to 0.
        if (super.getOptions() == 0)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        }
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        writeFontTable(charset);
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        writer.newLine(0);
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        writeColorTable();
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        writer.newLine(0);
        writer.newLine(0);
        if (super.getGenerator() != null)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            writeText(super.getGenerator(), false);
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            writer.newLine(0);
        }
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        writer.newLine(0);
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        return true;
    }

    @Override
    protected boolean enterBody(
        TreeRef elt,
        int depth)
    {
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        return true;
    }

    /**
     * Closes a pending paragraph the way endParagraph does, but without the link check, and then
     * writes the rule on its own line, adding 36 to position.
     */
    @Override
    protected void leaveHorizontalRule(
        TreeRef elt,
        int depth)
    {
        if (pending)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            position += 2;
            writer.newLine(0);
            pending = false;
        }
        writeIndentStart();
        writeText(ResourceStringDecoder.decode(new byte[]{}), true);
        writeText(ResourceStringDecoder.decode(new byte[]{}), false);
        position += 36;
        writer.newLine(0);
    }

    /**
     * Writes an image, opening a paragraph first if none is pending. Width, height and source come
     * from attributes 36, 37 and 49. If the resolver accepts the source, only a placeholder is
     * written and position goes up by 1. Otherwise the source name and size are written, using
     * indexOffset four times.
     */
    @Override
    protected void leaveImage(
        TreeRef elt,
        int depth)
    {
        if (!pending)
        {
            beginParagraph(elt.copy());
        }
        Measure width = Measure.DEFAULT.copy();
        Measure height = Measure.DEFAULT.copy();
        Measure source = Measure.DEFAULT.copy();
        for (Dimension2 e : elt.getAttributes())
        {
            switch (e.getKey())
            {
                case 36:
                    e.getValue().copyTo(width);
                    break;
                case 37:
                    e.getValue().copyTo(height);
                    break;
                case 49:
                    e.getValue().copyTo(source);
                    break;
                default:
                    break;
            }
        }

        String text = null;
        if (!source.isEmpty())
        {
            text = super.getStore().nameOf(source.copy()).getName();
        }
        boolean resolved = false;
        if (resolver != null && text != null)
        {
            resolved = resolver.resolve(text, position);
        }

        if (resolved)
        {
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            position++;
        }
        else
        {
            // A size is kept only when it is absolute or in pixels; anything else becomes the
            // default and is not written. A zero size becomes 1.0 in unit 8, so a size of 0 is
            // never written.
            if (!width.isEmpty() && (width.isAbsolute() || width.isPixels()))
            {
                if (width.getIntValue() == 0)
                {
                    width.set((short)8, 1.0F);
                }
            }
            else
            {
                Measure.DEFAULT.copyTo(width);
            }
            if (!height.isEmpty() && (height.isAbsolute() || height.isPixels()))
            {
                if (height.getIntValue() == 0)
                {
                    height.set((short)8, 1.0F);
                }
            }
            else
            {
                Measure.DEFAULT.copyTo(height);
            }

            if (text != null)
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
                writeLiteral(text);
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            }
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            writeText("}", false);
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), indexOffset);
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), indexOffset);
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), indexOffset);
            writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            writeNumber(ResourceStringDecoder.decode(new byte[]{}), indexOffset);
            if (!width.isEmpty())
            {
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), width.getIntValue());
            }
            if (!height.isEmpty())
            {
                writeNumber(ResourceStringDecoder.decode(new byte[]{}), height.getIntValue());
            }
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            writeLiteral(text == null ? "" : text);
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            if (text != null)
            {
                writeText("}}", false);
            }
            // position advances by the source name's length plus 2, "a.png" adding 7, only when a
            // name exists and each size is empty or at least 8.
            if ((height.isEmpty() || height.getNumber() >= 8)
                && (width.isEmpty() || width.getNumber() >= 8)
                && text != null)
            {
                position += text.length() + 2;
            }
        }

        // Uses the same next-sibling rule as leaveLink to close the paragraph after an image.
        TreeRef nextSibling = elt.getNextSibling().copy();
        if (!nextSibling.isNull() && (nextSibling.getKind() == 6
            || nextSibling.getKind() == 15
            || nextSibling.getKind() == 7
            || nextSibling.getKind() == 22))
        {
            leaveText(elt.copy(), depth);
        }
    }

    @Override
    protected boolean enterParagraph(
        TreeRef elt,
        int depth)
    {
        enterBlock(elt.copy(), depth);
        return true;
    }

    /**
     * Sets inLink and writes the link. Property 48 is written unless it equals a fixed value, with
     * a prefix when its first character is not a letter; charAt(0) needs that name to be
     * non-empty. Property 46 then opens a paragraph if needed and writes the target. A target
     * starting with '#' is local: the '#' is removed, a prefix is added when the next character is
     * not a letter, and "#" alone becomes empty.
     */
    @Override
    protected boolean enterLink(
        TreeRef elt,
        int depth)
    {
        inLink = true;
        Measure meas = elt.getProperty(48).copy();
        if (!meas.isEmpty())
        {
            String text = super.getStore().nameOf(meas.copy()).getName();
            if (!ResourceStringDecoder.decode(new byte[]{}).equals(text))
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
                if (!CharHelper.isLetter(text.charAt(0)))
                {
                    writeRaw(ResourceStringDecoder.decode(new byte[]{}));
                }
                writeRaw(text);
                writeText("}", false);
            }
        }
        elt.getProperty(46).copyTo(meas);
        if (!meas.isEmpty())
        {
            if (!pending)
            {
                beginParagraph(elt.copy());
            }
            if (!elt.getFirstChild().isNull()
                && elt.getFirstChild().getKind() == 6
                && !elt.getFirstChild().getFirstChild().isNull())
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            }
            writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            String target = super.getStore().nameOf(meas.copy()).getName();
            boolean local = false;
            if (target.charAt(0) == '#')
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
                if (target.length() > 1)
                {
                    if (!CharHelper.isLetter(target.charAt(1)))
                    {
                        target = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), StringHelper.substring(target, 1)});
                    }
                    else
                    {
                        target = StringHelper.substring(target, 1);
                    }
                }
                else
                {
                    target = StringHelper.EMPTY;
                }
                local = true;
            }
            writeText("\"", false);
            // A non-local link whose first child is of kind 7 writes empty text instead of the
            // target. An empty target writes one of two fallback texts depending on whether it was
            // local.
            if (!local && !elt.getFirstChild().isNull() && elt.getFirstChild().getKind() == 7)
            {
                writeText(StringHelper.EMPTY, false);
            }
            else if (target.length() != 0)
            {
                writeLiteral(StringHelper.replace(target, ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{})));
            }
            else if (local)
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            }
            else
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), false);
            }
            if (!elt.getFirstChild().isNull() && elt.getFirstChild().getKind() != 7)
            {
                writeText(ResourceStringDecoder.decode(new byte[]{}), true);
            }
            writeRunAttributes(elt.copy());
        }
        return true;
    }

    /**
     * Closes any pending paragraph and sets up the next depth's level with kind 1 and count 1,
     * then applies property 42 as the kind and property 43 as the starting number. When the array
     * is full, it is doubled and the open levels are copied over, so a ninth nested list grows it
     * from 8 to 16 entries.
     */
    @Override
    protected boolean enterList(
        TreeRef elt,
        int depth)
    {
        if (pending)
        {
            endParagraph();
        }
        if (levels == null)
        {
            levels = (ListLevel[]) Array.unboxing(
                Array.createInstance(IntegerFormatter.getType(ListLevel.class), 8));
        }
        else if (levels.length == this.depth)
        {
            ListLevel[] grown = (ListLevel[]) Array.unboxing(
                Array.createInstance(IntegerFormatter.getType(ListLevel.class),
                    Array.boxing(levels).getLength() * 2));
            Array.copy(Array.boxing(levels), 0, Array.boxing(grown), 0, this.depth);
            levels = grown;
        }
        // A depth of -1 left by an item outside any list is treated as 0, so the new list uses
        // entry 0.
        if (this.depth == -1)
        {
            this.depth = 0;
        }
        levels[this.depth].reset();
        Measure meas = elt.getProperty(42).copy();
        if (!meas.isEmpty())
        {
            levels[this.depth].kind = (byte) meas.getEnumValue();
        }
        elt.getProperty(43).copyTo(meas);
        if (!meas.isEmpty())
        {
            levels[this.depth].itemCount = (short) meas.getNumberValue();
        }
        this.depth++;
        return true;
    }

    /**
     * Closes any pending paragraph. A depth of 0 becomes -1 so the item is known to be outside any
     * list, and leaveListItem sets it back to 0.
     */
    @Override
    protected boolean enterListItem(
        TreeRef elt,
        int depth)
    {
        if (pending)
        {
            endParagraph();
        }
        if (this.depth == 0)
        {
            this.depth = -1;
        }
        return true;
    }

    /**
     * Reads border bits from declared attributes whose values isFontSupported accepts. Key 38
     * returns all four bits (0xf) at once; keys 88 to 91 each add one of bits 1, 2, 4 and 8.
     */
    private int readBorderFlags(
        TreeRef elt)
    {
        if (elt.getDeclaredAttributes() == null)
        {
            return 0;
        }

        int result = 0;

        for (Dimension2 e : elt.getDeclaredAttributes())
        {
            if (!isFontSupported(e.copy()))
            {
                continue;
            }

            switch (e.getKey())
            {
                case 38:
                    return 0xf;
                case 88:
                    result |= 1;
                    break;
                case 89:
                    result |= 2;
                    break;
                case 90:
                    result |= 4;
                    break;
                case 91:
                    result |= 8;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Rejects default entries, non-string values, empty names, and names that keywordCategories
     * places in category 0, 1 or 2. Any other name is accepted.
     */
    private boolean isFontSupported(
        Dimension2 elt)
    {
        String key;

        if (elt.isDefault()
            || !elt.getValue().isString())
        {
            return false;
        }

        key = super.getStore().nameOf(elt.getValue().copy()).getName();

        if (StringHelper.isNullOrEmpty(key))
        {
            return false;
        }

        switch (keywordCategories.lookup(key))
        {
            case 0:
            case 1:
            case 2:
                return false;
        }

        return true;
    }

    /**
     * The table's border bits are read and its NumberingState pushed before the pending paragraph
     * is closed and listLevel raised, so later rows and cells find this state on top.
     */
    @Override
    protected boolean enterTable(
        TreeRef elt,
        int depth)
    {
        NumberingState state = new NumberingState();
        state.flags = readBorderFlags(elt.copy());
        numberingStack.push(state);

        if (pending)
        {
            endParagraph();
        }
        ++listLevel;

        return true;
    }

    @Override
    protected boolean enterHeading(
        TreeRef elt,
        int depth)
    {
        enterBlock(elt.copy(), depth);
        return true;
    }

    /**
     * Anchors produce no output but add 5 to position.
     */
    @Override
    protected boolean enterAnchor(
        TreeRef elt,
        int depth)
    {
        position += 5;
        return true;
    }

    /**
     * Widths are always pushed first. Outer tables write the row definition here, before the
     * cells, while nested tables wait until leaveTableRow.
     */
    @Override
    protected boolean enterTableRow(
        TreeRef elt,
        int depth)
    {
        pushIndentLevel(elt.copy());

        if (listLevel == 1)
        {
            writeCellContent(elt.copy(), depth);
        }
        return true;
    }

    /**
     * Spans under a kind-4 parent are passed through unchanged. Any other span opens a paragraph
     * if needed and then a brace carrying its own run attributes, which leaveSpan closes.
     */
    @Override
    protected boolean enterSpan(
        TreeRef elt,
        int depth)
    {
        if (elt.getParent().getKind() == 4)
        {
            return true;
        }

        if (!pending)
        {
            beginParagraph(elt.copy());
        }

        writeText("{", false);
        writeRunAttributes(elt.copy());
        return true;
    }

    /**
     * The mandatory flag is passed through unchanged to the token writer.
     */
    private void writeText(
        String text,
        boolean mandatory)
    {
        writer.writeControl(text, mandatory);
    }

    final void writeLiteral(
        String text)
    {
        writeLiteralRange(text, 0, text.length());
    }

    final void writeLiteralRange(
        String text,
        int start,
        int end)
    {
        writer.writeText(text, start, end);
    }

    private void writeNumber(
        String prefix,
        int value)
    {
        writer.writeNumber(prefix, value);
    }

    final void writeRaw(
        String text)
    {
        writeRawRange(text, 0, text.length());
    }

    /**
     * Writes part of text from start to end through the token writer's escaping path, not the
     * plain text path that writeLiteralRange uses.
     */
    final void writeRawRange(
        String text,
        int start,
        int end)
    {
        writer.writeEscaped(text, start, end);
    }

    /**
     * end is exclusive; the end - start characters are copied into a new string and written in
     * full.
     */
    final void writeChars(
        char[] text,
        int start,
        int end)
    {
        writer.writeText(new String(text, start, end - start), 0, end - start);
    }

    @Override
    boolean isFinished()
    {
        return writer.isFinished();
    }

    /**
     * Name categories that isFontSupported looks names up in, built from three fixed resource
     * texts.
     */
    private static final CharsetMap keywordCategories =
        new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));

    /**
     * Numbering for one list depth: kind comes from list property 42, and itemCount is the number
     * of the next item. A factory is registered with IntegerFormatter under this class, which
     * enterList passes through IntegerFormatter.getType to Array.createInstance.
     */
    private static class ListLevel extends Struct
    {
        byte kind;
        short itemCount;

        static
        {
            IntegerFormatter.register(
                ListLevel.class,
                new StructFactory()
                {
                    public ListLevel newInstance()
                    {
                        return new ListLevel();
                    }

                    @Override
                    public Object create()
                    {
                        return newInstance();
                    }
                });
        }

        public ListLevel()
        {
        }

        /**
         * Kind 1 and count 1, so numbering starts at 1 unless property 43 sets another start.
         */
        final void reset()
        {
            kind = 1;
            itemCount = 1;
        }

        public void copyTo(
            ListLevel value)
        {
            value.kind = this.kind;
            value.itemCount = this.itemCount;
        }

        public ListLevel copy()
        {
            ListLevel result = new ListLevel();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean valueEquals(
            ListLevel value)
        {
            return value.kind == this.kind
                && value.itemCount == this.itemCount;
        }

        @Override
        public int hashCode()
        {
            int hCode = 1;
            hCode = 31 * hCode + this.kind;
            hCode = 31 * hCode + this.itemCount;
            return hCode;
        }

        @Override
        public boolean equals(
            Object obj)
        {
            // With assertions enabled, a null argument fails here; without them, the next check
            // returns false.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof ListLevel))
            {
                return false;
            }
            else
            {
                ListLevel value = (ListLevel)obj;
                return valueEquals(value);
            }
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(
            Object target)
        {
            copyTo((ListLevel)target);
        }
    }

    /**
     * One font table entry: the name, how many times collectStyles saw it, and whether it is
     * excluded, which gives it a fixed charset and keeps it out of maxItemCount.
     */
    private static class FontEntry extends Struct
    {
        String text;
        int count;
        boolean excluded;

        static
        {
            IntegerFormatter.register(
                FontEntry.class,
                new StructFactory()
                {
                    public FontEntry newInstance()
                    {
                        return new FontEntry();
                    }

                    @Override
                    public Object create()
                    {
                        return newInstance();
                    }
                });
        }

        public FontEntry()
        {
        }

        public void copyTo(
            FontEntry value)
        {
            value.text = this.text;

            value.count = this.count;
            value.excluded = this.excluded;
        }

        public FontEntry copy()
        {
            FontEntry result = new FontEntry();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean valueEquals(
            FontEntry value)
        {
            return ObjectHelper.areEqual(value.text, this.text)
                && value.count == this.count
                && value.excluded == this.excluded;
        }

        @Override
        public int hashCode()
        {
            int hCode = 1;
            hCode = 31 * hCode + this.count;
            hCode = 31 * hCode + ((this.text == null) ? 0 : this.text.hashCode());
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hCode = 31 * hCode + (this.excluded ? 1231 : 1237);
            return hCode;
        }

        @Override
        public boolean equals(
            Object obj)
        {
            // As in ListLevel, a null argument fails this assert when assertions are enabled;
            // otherwise the next check returns false.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof FontEntry))
            {
                return false;
            }
            else
            {
                FontEntry value = (FontEntry)obj;
                return valueEquals(value);
            }
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(
            Object target)
        {
            copyTo((FontEntry)target);
        }
    }
}

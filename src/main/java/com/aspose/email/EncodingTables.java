/*
 * Builds, once when the class loads, a registry that links culture entries (CultureData) to
 * encoding entries (the package-level CodePageInfo) and ranks code pages for a culture. The nested
 * Struct row types only hold the fixed tables that buildTables reads. buildTables merges those
 * tables with the platform culture list and the encoding descriptors into four EncodingRegistry
 * dictionaries, two keyed by number and two by name. Its steps run in a set order: register
 * cultures, link parents, register encodings, give each culture entry a Windows, MIME and body
 * encoding, fill the gaps, link encodings back to a culture, then choose the default entry.
 * orderCodePages turns one culture entry into the ranked int array that the registry keeps as
 * codePageOrder.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.EqualityComparerBase;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.CultureTypes;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringComparers;
import com.aspose.email.internal.text.EncodingDescriptor;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Holds only static state and helpers. Other classes in the package reach the tables field,
 * EncodingRegistry and orderCodePages, while the row types and the checks behind orderCodePages
 * stay private to this class.
 */
class EncodingTables
{
    /**
     * One row of the codePages table in buildTables. It is not the package-level CodePageInfo of
     * the same simple name: inside this class the bare name means this nested type, so the code
     * spells the other one out with its package. id is the code page whose package-level entry the
     * row configures, and the other fields choose the culture entry and the MIME and body
     * encodings for it.
     */
    private static class CodePageInfo extends Struct
    {
        /**
         * Code page number of the encoding entry this row ensures, attaches to its culture entry
         * and uses as the fallback for both the MIME and the body encoding.
         */
        private int id;
        private String name;
        /**
         * Number looked up in entriesByCodePage to find the culture entry this row configures. A
         * value of 0 means no lookup, and the row gets a detached entry, or the LCID-127 entry for
         * id 1200. In the table, each non-zero value (8, 13, 42, 30, 17, 4, 18, 31748) also
         * appears as a localeId in localeEncodings, so the lookup lands on an entry made from
         * those rows.
         */
        private int codePage;
        /**
         * Culture name tried in entriesByName when the codePage lookup misses. It is also the name
         * under which a newly created entry is stored. It is read only when codePage is non-zero.
         */
        private String displayName;
        /**
         * Code page whose encoding entry becomes the culture entry's MIME encoding. When
         * infosByCodePage has no entry for it, the entry for id is used instead.
         */
        private int ansiCodePage;
        /**
         * Code page whose encoding entry becomes the culture entry's body encoding, with the same
         * fallback to id.
         */
        private int oemCodePage;
        /**
         * Becomes the English name of the culture entry chosen for a row whose codePage is 0. It
         * is not read for other rows.
         */
        private String description;

        /**
         * Blank instance for copy, which fills it through copyTo.
         */
        public CodePageInfo()
        {
        }

        /**
         * Stores the seven values unchecked, so a row with codePage 0 and a null displayName is
         * valid and simply takes the zero-codePage path in buildTables.
         */
        public CodePageInfo(int id, String name, int codePage, String displayName, int ansiCodePage, int oemCodePage, String description)
        {
            this.id = id;
            this.name = name;
            this.codePage = codePage;
            this.displayName = displayName;
            this.ansiCodePage = ansiCodePage;
            this.oemCodePage = oemCodePage;
            this.description = description;
        }

        public final int id()
        {
            return id;
        }

        public final String name()
        {
            return name;
        }

        public final int codePage()
        {
            return codePage;
        }

        public final String displayName()
        {
            return displayName;
        }

        public final int ansiCodePage()
        {
            return ansiCodePage;
        }

        public final int oemCodePage()
        {
            return oemCodePage;
        }

        public final String description()
        {
            return description;
        }

        /**
         * Overwrites every field of dst with this row's values. The strings are shared by
         * reference, which Java's immutable strings make equivalent to a deep copy. A null dst
         * throws NullPointerException at the first assignment.
         */
        public void copyTo(CodePageInfo dst)
        {
            dst.id = id;
            dst.name = name;
            dst.codePage = codePage;
            dst.displayName = displayName;
            dst.ansiCodePage = ansiCodePage;
            dst.oemCodePage = oemCodePage;
            dst.description = description;
        }

        /**
         * Returns a new, independent row with equal fields, so a caller can change the copy
         * without touching the table row.
         */
        public CodePageInfo copy()
        {
            final CodePageInfo copy = new CodePageInfo();
            copyTo(copy);
            return copy;
        }

        /**
         * Produces the copy through copy instead of super.clone, so no CloneNotSupportedException
         * path exists.
         */
        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Field-by-field test behind equals. It must cover the same fields as hashCode: a field
         * compared here but left out there, or the reverse, would break the rule that equal
         * objects hash equally, which hash-based collections rely on.
         */
        private boolean matches(CodePageInfo other)
        {
            return other.id == id
                && ObjectHelper.areEqual(other.name, name)
                && other.codePage == codePage
                && ObjectHelper.areEqual(other.displayName, displayName)
                && other.ansiCodePage == ansiCodePage
                && other.oemCodePage == oemCodePage
                && ObjectHelper.areEqual(other.description, description);
        }

        /**
         * Classic 31-multiplier hash over all seven fields. A null string adds 0, and int overflow
         * simply wraps. The field order differs from matches, which is harmless because the same
         * set of fields is covered.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + id;
            result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
            result = prime * result + ((description == null) ? 0 : description.hashCode());
            result = prime * result + codePage;
            result = prime * result + ansiCodePage;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + oemCodePage;
            return result;
        }

        /**
         * Null and identity are settled first, then any object of another type compares unequal,
         * so a row never equals a package-level CodePageInfo. With assertions enabled, a null
         * argument fails the assert before the null check runs; without them, null yields false.
         */
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            if (ObjectHelper.isSameReference(null, obj))
                return false;
            if (ObjectHelper.isSameReference(this, obj))
                return true;
            if (!(obj instanceof CodePageInfo))
                return false;
            return matches((CodePageInfo) obj);
        }

        /**
         * Struct's cloning entry point. It goes through clone and then copy, so Clone, clone and
         * copy all return equal, independent rows.
         */
        @Override
        public Object Clone()
        {
            return clone();
        }

        /**
         * Struct's copy-into entry point. dst must be this nested type, or the cast throws
         * ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            copyTo((CodePageInfo) dst);
        }
    }

    /**
     * Row of customCodePages: an extra encoding name and the code page it should resolve to in
     * infosByName. It never creates an encoding entry.
     */
    private static class CodePageAlias extends Struct
    {
        /**
         * Name to add to infosByName, or to redirect there.
         */
        private String name;
        /**
         * Code page whose registered encoding entry the name should point at. If it is not
         * registered, the row has no effect.
         */
        private int codePage;

        /**
         * Blank instance for copy.
         */
        public CodePageAlias()
        {
        }

        /**
         * Stores both values unchanged.
         */
        public CodePageAlias(String name, int codePage)
        {
            this.name = name;
            this.codePage = codePage;
        }

        public final String name()
        {
            return name;
        }

        public final int codePage()
        {
            return codePage;
        }

        /**
         * Copies both fields into dst. The name string is shared, and a null dst throws
         * NullPointerException.
         */
        public void copyTo(CodePageAlias dst)
        {
            dst.name = name;
            dst.codePage = codePage;
        }

        /**
         * New independent alias with the same name and code page.
         */
        public CodePageAlias copy()
        {
            final CodePageAlias copy = new CodePageAlias();
            copyTo(copy);
            return copy;
        }

        /**
         * Delegates to copy, so no CloneNotSupportedException can arise.
         */
        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Rows are equal when the names match under ObjectHelper.areEqual and the code pages are
         * equal.
         */
        private boolean matches(CodePageAlias other)
        {
            return ObjectHelper.areEqual(other.name, name)
                && other.codePage == codePage;
        }

        /**
         * Same 31-based scheme over two fields. Worked example: code page 437 with a null name
         * gives 31*1+437 = 468, then 31*468+0 = 14508.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + codePage;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        /**
         * Same contract as the other rows: null is false, or an AssertionError when assertions are
         * on. Identity is true, and other types are false.
         */
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            if (ObjectHelper.isSameReference(null, obj))
                return false;
            if (ObjectHelper.isSameReference(this, obj))
                return true;
            if (!(obj instanceof CodePageAlias))
                return false;
            return matches((CodePageAlias) obj);
        }

        /**
         * Goes through clone and copy, so the result is an independent CodePageAlias.
         */
        @Override
        public Object Clone()
        {
            return clone();
        }

        /**
         * dst must be a CodePageAlias, or the cast throws ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            copyTo((CodePageAlias) dst);
        }
    }

    /**
     * Row of the aliases table: a culture name plus two code pages that override that culture
     * entry's MIME and body encodings after the codePages rows have run.
     */
    private static class CodePageMapping extends Struct
    {
        /**
         * Culture name looked up in entriesByName. A name with no entry makes the row a no-op.
         */
        private String name;
        /**
         * Code page whose encoding entry becomes the MIME encoding, when infosByCodePage has it.
         */
        private int codePage;
        /**
         * Code page whose encoding entry becomes the body encoding, when infosByCodePage has it.
         * In the table it equals codePage in every row but one, the row with 21866 and 1251.
         */
        private int fallbackCodePage;

        /**
         * Blank instance for copy.
         */
        public CodePageMapping()
        {
        }

        /**
         * Stores the three values unchecked.
         */
        public CodePageMapping(String name, int codePage, int fallbackCodePage)
        {
            this.name = name;
            this.codePage = codePage;
            this.fallbackCodePage = fallbackCodePage;
        }

        public final String name()
        {
            return name;
        }

        public final int codePage()
        {
            return codePage;
        }

        public final int fallbackCodePage()
        {
            return fallbackCodePage;
        }

        /**
         * Copies all three fields into dst, sharing the name string.
         */
        public void copyTo(CodePageMapping dst)
        {
            dst.name = name;
            dst.codePage = codePage;
            dst.fallbackCodePage = fallbackCodePage;
        }

        /**
         * New independent mapping with equal fields.
         */
        public CodePageMapping copy()
        {
            final CodePageMapping copy = new CodePageMapping();
            copyTo(copy);
            return copy;
        }

        /**
         * Delegates to copy instead of super.clone.
         */
        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Equal when the names match under ObjectHelper.areEqual and both code pages are equal.
         */
        private boolean matches(CodePageMapping other)
        {
            return ObjectHelper.areEqual(other.name, name)
                && other.codePage == codePage
                && other.fallbackCodePage == fallbackCodePage;
        }

        /**
         * Worked example with a null name, code page 1251 and fallback 1251: 31*1+0 = 31, then
         * 31*31+1251 = 2212, then 31*2212+1251 = 69823.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + codePage;
            result = prime * result + fallbackCodePage;
            return result;
        }

        /**
         * Null is false, or an AssertionError with assertions on. Identity is true,
         * non-CodePageMapping objects are false, and everything else goes through matches.
         */
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            if (ObjectHelper.isSameReference(null, obj))
                return false;
            if (ObjectHelper.isSameReference(this, obj))
                return true;
            if (!(obj instanceof CodePageMapping))
                return false;
            return matches((CodePageMapping) obj);
        }

        /**
         * Goes through clone and copy.
         */
        @Override
        public Object Clone()
        {
            return clone();
        }

        /**
         * dst must be a CodePageMapping, or the cast throws ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            copyTo((CodePageMapping) dst);
        }
    }

    /**
     * Row of localeEncodings: a locale id with the name, code pages, parent name and display text
     * used to create or complete a culture entry that the platform culture list may lack.
     */
    private static class LocaleEncoding extends Struct
    {
        /**
         * Key in entriesByCodePage. A row whose id matches a platform culture's LCID reuses that
         * culture's entry instead of making one.
         */
        private int localeId;
        /**
         * Name under which a new entry is created and registered in entriesByName when no entry
         * holds that name yet.
         */
        private String cultureName;
        /**
         * Code page whose encoding entry becomes the Windows encoding of an entry still lacking
         * one. infosByCodePage must hold it, because it is read with get_Item.
         */
        private int codePage;
        /**
         * Code page tried for the MIME encoding. It is used only when registered.
         */
        private int fallbackCodePage;
        /**
         * Code page tried for the body encoding. It is used only when registered.
         */
        private int altCodePage;
        /**
         * Name of the parent entry, looked up in entriesByName only for entries that got no parent
         * from the culture list. Both null and a name that finds nothing make the entry its own
         * parent.
         */
        private String parentName;
        /**
         * Used as both the English and the native name of an entry created from this row. It is
         * ignored when the entry came from a platform culture.
         */
        private String encodingName;

        /**
         * Blank instance for copy.
         */
        public LocaleEncoding()
        {
        }

        /**
         * Stores the seven values unchecked.
         */
        public LocaleEncoding(int localeId, String cultureName, int codePage, int fallbackCodePage, int altCodePage, String parentName, String encodingName)
        {
            this.localeId = localeId;
            this.cultureName = cultureName;
            this.codePage = codePage;
            this.fallbackCodePage = fallbackCodePage;
            this.altCodePage = altCodePage;
            this.parentName = parentName;
            this.encodingName = encodingName;
        }

        public final int localeId()
        {
            return localeId;
        }

        public final String cultureName()
        {
            return cultureName;
        }

        public final int codePage()
        {
            return codePage;
        }

        public final int fallbackCodePage()
        {
            return fallbackCodePage;
        }

        public final int altCodePage()
        {
            return altCodePage;
        }

        public final String parentName()
        {
            return parentName;
        }

        public final String encodingName()
        {
            return encodingName;
        }

        /**
         * Copies all seven fields into dst. The three strings are shared by reference.
         */
        public void copyTo(LocaleEncoding dst)
        {
            dst.localeId = localeId;
            dst.cultureName = cultureName;
            dst.codePage = codePage;
            dst.fallbackCodePage = fallbackCodePage;
            dst.altCodePage = altCodePage;
            dst.parentName = parentName;
            dst.encodingName = encodingName;
        }

        /**
         * New independent row with equal fields.
         */
        public LocaleEncoding copy()
        {
            final LocaleEncoding copy = new LocaleEncoding();
            copyTo(copy);
            return copy;
        }

        /**
         * Delegates to copy.
         */
        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Compares the four numbers directly and the three strings through ObjectHelper.areEqual.
         */
        private boolean matches(LocaleEncoding other)
        {
            return other.localeId == localeId
                && ObjectHelper.areEqual(other.cultureName, cultureName)
                && other.codePage == codePage
                && other.fallbackCodePage == fallbackCodePage
                && other.altCodePage == altCodePage
                && ObjectHelper.areEqual(other.parentName, parentName)
                && ObjectHelper.areEqual(other.encodingName, encodingName);
        }

        /**
         * Covers the same seven fields as matches, in a different order, with wrapping int
         * arithmetic and 0 for a null string.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((encodingName == null) ? 0 : encodingName.hashCode());
            result = prime * result + localeId;
            result = prime * result + fallbackCodePage;
            result = prime * result + ((cultureName == null) ? 0 : cultureName.hashCode());
            result = prime * result + ((parentName == null) ? 0 : parentName.hashCode());
            result = prime * result + altCodePage;
            result = prime * result + codePage;
            return result;
        }

        /**
         * Same contract as the other rows: null is false (an AssertionError with assertions on),
         * identity is true, and other types are false.
         */
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            if (ObjectHelper.isSameReference(null, obj))
                return false;
            if (ObjectHelper.isSameReference(this, obj))
                return true;
            if (!(obj instanceof LocaleEncoding))
                return false;
            return matches((LocaleEncoding) obj);
        }

        /**
         * Goes through clone and copy.
         */
        @Override
        public Object Clone()
        {
            return clone();
        }

        /**
         * dst must be a LocaleEncoding, or the cast throws ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            copyTo((LocaleEncoding) dst);
        }
    }

    /**
     * Row of dosCodePages: a code page and the culture name whose entry becomes that code page's
     * culture. These rows are applied after every other culture link, so they override it.
     */
    private static class DosCodePage extends Struct
    {
        /**
         * Code page whose encoding entry receives the culture. If it is not registered, the row is
         * skipped.
         */
        private int codePage;
        /**
         * Culture name looked up in entriesByName. If it is not registered, the row is skipped.
         */
        private String name;

        /**
         * Blank instance for copy.
         */
        public DosCodePage()
        {
        }

        /**
         * Stores both values unchanged.
         */
        public DosCodePage(int codePage, String name)
        {
            this.codePage = codePage;
            this.name = name;
        }

        public final int codePage()
        {
            return codePage;
        }

        public final String name()
        {
            return name;
        }

        /**
         * Copies both fields into dst, sharing the name string.
         */
        public void copyTo(DosCodePage dst)
        {
            dst.codePage = codePage;
            dst.name = name;
        }

        /**
         * New independent row with equal fields.
         */
        public DosCodePage copy()
        {
            final DosCodePage copy = new DosCodePage();
            copyTo(copy);
            return copy;
        }

        /**
         * Delegates to copy.
         */
        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Equal when the code pages match and the names match under ObjectHelper.areEqual.
         */
        private boolean matches(DosCodePage other)
        {
            return other.codePage == codePage
                && ObjectHelper.areEqual(other.name, name);
        }

        /**
         * Worked example with code page 37 and a null name: 31*1+37 = 68, then 31*68+0 = 2108.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + codePage;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        /**
         * Null is false (an AssertionError with assertions on), identity is true, and
         * non-DosCodePage objects are false.
         */
        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            if (ObjectHelper.isSameReference(null, obj))
                return false;
            if (ObjectHelper.isSameReference(this, obj))
                return true;
            if (!(obj instanceof DosCodePage))
                return false;
            return matches((DosCodePage) obj);
        }

        /**
         * Goes through clone and copy.
         */
        @Override
        public Object Clone()
        {
            return clone();
        }

        /**
         * dst must be a DosCodePage, or the cast throws ClassCastException.
         */
        @Override
        public void CloneTo(Object dst)
        {
            copyTo((DosCodePage) dst);
        }
    }

    /**
     * Result of buildTables: dictionaries that resolve culture entries and encoding entries by
     * number or by name, plus the default entry and its code page ranking. It has no methods, and
     * buildTables assigns every field before returning it.
     */
    static class EncodingRegistry
    {
        /**
         * Entry found through the current culture, then the current UI culture, then LCID 1033,
         * unless a culture name was passed to buildTables. This is the entry that receives
         * setTables.
         */
        CultureData defaultEntry;
        /**
         * Ranking from orderCodePages for defaultEntry with no preferred list.
         */
        int[] codePageOrder;
        /**
         * The culture entry with LCID 127, or null when the platform lists no such culture.
         */
        CultureData asciiEntry;
        /**
         * Encoding entries by code page. The first descriptor or codePages row to register a
         * number keeps it.
         */
        Dictionary<Integer, com.aspose.email.CodePageInfo> infosByCodePage = new Dictionary<>(INTEGER_COMPARER);
        /**
         * Culture entries keyed by LCID, and by the numeric codePage of a codePages row when that
         * lookup misses. Despite the name, the keys are mostly LCIDs.
         */
        Dictionary<Integer, CultureData> entriesByCodePage = new Dictionary<>(INTEGER_COMPARER);
        /**
         * Encoding entries by name: descriptor names and codePages names first, then names from
         * customCodePages added or redirected.
         */
        Dictionary<String, com.aspose.email.CodePageInfo> infosByName = new Dictionary<>(StringComparers.getDefault());
        /**
         * Culture entries by culture name. The first entry registered under a name keeps it, and
         * later entries with the same name are skipped.
         */
        Dictionary<String, CultureData> entriesByName = new Dictionary<>(StringComparers.getDefault());
    }

    /**
     * Built during class initialization with no culture-name override, so the default entry
     * reflects the current culture settings at that moment. Since it is built once, later changes
     * to those settings are not seen.
     */
    static EncodingRegistry tables = buildTables(null);

    /**
     * Comparer named by the two Integer-keyed dictionaries of EncodingRegistry.
     */
    private static final IntegerComparer INTEGER_COMPARER = new IntegerComparer();

    /**
     * Equality and hashing for boxed Integer keys. Equality goes through ObjectHelper.areEqual,
     * and the hash is the int value itself.
     */
    private static class IntegerComparer extends EqualityComparerBase
    {
        /**
         * Typed equality used by equalsT.
         */
        public boolean equal(Integer obj0, Integer obj1)
        {
            return ObjectHelper.areEqual(obj0, obj1);
        }

        /**
         * Unboxes, so a null key throws NullPointerException. For key 1252 the hash is 1252.
         */
        public int hash(Integer obj)
        {
            return (int) obj;
        }

        /**
         * Adapter for the untyped EqualityComparerBase call. An argument that is not an Integer
         * fails the cast with ClassCastException.
         */
        @Override
        public boolean equalsT(Object x0, Object x1)
        {
            return equal((Integer) x0, (Integer) x1);
        }

        /**
         * Adapter for the untyped hash call, with the same cast rule.
         */
        @Override
        public int hashCodeT(Object x0)
        {
            return hash((Integer) x0);
        }
    }

    // Order: ASCII, the culture's single-byte encodings, compatible then other single-byte
    // candidates, the culture's double-byte encodings, compatible double-byte candidates, the rest.
    static int[] orderCodePages(CultureData entry, int[] preferredEncoding)
    {
        // Sized to PreferredCodePages.entries.length. count marks how many slots are filled, and
        // contains looks only at those, so each code page lands at most once. Callers must pass an
        // entry whose MIME, body and Windows encodings are all non-null, since each is
        // dereferenced below.
        int[] codePageOrder = new int[PreferredCodePages.entries.length];
        int count = 0;

        // 20127 takes slot 0 in every result, ahead of the culture's own encodings.
        codePageOrder[count++] = 20127;

        // Each of the culture's MIME, body and Windows encodings is taken here only if it is
        // flagged preferred, is single-byte by isDbcs, and is new. Example: MIME 28591, body 1252
        // and Windows 1252, all preferred, give 20127, 28591, 1252; the Windows page is skipped as
        // a duplicate.
        if (entry.getMimeEncoding().isPreferred() && !isDbcs(entry.getMimeEncoding().getCodePage()) && !contains(entry.getMimeEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getMimeEncoding().getCodePage();
        if (entry.getBodyEncoding().isPreferred() && !isDbcs(entry.getBodyEncoding().getCodePage()) && !contains(entry.getBodyEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getBodyEncoding().getCodePage();
        if (entry.getWindowsEncoding().isPreferred() && !isDbcs(entry.getWindowsEncoding().getCodePage()) && !contains(entry.getWindowsEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getWindowsEncoding().getCodePage();
        // First pass over the candidates: single-byte pages that isCompatible accepts against the
        // culture's Windows code page. With Windows 1252, the pages 28591 and 28605 pass here when
        // listed, and the others wait for the next pass.
        if (preferredEncoding != null)
        {
            for (int i = 0; i < preferredEncoding.length; i++)
            {
                if (!isDbcs(preferredEncoding[i]) && !contains(preferredEncoding[i], codePageOrder, count) && isCompatible(preferredEncoding[i], entry.getWindowsEncoding().getCodePage()))
                    codePageOrder[count++] = preferredEncoding[i];
            }
        }
        else
        {
            // Only the low 16 bits of a PreferredCodePages value are used as the code page. A
            // value of 0x000104E4 masks to 0x04E4, which is 1252.
            for (int i = 0; i < PreferredCodePages.entries.length; i++)
            {
                if (!isDbcs(PreferredCodePages.entries[i].codePage & 0xFFFF) && !contains(PreferredCodePages.entries[i].codePage & 0xFFFF, codePageOrder, count) && isCompatible(PreferredCodePages.entries[i].codePage & 0xFFFF, entry.getWindowsEncoding().getCodePage()))
                    codePageOrder[count++] = PreferredCodePages.entries[i].codePage & 0xFFFF;
            }
        }
        // Second pass: the remaining single-byte candidates, in list order, regardless of
        // compatibility.
        if (preferredEncoding != null)
        {
            for (int i = 0; i < preferredEncoding.length; i++)
            {
                if (!isDbcs(preferredEncoding[i]) && !contains(preferredEncoding[i], codePageOrder, count))
                    codePageOrder[count++] = preferredEncoding[i];
            }
        }
        else
        {
            for (int i = 0; i < PreferredCodePages.entries.length; i++)
            {
                if (!isDbcs(PreferredCodePages.entries[i].codePage & 0xFFFF) && !contains(PreferredCodePages.entries[i].codePage & 0xFFFF, codePageOrder, count))
                    codePageOrder[count++] = PreferredCodePages.entries[i].codePage & 0xFFFF;
            }
        }
        // The culture's own double-byte pages come next, in the same MIME, body, Windows order and
        // under the same preferred-flag rule.
        if (entry.getMimeEncoding().isPreferred() && isDbcs(entry.getMimeEncoding().getCodePage()) && !contains(entry.getMimeEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getMimeEncoding().getCodePage();
        if (entry.getBodyEncoding().isPreferred() && isDbcs(entry.getBodyEncoding().getCodePage()) && !contains(entry.getBodyEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getBodyEncoding().getCodePage();
        if (entry.getWindowsEncoding().isPreferred() && isDbcs(entry.getWindowsEncoding().getCodePage()) && !contains(entry.getWindowsEncoding().getCodePage(), codePageOrder, count))
            codePageOrder[count++] = entry.getWindowsEncoding().getCodePage();
        // Double-byte candidates compatible with the Windows code page. With Windows 932, the
        // pages 50220 and 51932 qualify here when listed.
        if (preferredEncoding != null)
        {
            for (int i = 0; i < preferredEncoding.length; i++)
            {
                if (isDbcs(preferredEncoding[i]) && !contains(preferredEncoding[i], codePageOrder, count) && isCompatible(preferredEncoding[i], entry.getWindowsEncoding().getCodePage()))
                    codePageOrder[count++] = preferredEncoding[i];
            }
        }
        else
        {
            for (int i = 0; i < PreferredCodePages.entries.length; i++)
            {
                if (isDbcs(PreferredCodePages.entries[i].codePage & 0xFFFF) && !contains(PreferredCodePages.entries[i].codePage & 0xFFFF, codePageOrder, count) && isCompatible(PreferredCodePages.entries[i].codePage & 0xFFFF, entry.getWindowsEncoding().getCodePage()))
                    codePageOrder[count++] = PreferredCodePages.entries[i].codePage & 0xFFFF;
            }
        }
        // Final pass: every candidate not yet placed, double-byte or not, so each listed candidate
        // appears exactly once.
        if (preferredEncoding != null)
        {
            for (int i = 0; i < preferredEncoding.length; i++)
            {
                if (!contains(preferredEncoding[i], codePageOrder, count))
                    codePageOrder[count++] = preferredEncoding[i];
            }
        }
        else
        {
            for (int i = 0; i < PreferredCodePages.entries.length; i++)
            {
                if (!contains(PreferredCodePages.entries[i].codePage & 0xFFFF, codePageOrder, count))
                    codePageOrder[count++] = PreferredCodePages.entries[i].codePage & 0xFFFF;
            }
        }

        // Without a preferred list, the new array is the result. Any slots the passes left
        // unfilled keep the value 0.
        if (preferredEncoding == null)
            return codePageOrder;

        // Hand back the caller's array when the order is unchanged
        for (int i = 0; i < preferredEncoding.length; ++i)
        {
            // Compares only the first preferredEncoding.length slots, and the first mismatch
            // returns the new array. Example: a caller list {20127, 1252} against a ranking
            // {20127, 28591, ...} differs at slot 1.
            if (codePageOrder[i] != preferredEncoding[i])
                return codePageOrder;
        }

        return preferredEncoding;
    }

    /**
     * Linear scan of the first count slots only. Slots at or beyond count are ignored whatever
     * they hold.
     */
    private static boolean contains(int codePage, int[] order, int count)
    {
        for (int i = 0; i < count; i++)
        {
            if (order[i] == codePage)
                return true;
        }
        return false;
    }

    /**
     * Fixed set of code pages that the ranking treats as double-byte. Any other number, including
     * an unknown one, counts as single-byte.
     */
    private static boolean isDbcs(int codePage)
    {
        switch (codePage)
        {
            case 932:
            case 936:
            case 949:
            case 950:
            case 50220:
            case 50225:
            case 51932:
            case 51949:
            case 52936:
                return true;
        }
        return false;
    }

    /**
     * Asymmetric check: reference is the culture's Windows code page, and only it selects the
     * accepted partners. isCompatible(28592, 1250) is true, but isCompatible(1250, 28592) is false
     * because 28592 is not a case. Equal numbers always match, and a reference without a case
     * accepts nothing else.
     */
    private static boolean isCompatible(int codePage, int reference)
    {
        if (reference == codePage)
            return true;
        switch (reference)
        {
            case 1250:
                return codePage == 28592;
            case 1251:
                return codePage == 28595 || codePage == 20866 || codePage == 21866;
            case 1252:
                return codePage == 28591 || codePage == 28605;
            case 1253:
                return codePage == 28597;
            case 1254:
                return codePage == 28599;
            case 1255:
                return codePage == 38598;
            case 1256:
                return codePage == 28596;
            case 1257:
                return codePage == 28594;
            case 932:
                return codePage == 50220 || codePage == 51932;
            case 949:
                return codePage == 50225 || codePage == 51949;
            case 936:
                return codePage == 52936;
        }
        return false;
    }

    /**
     * Assembles the registry. A non-null defaultCultureName picks the default entry by name after
     * the current-culture choice; the static initializer passes null. Step order matters: culture
     * entries must exist before parents are linked, encoding entries before they are attached, and
     * the codePages back-links before the gap-filling loops read info.getCulture().
     */
    private static EncodingRegistry buildTables(String defaultCultureName)
    {
        // Loops reuse these as seeds for the one-element out arrays of tryGetValue. Each loop
        // reads the result only after a hit, or reassigns it.
        CultureData entry = null;
        com.aspose.email.CodePageInfo info = null;
        // Fifteen rows, one per code page id. Each row makes sure that id has an encoding entry
        // and a culture entry, and gives that culture entry its MIME and body encodings. The ids
        // also form the set of code pages allowed when a culture or encoding has to be mapped to
        // one; anything else becomes 1200.
        final CodePageInfo[] codePages = new CodePageInfo[]
        {
            new CodePageInfo(1200, ResourceStringDecoder.decode(new byte[] {}), 0, null, 65001, 65001,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1250, ResourceStringDecoder.decode(new byte[] {}), 0, null, 28592, 1250,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1251, ResourceStringDecoder.decode(new byte[] {}), 0, null, 20866, 1251,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1252, ResourceStringDecoder.decode(new byte[] {}), 0, null, 28591, 1252,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1253, ResourceStringDecoder.decode(new byte[] {}), 8, "", 28597, 1253, null),
            new CodePageInfo(1254, ResourceStringDecoder.decode(new byte[] {}), 0, null, 28599, 1254,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1255, ResourceStringDecoder.decode(new byte[] {}), 13, "", 1255, 1255, null),
            new CodePageInfo(1256, ResourceStringDecoder.decode(new byte[] {}), 0, null, 1256, 1256,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1257, ResourceStringDecoder.decode(new byte[] {}), 0, null, 1257, 1257,
                    ResourceStringDecoder.decode(new byte[] {})),
            new CodePageInfo(1258, ResourceStringDecoder.decode(new byte[] {}), 42, "", 1258, 1258, null),
            new CodePageInfo(874, ResourceStringDecoder.decode(new byte[] {}), 30, "", 874, 874, null),
            new CodePageInfo(932, ResourceStringDecoder.decode(new byte[] {}), 17, "", 50220, 932, null),
            new CodePageInfo(936, ResourceStringDecoder.decode(new byte[] {}), 4,
                    ResourceStringDecoder.decode(new byte[] {}), 936, 936, null),
            new CodePageInfo(949, ResourceStringDecoder.decode(new byte[] {}), 18, "", 949, 949, null),
            new CodePageInfo(950, ResourceStringDecoder.decode(new byte[] {}), 31748,
                    ResourceStringDecoder.decode(new byte[] {}), 950, 950, null)
        };

        // Code page and culture name pairs. They are applied after every other culture link and
        // override the culture of an encoding entry, but only when both the code page and the name
        // are registered.
        final DosCodePage[] dosCodePages = new DosCodePage[]
        {
            new DosCodePage(37, ""),
            new DosCodePage(437, ""),
            new DosCodePage(860, ""),
            new DosCodePage(861, ""),
            new DosCodePage(863, ResourceStringDecoder.decode(new byte[] {})),
            new DosCodePage(1141, ""),
            new DosCodePage(1144, ""),
            new DosCodePage(1145, ""),
            new DosCodePage(1146, ResourceStringDecoder.decode(new byte[] {})),
            new DosCodePage(1147, ""),
            new DosCodePage(1149, ""),
            new DosCodePage(10010, ""),
            new DosCodePage(10017, ""),
            new DosCodePage(10079, ""),
            new DosCodePage(10082, ""),
            new DosCodePage(20106, ""),
            new DosCodePage(20107, ""),
            new DosCodePage(20108, ""),
            new DosCodePage(20127, ""),
            new DosCodePage(20273, ""),
            new DosCodePage(20280, ""),
            new DosCodePage(20284, ""),
            new DosCodePage(20285, ResourceStringDecoder.decode(new byte[] {})),
            new DosCodePage(20297, ""),
            new DosCodePage(20866, ""),
            new DosCodePage(20871, ""),
            new DosCodePage(20880, ""),
            new DosCodePage(21866, ""),
            new DosCodePage(57003, ResourceStringDecoder.decode(new byte[] {})),
            new DosCodePage(57004, ""),
            new DosCodePage(57005, ""),
            new DosCodePage(57008, ""),
            new DosCodePage(57009, ResourceStringDecoder.decode(new byte[] {})),
            new DosCodePage(57010, ""),
            new DosCodePage(57011, "")
        };

        // Culture name to MIME and body code page overrides. They are applied after the codePages
        // rows, so a culture named here keeps these values unless a later gap-filling loop
        // replaces them.
        final CodePageMapping[] aliases = new CodePageMapping[]
        {
            new CodePageMapping("", 28605, 28605),
            new CodePageMapping("", 28603, 28603),
            new CodePageMapping("", 28603, 28603),
            new CodePageMapping("", 21866, 1251),
            new CodePageMapping(ResourceStringDecoder.decode(new byte[] {}), 1251, 1251),
            new CodePageMapping("", 1251, 1251),
            new CodePageMapping("", 1251, 1251),
            new CodePageMapping("", 1251, 1251),
            new CodePageMapping("", 1251, 1251),
            new CodePageMapping(ResourceStringDecoder.decode(new byte[] {}), 1251, 1251),
            new CodePageMapping(ResourceStringDecoder.decode(new byte[] {}), 1251, 1251),
            new CodePageMapping("", 1251, 1251),
            new CodePageMapping("kk", 1251, 1251),
            new CodePageMapping("tt", 1251, 1251),
            new CodePageMapping(ResourceStringDecoder.decode(new byte[] {}), 1251, 1251),
            new CodePageMapping("", 65001, 65001)
        };

        // Encoding names mapped to code pages, with many names sharing a code page. A name is
        // added only when its code page has an entry, and a name already bound to another code
        // page is redirected. For a repeated name, the last row whose code page is registered
        // therefore decides.
        final CodePageAlias[] customCodePages = new CodePageAlias[]
        {
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50221),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50222),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 437),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 708),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 858),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20924),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1140),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1141),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1142),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1143),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1144),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1145),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1146),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1147),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1148),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1149),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 858),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20924),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1140),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1141),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1142),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1143),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1144),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1145),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1146),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1147),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1148),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1149),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 21025),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1026),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1256),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20273),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20278),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20280),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20284),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20285),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20290),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20297),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20420),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20423),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20424),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 437),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 500),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50227),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50229),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 850),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 852),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 855),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 857),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 858),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 860),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 861),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 862),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 863),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 864),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 865),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 869),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 870),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20871),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 875),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20880),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20905),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50930),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50933),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50935),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50937),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50939),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1026),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20273),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20277),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20278),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20280),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20284),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20285),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20290),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20297),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20420),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20423),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20424),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 500),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 870),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20871),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20880),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20905),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20838),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50221),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50225),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28605),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 38598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 437),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20106),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 720),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 862),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 874),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20420),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 500),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 500),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20277),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20284),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20278),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20297),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20285),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20423),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20424),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20871),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20280),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20277),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 870),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20278),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20905),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 870),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20880),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1141),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1142),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1145),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1143),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1147),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1146),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1148),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1149),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1144),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20290),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20924),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1142),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1143),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1140),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 54936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20106),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 38598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 52936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20838),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 858),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20924),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1047),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1140),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1141),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1142),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1143),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1144),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1145),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1146),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1147),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1148),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1149),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 37),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1026),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20273),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20277),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20278),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20280),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20284),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20285),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20290),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20297),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20420),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20423),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20424),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 437),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 500),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 737),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 775),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 850),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 852),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 855),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 857),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 860),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 861),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 862),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 863),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 864),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 865),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 869),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 870),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20871),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20880),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20905),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20105),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1200),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50220),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50220),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50220),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50221),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50222),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50225),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50225),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50225),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 874),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28603),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28605),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 38598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 38598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28605),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28595),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28596),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28597),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1361),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 21866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 21866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20866),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 949),
            new CodePageAlias("", 28591),
            new CodePageAlias("", 28592),
            new CodePageAlias("", 28593),
            new CodePageAlias("", 28594),
            new CodePageAlias("", 28599),
            new CodePageAlias("", 28605),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28591),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28592),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28593),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28594),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28599),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28605),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 38598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20108),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20108),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 858),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20107),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20107),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 874),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1200),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1200),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1201),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20127),
            new CodePageAlias("", 20127),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1200),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1201),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1200),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 12000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 12001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 12000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 28598),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1250),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1251),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1253),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1254),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1255),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1256),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1257),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1258),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 874),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20002),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1250),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1251),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20003),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20004),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20005),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20261),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20269),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20949),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 21027),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50227),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50229),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 50931),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20833),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 51932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 29001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20106),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20108),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20107),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 20105),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57006),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57003),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57002),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57010),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57008),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57009),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57007),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57011),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57004),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 57005),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10004),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10029),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10008),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10002),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10082),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10007),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10006),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10005),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10079),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10003),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10010),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10021),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10081),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 10017),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 932),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65000),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 65001),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 1252),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 950),
            new CodePageAlias(ResourceStringDecoder.decode(new byte[] {}), 936)
        };

        // Locale rows used to create entries the platform culture list lacks and to give entries
        // without a Windows encoding one. The first block gives a parentName on each row, while
        // the second leaves it null, so those entries become their own parents unless the culture
        // list already linked them.
        final LocaleEncoding[] localeEncodings = new LocaleEncoding[]
        {
            new LocaleEncoding(1025, ResourceStringDecoder.decode(new byte[] {}), 1256, 1256, 1256, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1026, ResourceStringDecoder.decode(new byte[] {}), 1251, 1251, 1251, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1027, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1028, ResourceStringDecoder.decode(new byte[] {}), 950, 950, 950,
                    ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1029, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1030, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1031, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1032, ResourceStringDecoder.decode(new byte[] {}), 1253, 28597, 1253, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1033, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1035, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1036, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1037, ResourceStringDecoder.decode(new byte[] {}), 1255, 1255, 1255, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1038, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1039, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1040, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1041, ResourceStringDecoder.decode(new byte[] {}), 932, 50220, 932, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1042, ResourceStringDecoder.decode(new byte[] {}), 949, 949, 949, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1043, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1044, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1045, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1046, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1048, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1049, ResourceStringDecoder.decode(new byte[] {}), 1251, 20866, 1251, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1050, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1051, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1053, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1054, ResourceStringDecoder.decode(new byte[] {}), 874, 874, 874, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1055, ResourceStringDecoder.decode(new byte[] {}), 1254, 28599, 1254, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1056, ResourceStringDecoder.decode(new byte[] {}), 1256, 1256, 1256, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1057, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1058, ResourceStringDecoder.decode(new byte[] {}), 1251, 21866, 1251, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1060, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1061, ResourceStringDecoder.decode(new byte[] {}), 1257, 28605, 28605, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1062, ResourceStringDecoder.decode(new byte[] {}), 1257, 28603, 28603, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1063, ResourceStringDecoder.decode(new byte[] {}), 1257, 28603, 28603, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1065, ResourceStringDecoder.decode(new byte[] {}), 1256, 1256, 1256, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1066, ResourceStringDecoder.decode(new byte[] {}), 1258, 1258, 1258, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1069, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1081, ResourceStringDecoder.decode(new byte[] {}), 1200, 65001, 65001, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1086, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1087, ResourceStringDecoder.decode(new byte[] {}), 1251, 1251, 1251, "kk",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1110, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1124, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252,
                    ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(2052, ResourceStringDecoder.decode(new byte[] {}), 936, 936, 936,
                    ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(2070, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(2074, ResourceStringDecoder.decode(new byte[] {}), 1250, 28592, 1250, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(3076, ResourceStringDecoder.decode(new byte[] {}), 950, 950, 950,
                    ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(3082, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, "",
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(1, "", 1256, 1256, 1256, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(2, "", 1251, 1251, 1251, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(3, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(4, ResourceStringDecoder.decode(new byte[] {}), 936, 936, 936, null,
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(5, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(6, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(7, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(8, "", 1253, 28597, 1253, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(9, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(10, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(11, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(12, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(13, "", 1255, 1255, 1255, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(14, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(15, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(16, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(17, "", 932, 50220, 932, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(18, "", 949, 949, 949, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(19, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(20, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(21, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(22, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(24, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(25, "", 1251, 20866, 1251, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(26, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(27, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(29, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(30, "", 874, 874, 874, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(31, "", 1254, 28599, 1254, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(32, "", 1256, 1256, 1256, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(33, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(34, "", 1251, 21866, 1251, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(36, "", 1250, 28592, 1250, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(37, "", 1257, 28605, 28605, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(38, "", 1257, 28603, 28603, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(39, "", 1257, 28603, 28603, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(41, "", 1256, 1256, 1256, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(42, "", 1258, 1258, 1258, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(45, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(57, "", 1200, 65001, 65001, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(62, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(63, "kk", 1251, 1251, 1251, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(86, "", 1252, 28591, 1252, null, ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(100, ResourceStringDecoder.decode(new byte[] {}), 1252, 28591, 1252, null,
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(31748, ResourceStringDecoder.decode(new byte[] {}), 950, 950, 950, null,
                    ResourceStringDecoder.decode(new byte[] {})),
            new LocaleEncoding(31770, "", 1251, 1251, 1251, null, ResourceStringDecoder.decode(new byte[] {}))
        };

        // Fresh registry. Its dictionaries come from its field initializers.
        final EncodingRegistry tables = new EncodingRegistry();
        // Local default: the culture entry with LCID 127, set in the first loop and used for
        // asciiEntry, the 1200 row and the codePageOrder store at the end. It is distinct from
        // tables.defaultEntry.
        CultureData defaultEntry = null;
        // Every culture the platform knows. Three later loops reuse this array, so they all visit
        // the same set.
        final CultureHelper[] cultures = CultureHelper.getCultures(CultureTypes.ALL);

        for (final CultureHelper culture : cultures)
        {
            // The one-element array stands in for an out parameter: tryGetValue writes the found
            // value into slot 0 and returns whether it hit.
            CultureData[] entryFound = { entry };
            boolean missing = !tables.entriesByCodePage.tryGetValue(Integer.valueOf(culture.getLcid()), entryFound);
            entry = entryFound[0];
            // A new LCID gets a new entry holding the culture object and its names. A repeated
            // LCID keeps the first entry.
            if (missing)
            {
                entry = new CultureData(culture.getLcid(), culture.getName());
                tables.entriesByCodePage.addItem(Integer.valueOf(culture.getLcid()), entry);
                entry.setEnglishName(culture.getEnglishName());
                entry.setNativeName(culture.getNativeName());
                entry.setCulture(culture);

                // The culture with LCID 127 becomes the local default entry.
                if (culture.getLcid() == 127)
                    defaultEntry = entry;
            }
            // Name registration is separate from the LCID check. A culture whose LCID is already
            // taken can still add its name, pointing at the entry found for that LCID.
            if (!tables.entriesByName.containsKey(culture.getName()))
            {
                tables.entriesByName.addItem(culture.getName(), entry);
            }
        }

        // Same two registrations for the locale rows. Cultures registered above win both the LCID
        // and the name, and a row whose id matches a culture can still add a new name that points
        // at the culture's entry.
        for (final LocaleEncoding le : localeEncodings)
        {
            CultureData[] entryFound = { entry };
            boolean missing = !tables.entriesByCodePage.tryGetValue(Integer.valueOf(le.localeId()), entryFound);
            entry = entryFound[0];
            if (missing)
            {
                entry = new CultureData(le.localeId(), le.cultureName());
                tables.entriesByCodePage.addItem(Integer.valueOf(le.localeId()), entry);
                // There is no culture object here, so the entry's English and native names both
                // come from encodingName.
                entry.setEnglishName(le.encodingName());
                entry.setNativeName(le.encodingName());
            }
            if (!tables.entriesByName.containsKey(le.cultureName()))
            {
                tables.entriesByName.addItem(le.cultureName(), entry);
            }
        }

        // Null when no culture has LCID 127.
        tables.asciiEntry = defaultEntry;

        // Parent linking for platform cultures. Each of their entries ends with a parent: the
        // entry for the parent culture's LCID, or itself when there is no parent culture or its
        // LCID is not registered. Self-parenting marks a root, and later loops test entry !=
        // entry.getParent() to tell roots apart.
        for (final CultureHelper culture : cultures)
        {
            // This lookup always hits, because the first loop registered every culture's LCID.
            // Cultures that share an LCID share the entry, and the last one to run decides its
            // parent.
            entry = tables.entriesByCodePage.get_Item(culture.getLcid());

            if (culture.getParent() != null)
            {
                CultureData[] parentFound = { null };
                boolean hasParent = tables.entriesByCodePage.tryGetValue(culture.getParent().getLcid(), parentFound);
                CultureData parent = parentFound[0];
                if (hasParent)
                    entry.setParent(parent);
                else
                    entry.setParent(entry);
            }
            else
            {
                entry.setParent(entry);
            }
        }

        // Locale rows only complete entries still without a parent, which are those created from
        // these rows. Entries shared with a platform culture keep the parent chosen above.
        for (final LocaleEncoding le : localeEncodings)
        {
            entry = tables.entriesByCodePage.get_Item(le.localeId());

            if (entry.getParent() == null)
            {
                // Parents are found by name in entriesByName. A null parentName and a name with no
                // entry both make the entry its own parent.
                if (le.parentName() != null)
                {
                    CultureData[] parentFound = { null };
                    boolean hasParent = tables.entriesByName.tryGetValue(le.parentName(), parentFound);
                    CultureData parent = parentFound[0];
                    if (hasParent)
                    {
                        entry.setParent(parent);
                    }
                    else
                    {
                        entry.setParent(entry);
                    }
                }
                else
                {
                    entry.setParent(entry);
                }
            }
        }

        // Registers an encoding entry for each descriptor code page. The entry is named by the
        // descriptor's display name and uses the descriptor's name as its web name.
        final EncodingDescriptor[] all = CodePages.getEncodingDescriptors();
        for (final EncodingDescriptor descriptor : all)
        {
            com.aspose.email.CodePageInfo[] infoFound = { info };
            boolean missing = !tables.infosByCodePage.tryGetValue(Integer.valueOf(descriptor.getCodePage()), infoFound);
            info = infoFound[0];
            if (missing)
            {
                info = new com.aspose.email.CodePageInfo(descriptor.getCodePage(), descriptor.getDisplayName());
                info.setWebName(descriptor.getName());

                // The entry is preferred when its code page matches the low 16 bits of any
                // PreferredCodePages value. The loop stops at the first match.
                for (int i = 0; i < PreferredCodePages.entries.length; i++)
                    if ((PreferredCodePages.entries[i].codePage & 0xFFFF) == descriptor.getCodePage())
                    {
                        info.setPreferred(true);
                        break;
                    }

                tables.infosByCodePage.addItem(Integer.valueOf(descriptor.getCodePage()), info);
            }

            // Name registration runs even when the code page already existed. A second descriptor
            // for the same code page therefore adds its name pointing at the first descriptor's
            // entry.
            if (!tables.infosByName.containsKey(descriptor.getName()))
                tables.infosByName.addItem(descriptor.getName(), info);
        }

        // Applies the codePages rows: finds or creates the culture entry, ensures an encoding
        // entry for id, and links the two both ways.
        for (final CodePageInfo c : codePages)
        {
            // A row with codePage 0 gets no dictionary entry of its own.
            if (c.codePage() == 0)
            {
                // For id 1200, the LCID-127 entry is reused when it exists, and its English name
                // is replaced by the row's description. Other zero rows, and 1200 when there is no
                // such culture, get a detached entry parented to that culture (or to null),
                // reachable only through the encoding's culture link set below.
                if (c.id() == 1200 && defaultEntry != null)
                    entry = defaultEntry;
                else
                {
                    entry = new CultureData(0, null);
                    entry.setParent(defaultEntry);
                }
                entry.setEnglishName(c.description());
            }
            else
            {
                // Looks up by codePage, and only on a miss by displayName, since && stops after
                // the first hit. A new entry is made, and stored under both keys, only when both
                // lookups miss.
                CultureData[] entryFound = { entry };
                boolean missing = !tables.entriesByCodePage.tryGetValue(Integer.valueOf(c.codePage()), entryFound)
                        && !tables.entriesByName.tryGetValue(c.displayName(), entryFound);
                entry = entryFound[0];
                if (missing)
                {
                    entry = new CultureData(c.codePage(), c.displayName());
                    tables.entriesByCodePage.addItem(Integer.valueOf(c.codePage()), entry);
                    tables.entriesByName.addItem(c.displayName(), entry);
                }
            }
            // An id with no descriptor gets a new encoding entry, registered under its name and
            // code page.
            com.aspose.email.CodePageInfo[] infoFound = { info };
            boolean missing = !tables.infosByCodePage.tryGetValue(Integer.valueOf(c.id()), infoFound);
            com.aspose.email.CodePageInfo encoding = infoFound[0];
            if (missing)
            {
                // Named and web-named by the row's name and always flagged preferred, unlike
                // descriptor entries, which are preferred only when listed in PreferredCodePages.
                encoding = new com.aspose.email.CodePageInfo(c.id(), c.name());
                encoding.setWebName(c.name());
                encoding.setPreferred(true);
                tables.infosByName.addItem(encoding.getName(), encoding);
                tables.infosByCodePage.addItem(Integer.valueOf(encoding.getCodePage()), encoding);
            }
            // Runs for new and existing entries alike, before the entry is attached to the
            // culture.
            encoding.tryLoadEncoding();
            entry.setWindowsEncoding(encoding);
            // The gap-filling loops read this back-link through info.getCulture(). Every codePages
            // id gets one here, so those reads find a culture entry.
            encoding.setCulture(entry);

            infoFound[0] = encoding;
            // The MIME encoding falls back to the id's own entry, which the steps above guarantee
            // exists. Example: the 1255 row names 1255 for both ANSI and OEM, so the Windows, MIME
            // and body encodings of its entry are the same object.
            boolean missingAnsi = !tables.infosByCodePage.tryGetValue(Integer.valueOf(c.ansiCodePage()), infoFound);
            com.aspose.email.CodePageInfo mimeEncoding = infoFound[0];
            if (missingAnsi)
                mimeEncoding = tables.infosByCodePage.get_Item(c.id());
            entry.setMimeEncoding(mimeEncoding);

            // Same lookup and fallback for the body encoding. Example: the 1250 row gives MIME
            // 28592 when that page is registered, and body 1250.
            infoFound[0] = mimeEncoding;
            boolean missingOem = !tables.infosByCodePage.tryGetValue(Integer.valueOf(c.oemCodePage()), infoFound);
            info = infoFound[0];
            if (missingOem)
                info = tables.infosByCodePage.get_Item(c.id());
            entry.setBodyEncoding(info);
        }

        // Applies customCodePages to infosByName only. infosByCodePage is left unchanged, so these
        // rows add or redirect name lookups but create no encoding entry.
        for (final CodePageAlias a : customCodePages)
        {
            com.aspose.email.CodePageInfo[] infoFound = { info };
            boolean missing = !tables.infosByName.tryGetValue(a.name(), infoFound);
            com.aspose.email.CodePageInfo existing = infoFound[0];
            // A new name is added only when its code page already has an encoding entry; otherwise
            // the row is skipped.
            if (missing)
            {
                infoFound[0] = existing;
                boolean known = tables.infosByCodePage.tryGetValue(a.codePage(), infoFound);
                info = infoFound[0];
                if (known)
                    tables.infosByName.addItem(a.name(), info);
            }
            else
            {
                // A known name is redirected when it points at another code page and the row's
                // code page is registered. A row that agrees with the current binding changes
                // nothing.
                infoFound[0] = existing;
                boolean replace = infoFound[0].getCodePage() != a.codePage()
                        && tables.infosByCodePage.tryGetValue(Integer.valueOf(a.codePage()), infoFound);
                info = infoFound[0];
                if (replace)
                    tables.infosByName.set_Item(a.name(), info);
            }
        }

        // Aliases override the MIME and body encodings of the named culture entries whenever those
        // code pages are registered; names with no entry are skipped. The Windows encoding is left
        // alone, so the gap-filling loops below still visit these entries if they had none.
        for (final CodePageMapping a : aliases)
        {
            CultureData[] entryFound = { entry };
            boolean known = tables.entriesByName.tryGetValue(a.name(), entryFound);
            entry = entryFound[0];
            if (known)
            {
                com.aspose.email.CodePageInfo[] infoFound = { info };
                boolean hasMime = tables.infosByCodePage.tryGetValue(a.codePage(), infoFound);
                com.aspose.email.CodePageInfo mimeEncoding = infoFound[0];
                if (hasMime)
                    entry.setMimeEncoding(mimeEncoding);
                infoFound[0] = mimeEncoding;
                boolean hasBody = tables.infosByCodePage.tryGetValue(a.fallbackCodePage(), infoFound);
                info = infoFound[0];
                if (hasBody)
                    entry.setBodyEncoding(info);
            }
        }

        // Gives each platform culture entry that still lacks a Windows encoding one taken from its
        // ANSI code page, then fills its MIME and body encodings.
        for (final CultureHelper culture : cultures)
        {
            entry = tables.entriesByCodePage.get_Item(culture.getLcid());
            if (entry.getWindowsEncoding() == null)
            {
                int codePage = culture.getTextInfo().getAnsiCodePage();
                // Only ANSI pages above 500 that are ids in codePages are kept, and any other
                // becomes 1200. Examples: 0 becomes 1200, 1251 stays 1251, and 20127 becomes 1200
                // because no row has that id.
                if (codePage > 500)
                {
                    boolean supported = false;
                    for (final CodePageInfo c : codePages)
                    {
                        if (codePage == c.id())
                        {
                            supported = true;
                            break;
                        }
                    }
                    if (!supported)
                        codePage = 1200;
                }
                else
                {
                    codePage = 1200;
                }
                // This lookup always hits: 1200 and every accepted id were registered by the
                // codePages loop.
                info = tables.infosByCodePage.get_Item(codePage);
                entry.setWindowsEncoding(info);
                // A child whose Windows encoding equals its parent's takes the parent's MIME and
                // body encodings outright, replacing any values set by the aliases. A root, being
                // its own parent, skips this.
                if (entry != entry.getParent() && entry.getWindowsEncoding() == entry.getParent().getWindowsEncoding())
                {
                    entry.setMimeEncoding(entry.getParent().getMimeEncoding());
                    entry.setBodyEncoding(entry.getParent().getBodyEncoding());
                }
                // Remaining gaps are filled from the culture entry linked to the chosen encoding
                // in the codePages loop.
                if (entry.getMimeEncoding() == null)
                    entry.setMimeEncoding(info.getCulture().getMimeEncoding());
                if (entry.getBodyEncoding() == null)
                    entry.setBodyEncoding(info.getCulture().getBodyEncoding());
            }
        }

        // Same gap filling for the locale rows, using the row's own code pages instead of the ANSI
        // code page.
        for (final LocaleEncoding c : localeEncodings)
        {
            entry = tables.entriesByCodePage.get_Item(c.localeId());

            if (entry.getWindowsEncoding() == null)
            {
                // The row's codePage is used as is, with no narrowing to codePages ids. Each value
                // in the table is such an id, so get_Item finds it.
                final int codePage = c.codePage();
                info = tables.infosByCodePage.get_Item(codePage);

                entry.setWindowsEncoding(info);
                com.aspose.email.CodePageInfo[] infoFound = { null };
                // MIME and body come from fallbackCodePage and altCodePage when registered.
                // Example: row 1049 gives Windows 1251, MIME 20866 and body 1251.
                boolean hasMime = tables.infosByCodePage.tryGetValue(c.fallbackCodePage(), infoFound);
                com.aspose.email.CodePageInfo mimeEncoding = infoFound[0];
                if (hasMime)
                    entry.setMimeEncoding(mimeEncoding);
                infoFound[0] = mimeEncoding;
                boolean hasBody = tables.infosByCodePage.tryGetValue(c.altCodePage(), infoFound);
                com.aspose.email.CodePageInfo bodyEncoding = infoFound[0];
                if (hasBody)
                    entry.setBodyEncoding(bodyEncoding);
                // Unlike the culture loop above, the parent's encodings here fill only slots still
                // null, so values from this row take precedence.
                if (entry != entry.getParent() && entry.getWindowsEncoding() == entry.getParent().getWindowsEncoding())
                {
                    if (entry.getMimeEncoding() == null)
                        entry.setMimeEncoding(entry.getParent().getMimeEncoding());
                    if (entry.getBodyEncoding() == null)
                        entry.setBodyEncoding(entry.getParent().getBodyEncoding());
                }
                // info.getCulture() is set because each codePage in the table is the id of a
                // codePages row.
                if (entry.getMimeEncoding() == null)
                    entry.setMimeEncoding(info.getCulture().getMimeEncoding());
                if (entry.getBodyEncoding() == null)
                    entry.setBodyEncoding(info.getCulture().getBodyEncoding());
            }
        }

        // Links each descriptor's encoding entry that still has no culture to the culture entry of
        // a codePages id.
        for (final EncodingDescriptor ccp : all)
        {
            info = tables.infosByCodePage.get_Item(ccp.getCodePage());
            if (info.getCulture() == null)
            {
                // Starts at 1200 and keeps it when the encoding cannot be loaded. A loaded
                // encoding's code page is kept only when it is a codePages id. Example: 1251 maps
                // to the 1251 row's culture, while a page outside the ids, such as 437, falls back
                // to 1200.
                int codePage = 1200;
                com.aspose.email.internal.text.CodePage[] layoutFound = { null };
                boolean hasLayout = info.tryGetEncoding(layoutFound);
                TextEncoding layout = layoutFound[0];
                if (hasLayout)
                {
                    codePage = CodePages.getCodePage(layout);
                    boolean supported = false;
                    for (final CodePageInfo c : codePages)
                    {
                        if (codePage == c.id())
                        {
                            supported = true;
                            break;
                        }
                    }
                    if (!supported)
                        codePage = 1200;
                }
                // The 1200 row and each id had their culture set in the codePages loop, so this
                // read finds one.
                info.setCulture(tables.infosByCodePage.get_Item(Integer.valueOf(codePage)).getCulture());
            }
        }

        // Runs after every other link, so these pairs override the culture of the named encodings.
        // Both lookups must hit, and && skips the name lookup when the code page is unknown.
        for (final DosCodePage a : dosCodePages)
        {
            com.aspose.email.CodePageInfo[] infoFound = { info };
            CultureData[] entryFound = { entry };
            boolean matched = tables.infosByCodePage.tryGetValue(Integer.valueOf(a.codePage()), infoFound)
                    && tables.entriesByName.tryGetValue(a.name(), entryFound);
            info = infoFound[0];
            entry = entryFound[0];
            if (matched)
                info.setCulture(entry);
        }

        // The default entry comes from the current culture's LCID, then from the current UI
        // culture's; the UI lookup runs only when the first misses.
        CultureData[] defaultFound = { tables.defaultEntry };
        boolean missingDefault = !tables.entriesByCodePage.tryGetValue(Integer.valueOf(CultureHelper.getCurrentCulture().getLcid()), defaultFound)
                && !tables.entriesByCodePage.tryGetValue(Integer.valueOf(CultureHelper.getCurrentUiCulture().getLcid()), defaultFound);
        tables.defaultEntry = defaultFound[0];
        // LCID 1033 is the last resort and is read with get_Item, so it must be registered.
        if (missingDefault)
            tables.defaultEntry = tables.entriesByCodePage.get_Item(1033);

        // An explicit name overrides the choice above. It is read with get_Item, so the name must
        // be registered.
        if (defaultCultureName != null)
            tables.defaultEntry = tables.entriesByName.get_Item(defaultCultureName);

        // Ranking with no preferred list, so the candidates come from PreferredCodePages.
        tables.codePageOrder = orderCodePages(tables.defaultEntry, null);

        // The ranking is stored on the LCID-127 entry held in the local defaultEntry, while the
        // registry is attached to tables.defaultEntry. The two can be different entries.
        defaultEntry.setCodePageOrder(tables.codePageOrder);
        // Back-link, so the chosen default entry can reach the whole registry.
        tables.defaultEntry.setTables(tables);

        // By this point every field of the registry has been assigned, so callers can use it as
        // soon as the static initializer stores it.
        return tables;
    }
}

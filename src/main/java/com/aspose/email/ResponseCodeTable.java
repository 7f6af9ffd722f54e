/*
 * Holds a fixed table of response codes, each with a name and a flag, and answers lookups by
 * number or by name. The array position of each entry equals its code, so nameOf indexes the array
 * directly. The name-based lookups go through a name-to-index dictionary that is built once from
 * the same array when the class is initialised.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.core.StringComparers;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

class ResponseCodeTable
{
    /**
     * Value-style entry with copy semantics: copy, clone, Clone and CloneTo each produce or fill a
     * separate entry with the same three fields.
     */
    private static class CodeEntry extends Struct
    {
        public int code;
        public String name;
        public boolean flagged;

        public CodeEntry()
        {
        }

        public CodeEntry(int code, String name, boolean flagged)
        {
            this.code = code;
            this.name = name;
            this.flagged = flagged;
        }

        /**
         * Overwrites every field of dest, so dest must be non-null; a null dest throws
         * NullPointerException.
         */
        public void copyTo(CodeEntry dest)
        {
            dest.name = this.name;
            dest.flagged = this.flagged;
            dest.code = this.code;
        }

        public CodeEntry copy()
        {
            CodeEntry value = new CodeEntry();
            this.copyTo(value);
            return value;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(CodeEntry value)
        {
            // Entries are equal only when name, flag and code all match. These are the same three
            // fields that hashCode mixes, so equal entries hash alike.
            return ObjectExtensions.areEqual(value.name, this.name) && value.flagged == this.flagged && value.code == this.code;
        }

        @Override
        public int hashCode()
        {
            // Uses the usual 31-multiplier mix. For example, code 2 with flagged false and a null
            // name gives 31*1+2 = 33, then 31*33+1237 = 2260, then 31*2260+0 = 70060.
            final int prime = 31;
            int result = 1;
            result = prime * result + code;
            result = prime * result + (flagged ? 1231 : 1237);
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            // With assertions enabled, a null argument fails here with AssertionError; with them
            // disabled, the next line returns false.
            assert obj != null;
            if (ObjectExtensions.referenceEquals(null, obj)) return false;
            if (ObjectExtensions.referenceEquals(this, obj)) return true;
            if (!(obj instanceof CodeEntry)) return false;
            return sameAs((CodeEntry) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object value)
        {
            copyTo((CodeEntry) value);
        }
    }

    /**
     * Each entry's code equals its index, from 0 to 47, and nameOf relies on that. Any added or
     * reordered entry must keep the match, because the static block below also indexes entries by
     * position.
     */
    private static final CodeEntry[] entries = {
            new CodeEntry(0, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(1, "", true),
            new CodeEntry(2, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(3, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(4, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(5, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(6, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(7, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(8, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(9, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(10, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(11, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(12, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(13, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(14, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(15, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(16, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(17, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(18, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(19, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(20, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(21, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(22, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(23, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(24, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(25, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(26, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(27, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(28, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(29, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(30, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(31, "", true),
            new CodeEntry(32, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(33, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(34, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(35, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(36, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(37, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(38, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(39, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(40, ResourceStringDecoder.decode(new byte[]{}), false),
            new CodeEntry(41, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(42, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(43, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(44, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(45, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(46, ResourceStringDecoder.decode(new byte[]{}), true),
            new CodeEntry(47, ResourceStringDecoder.decode(new byte[]{}), true),
    };

    /**
     * Returns null for -1 and 48; any other value outside 0 to 47 throws
     * ArrayIndexOutOfBoundsException from the array access. For example, nameOf(2) returns the
     * name stored at entries[2].
     */
    static String nameOf(int code)
    {
        switch (code)
        {
            case -1:
            case 48:
                return null;

            default:
                return entries[code].name;
        }
    }

    static boolean isFlagged(String code)
    {
        // The one-element array acts as the out parameter for tryGetValue; the index it yields is
        // used only when found is true.
        Integer[] value = {0};
        boolean found = indexByName.tryGetValue(code, value);
        int index = value[0];
        if (found) return entries[index].flagged;
        return false;
    }

    /**
     * Returns the name as stored in the table when a key matches, and the input unchanged when
     * none does.
     */
    static String canonicalName(String code)
    {
        Integer[] value = {0};
        boolean found = indexByName.tryGetValue(code, value);
        int index = value[0];
        if (found) return entries[index].name;
        return code;
    }

    static boolean hasCode(String code, int codeValue)
    {
        // Returns true only when the name is known and its index, which is also its code, equals
        // codeValue.
        Integer[] value = {0};
        boolean result = indexByName.tryGetValue(code, value) && value[0] == codeValue;
        codeValue = value[0];
        return result;
    }

    private static final Dictionary<String, Integer> indexByName;

    /**
     * This block must stay after the entries initialiser, because static initialisers run in
     * textual order; entries is therefore fully built when the loop reads it. The dictionary is
     * presized to the entry count and uses the comparer from StringComparers for every name
     * lookup.
     */
    static
    {
        indexByName = new Dictionary<String, Integer>(entries.length, StringComparers.getKeyComparer());
        for (int idx = 0; idx < entries.length; idx++)
            indexByName.addItem(entries[idx].name, idx);
    }
}

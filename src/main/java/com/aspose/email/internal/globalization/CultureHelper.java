/*
 * Maps between Windows locale ids, culture names and java.util.Locale using one fixed table of
 * LCID, name and ANSI code page rows. Lookups by id scan the table for a matching id. Lookups by
 * Locale compare language tags case-insensitively and fall back to id 4096 for tags not in the
 * table. The static getters build Culture objects from the JVM's default format or display locale,
 * or from a name. The instance members derive names, the parent, number symbols and the code page
 * from the stored id, name and locale.
 */
package com.aspose.email.internal.globalization;

import com.aspose.email.internal.core.Culture;

import java.util.Locale;

/**
 * A culture (the .NET CultureInfo) on java.util.Locale, with its Windows locale id (LCID) and ANSI code
 * page. CultureHelper, CultureInfo, CultureInfoProvider and Culture are one hierarchy; every culture
 * object is a Culture.
 */
public class CultureHelper {

    /** LCID, name, ANSI code page. */
    private static final Object[][] TABLE = {
        {127, "", 1252},
        {1025, "ar-SA", 1256}, {1026, "bg-BG", 1251}, {1027, "ca-ES", 1252}, {1028, "zh-TW", 950},
        {1029, "cs-CZ", 1250}, {1030, "da-DK", 1252}, {1031, "de-DE", 1252}, {1032, "el-GR", 1253},
        {1033, "en-US", 1252}, {1035, "fi-FI", 1252}, {1036, "fr-FR", 1252}, {1037, "he-IL", 1255},
        {1038, "hu-HU", 1250}, {1039, "is-IS", 1252}, {1040, "it-IT", 1252}, {1041, "ja-JP", 932},
        {1042, "ko-KR", 949}, {1043, "nl-NL", 1252}, {1044, "nb-NO", 1252}, {1045, "pl-PL", 1250},
        {1046, "pt-BR", 1252}, {1048, "ro-RO", 1250}, {1049, "ru-RU", 1251}, {1050, "hr-HR", 1250},
        {1051, "sk-SK", 1250}, {1053, "sv-SE", 1252}, {1054, "th-TH", 874}, {1055, "tr-TR", 1254},
        {1057, "id-ID", 1252}, {1058, "uk-UA", 1251}, {1060, "sl-SI", 1250}, {1061, "et-EE", 1257},
        {1062, "lv-LV", 1257}, {1063, "lt-LT", 1257}, {1066, "vi-VN", 1258}, {2052, "zh-CN", 936},
        {2057, "en-GB", 1252}, {2058, "es-MX", 1252}, {2070, "pt-PT", 1252}, {3076, "zh-HK", 950},
        {3081, "en-AU", 1252}, {3082, "es-ES", 1252}, {3084, "fr-CA", 1252}, {4105, "en-CA", 1252},
        {2055, "de-CH", 1252}, {3079, "de-AT", 1252}, {2067, "nl-BE", 1252}, {2060, "fr-BE", 1252},
        {4100, "zh-SG", 936}, {1081, "hi-IN", 0}, {1086, "ms-MY", 1252}, {1065, "fa-IR", 1256},
        {9, "en", 1252}, {7, "de", 1252}, {12, "fr", 1252}, {10, "es", 1252}, {16, "it", 1252},
        {25, "ru", 1251}, {17, "ja", 932}, {4, "zh-Hans", 936}, {18, "ko", 949}, {19, "nl", 1252},
        {22, "pt", 1252}, {21, "pl", 1250}, {5, "cs", 1250}, {14, "hu", 1250}, {29, "sv", 1252},
        {6, "da", 1252}, {11, "fi", 1252}, {8, "el", 1253}, {31, "tr", 1254}, {13, "he", 1255},
        {1, "ar", 1256}, {30, "th", 874}, {34, "uk", 1251},
    };

    /**
     * The invariant culture is this one shared object with id 127 and Locale.ROOT, so every path
     * that yields it returns the same instance.
     */
    private static final Culture INVARIANT = new Culture(127, "", Locale.ROOT);

    private final int lcid;
    private final String name;
    private final Locale locale;

    /**
     * Stores the three values as given without consulting the table, so an id such as 4096 with
     * any name is accepted.
     */
    protected CultureHelper(int lcid, String name, Locale locale) {
        this.lcid = lcid;
        this.name = name;
        this.locale = locale;
    }

    /** The culture of a Windows locale id. */
    public CultureHelper(int lcid) {
        // Only ids present in the table are accepted; for example 1033 yields the name en-US and
        // that locale, while an id not in the table throws.
        Object[] row = byLcid(lcid);
        if (row == null) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Culture ID " + lcid + " is not a supported culture.", "culture");
        }
        this.lcid = lcid;
        this.name = (String) row[1];
        this.locale = Locale.forLanguageTag(this.name);
    }

    /**
     * Linear scan returning the first row whose id matches, or null when none does.
     */
    private static Object[] byLcid(int lcid) {
        for (Object[] row : TABLE) {
            if ((Integer) row[0] == lcid) {
                return row;
            }
        }
        return null;
    }

    private static Culture of(Locale locale) {
        // A null locale and Locale.ROOT both map to the shared invariant culture rather than a new
        // object.
        if (locale == null || locale.equals(Locale.ROOT)) {
            return INVARIANT;
        }
        String tag = locale.toLanguageTag();
        for (Object[] row : TABLE) {
            // Tags match case-insensitively; for example Locale en-US gives tag en-US and id 1033,
            // and a bare Locale en gives tag en and id 9.
            if (((String) row[1]).equalsIgnoreCase(tag)) {
                return new Culture((Integer) row[0], (String) row[1], locale);
            }
        }
        // Tags absent from the table keep their own name with id 4096, so sw-KE becomes a culture
        // named sw-KE whose code page later defaults to 1252.
        return new Culture(4096, tag, locale);
    }

    // ---- the cultures

    public static Culture getInvariantCulture() {
        return INVARIANT;
    }

    public static Culture invariantCulture() {
        return INVARIANT;
    }

    public static Culture getCurrentCulture() {
        // Uses the default locale of the FORMAT category, which may differ from the DISPLAY locale
        // used for the UI culture.
        return of(Locale.getDefault(Locale.Category.FORMAT));
    }

    public static Culture current() {
        return getCurrentCulture();
    }

    public static Culture getCulture() {
        return getCurrentCulture();
    }

    public static Culture getCurrent() {
        return getCurrentCulture();
    }

    public static Culture getCurrentUiCulture() {
        return of(Locale.getDefault(Locale.Category.DISPLAY));
    }

    /** The culture of a name such as "en-US" ("" is the invariant culture). */
    public static Culture getCulture(String name) {
        if (name == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("name");
        }
        if (name.length() == 0) {
            return INVARIANT;
        }
        // Underscores become hyphens, so en_US is read as en-US and resolves to id 1033.
        return of(Locale.forLanguageTag(name.replace('_', '-')));
    }

    public static Culture getCultureInfo(String name) {
        return getCulture(name);
    }

    /** The format provider for culture-independent text: the invariant culture. */
    public static Culture getFormatProvider() {
        return INVARIANT;
    }

    public static Culture getFormatInfo() {
        return INVARIANT;
    }

    /** The cultures known by locale id. */
    public static CultureHelper[] getCultures(int types) {
        // The types argument is not read: every table row, the invariant one included, becomes a
        // new Culture on each call, in table order.
        CultureHelper[] all = new CultureHelper[TABLE.length];
        for (int i = 0; i < TABLE.length; i++) {
            all[i] = new Culture((Integer) TABLE[i][0], (String) TABLE[i][1], Locale.forLanguageTag((String) TABLE[i][1]));
        }
        return all;
    }

    // ---- instance members

    public int getLcid() {
        return lcid;
    }

    public String getName() {
        return name;
    }

    public Locale toLocale() {
        return locale;
    }

    public String getEnglishName() {
        // Id 127 gets a fixed English label; any other id, including 4096, uses the locale's
        // display name in English.
        return lcid == 127 ? "Invariant Language (Invariant Country)" : locale.getDisplayName(Locale.ENGLISH);
    }

    public String getNativeName() {
        return lcid == 127 ? "Invariant Language (Invariant Country)" : locale.getDisplayName(locale);
    }

    /** The neutral culture of a specific one, the invariant culture of a neutral one. */
    public Culture getParent() {
        if (lcid == 127) {
            return INVARIANT;
        }
        // A region or script marks a specific culture whose parent is its bare language; en-US
        // gives en (id 9), but zh-Hans gives zh, which is not in the table and so gets id 4096.
        if (locale.getCountry().length() > 0 || locale.getScript().length() > 0) {
            return of(new Locale(locale.getLanguage()));
        }
        return INVARIANT;
    }

    public NumberFormatInfo getNumberFormat() {
        // Builds new symbols on each call; the invariant culture borrows Locale.US symbols, so its
        // decimal separator is a period.
        return new NumberFormatInfo(java.text.DecimalFormatSymbols.getInstance(lcid == 127 ? Locale.US : locale));
    }

    public Calendar getCalendar() {
        return Calendar.GREGORIAN;
    }

    public TextInfo getTextInfo() {
        Object[] row = byLcid(lcid);
        // Ids missing from the table and rows whose code page is 0, such as hi-IN, both fall back
        // to 1252.
        int codePage = row != null ? (Integer) row[2] : 1252;
        if (row == null || codePage == 0) {
            codePage = 1252;
        }
        return new TextInfo(codePage);
    }

    public boolean equals(Object obj) {
        // Equality and the hash both use the name only, so two objects with the same name but
        // different ids or locales compare equal.
        return obj instanceof CultureHelper && ((CultureHelper) obj).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }

    /** The number symbols of a culture (the .NET NumberFormatInfo). */
    public static final class NumberFormatInfo {

        private final java.text.DecimalFormatSymbols symbols;

        NumberFormatInfo(java.text.DecimalFormatSymbols symbols) {
            this.symbols = symbols;
        }

        public String getNumberDecimalSeparator() {
            return String.valueOf(symbols.getDecimalSeparator());
        }
    }

    /** The writing system facts of a culture. */
    public static final class TextInfo {

        private final int ansiCodePage;

        TextInfo(int ansiCodePage) {
            this.ansiCodePage = ansiCodePage;
        }

        public int getAnsiCodePage() {
            return ansiCodePage;
        }
    }
}

package com.aspose.email.internal.globalization;

import com.aspose.email.internal.core.Culture;

import java.util.Locale;

/**
 * A culture; the static members give the invariant culture used to read and write
 * culture-independent text (protocol dates and numbers). See CultureHelper.
 */
public class CultureInfoProvider extends CultureInfo {

    protected CultureInfoProvider(int lcid, String name, Locale locale) {
        super(lcid, name, locale);
    }

    /**
     * Always the invariant culture, whatever the machine's locale, so protocol text reads the same
     * everywhere.
     */
    public static Culture getCulture() {
        return getInvariantCulture();
    }
}

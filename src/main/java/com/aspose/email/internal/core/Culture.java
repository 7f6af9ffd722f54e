/*
 * Builds a culture from an LCID, a name and a Java Locale, passing all three to
 * CultureInfoProvider.
 */
package com.aspose.email.internal.core;

import com.aspose.email.internal.globalization.CultureInfoProvider;

import java.util.Locale;

/**
 * A culture object; see CultureHelper.
 */
public class Culture extends CultureInfoProvider {

    public Culture(int lcid, String name, Locale locale) {
        super(lcid, name, locale);
    }
}

/*
 * Adds no members; it passes the id, name and locale straight to CultureHelper's constructor.
 */
package com.aspose.email.internal.globalization;

import java.util.Locale;

/**
 * A culture; see CultureHelper.
 */
public class CultureInfo extends CultureHelper {

    protected CultureInfo(int lcid, String name, Locale locale) {
        super(lcid, name, locale);
    }
}

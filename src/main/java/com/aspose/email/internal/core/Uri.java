/*
 * A subclass of UriHelper whose constructors pass straight through, so the one-argument form
 * requires an absolute URI.
 */
package com.aspose.email.internal.core;

/**
 * A URI; see UriHelper.
 */
public class Uri extends UriHelper {

    public Uri(String uriString) {
        super(uriString);
    }

    public Uri(String uriString, int kind) {
        super(uriString, kind);
    }
}

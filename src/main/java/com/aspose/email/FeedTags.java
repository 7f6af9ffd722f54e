package com.aspose.email;

/**
 * Element names of the Atom feeds the Google contact service returns.
 */
final class FeedTags {
    static final String ENTRY = "entry";

    /**
     * Holds only constants and is never instantiated.
     */
    private FeedTags() {
    }
}

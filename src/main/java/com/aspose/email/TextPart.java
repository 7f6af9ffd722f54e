package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

/**
 <b>TextPart</b> — a message body (plain text, HTML or RTF) into which lines are inserted,
 e.g. the header lines of a quoted message. Mode 0 inserts at the start of the body content,
 any other mode at its end; with wrapping on, each insertion is followed by the configured number of line breaks.
 */
abstract class TextPart {
    /** The body text. */
    protected String text;

    /** Where insertions go: 0 at the start of the content, otherwise at its end. */
    protected int mode;

    /**
     * Off by default, so insertions get no line breaks until setWrap(true).
     */
    private boolean wrap;
    /**
     * 0 by default: with wrapping on but no limit set, no breaks are added.
     */
    private int limit;

    /** Gets the line break of the body format. */
    protected abstract String getMarker();

    /** Inserts a text into the body and returns the resulting body. */
    public abstract String insertText(String insert);

    /** Sets the body text. */
    final void setText(String value) {
        this.text = value;
    }

    /** Sets the body text. */
    final void setContent(String value) {
        setText(value);
    }

    /** Sets the body text. */
    final void load(String value) {
        setText(value);
    }

    /** Inserts a text into the body and returns the resulting body. */
    final String wrap(String insert) {
        // Same as insert and insertText; whether breaks follow depends on setWrap, not on this
        // method.
        return insertText(insert);
    }

    /** Inserts a text into the body and returns the resulting body. */
    final String insert(String insert) {
        return insertText(insert);
    }

    /** Sets whether insertions are followed by line breaks. */
    final void setWrap(boolean value) {
        this.wrap = value;
    }

    /** Sets where insertions go: 0 at the start of the content, otherwise at its end. */
    final void setIndent(int value) {
        // Sets mode, the insertion place, not an indentation.
        this.mode = value;
    }

    /** Sets how many line breaks follow an insertion. */
    final void setLimit(int value) {
        this.limit = value;
    }

    /** Appends the line breaks that follow an insertion. */
    protected final void appendMarker(StringAccumulator builder) {
        if (!this.wrap) {
            return;
        }
        for (int i = 0; i < this.limit; i++) {
            // One marker per count, e.g. limit 2 appends the body's line break twice.
            builder.append(getMarker());
        }
    }
}

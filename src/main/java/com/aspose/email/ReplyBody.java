package com.aspose.email;

/**
 * The reply message of an out-of-office mail tip.
 */
public class ReplyBody {
    private final String message;
    private final String language;

    public ReplyBody(String message, String language) {
        // Both fields are fixed at construction and may be null.
        this.message = message;
        this.language = language;
    }

    public String getMessage() {
        return message;
    }

    public String getLanguage() {
        return language;
    }
}

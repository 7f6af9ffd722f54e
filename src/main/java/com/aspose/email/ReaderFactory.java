package com.aspose.email;

/**
 <b>ReaderFactory</b> — picks the concrete TextPart implementation
 for a given kind.
 */
class ReaderFactory {

    /**
     Instantiates the appropriate TextPart class.
     */
    public static TextPart create(int contentGroup) {
        switch (contentGroup) {
            case 1:
                return new TextInserter();
            case 2:
                return new TaggedTextFormatter();
            default:
                return new DelimitedTextEncoder();
        }
    }
}

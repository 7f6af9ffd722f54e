package com.aspose.email;

/**
 * Reads the recipients (To, Cc and Bcc) out of a message's transport headers.
 */
class HeaderAddressReader {
    private static final String[] RECIPIENT_HEADERS = {"To", "Cc", "Bcc"};

    private final HeaderCollection headers;

    HeaderAddressReader(HeaderCollection headers) {
        this.headers = headers;
    }

    /**
     * The recipients the headers name, or null when there are none.
     */
    MailAddressCollection getAddresses() {
        // result stays null until a non-blank header is found, so a message without recipients
        // gives null, not an empty collection.
        MailAddressCollection result = null;
        // Addresses are appended in header order: To, then Cc, then Bcc.
        for (String name : RECIPIENT_HEADERS) {
            String value = headers.getDecodedValue(name);
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            if (result == null) {
                result = new MailAddressCollection();
            }
            for (MailAddress address : MailAddressCollection.to_MailAddressCollection(value)) {
                result.addMailAddress(address);
            }
        }
        return result;
    }
}

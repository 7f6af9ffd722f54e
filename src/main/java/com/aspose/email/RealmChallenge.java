/*
 * Wraps an IMAP response line and, for lines with index 0 and non-null text, takes the first regex
 * group as the realm, which stays null when the pattern does not match.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;

class RealmChallenge extends ImapResponseLine {
    private String realm;

    RealmChallenge() {
    }

    RealmChallenge(ImapResponseLine source) {
        super(source);
        if (source.getIndex() == 0 && source.getText() != null) {
            Match discard = Regex.match(source.getText(), ResourceStringDecoder.decode(new byte[]{}));
            if (discard.isSuccess()) realm = discard.getGroups().get(1).getValue();
        }
    }

    final String getRealm() {
        return this.realm;
    }
}

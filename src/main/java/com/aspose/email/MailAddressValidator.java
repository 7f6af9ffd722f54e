/*
 * Checks whether a header value holds a valid mailbox, mailbox list or group. It returns null when
 * the value is valid and an error message when it is not. The text passes through three stages in
 * order. tokenize splits it into atoms, quoted pairs, quoted strings and domain literals; comments
 * are consumed but leave no node. parseAngleAddresses then folds each bracketed span into one
 * angle-address node. validateTokens finally cuts the stream at ',', ';' and ':' and checks each
 * mailbox top down: phrase, addr-spec, route, local-part, domain, label, and lastly single
 * characters. Each failure below validateHeader is a FormatException, which validateHeader turns
 * into the returned text; the methods share no state beyond the two static character tables.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

// Token types: 0 atom, 1 quoted pair, 2 quoted string, 3 comment, 4 angle address, 5 domain literal.
class MailAddressValidator
{
    /**
     * Characters that validateAtomChars rejects anywhere inside an atom. Phrase, local-part and
     * domain checks all reach it, so changing it changes all three.
     */
    private static final char[] forbiddenChars = {};
    /**
     * Characters trimmed from both ends of every atom slice before the slice is kept. They also
     * decide whether a slice counts as blank: a slice made only of these characters is dropped
     * rather than turned into a node.
     */
    private static final char[] trimChars = {};
    
    /**
     * Single-address form. Passing false makes validateTokens stop at the first delimiter that
     * produced a mailbox and reject any content after it. One group is still accepted.
     */
    static String validateAddress(final String address) {
        return validateHeader(address, false);
    }
    
    /**
     * List form: mailboxes separated by ',' or ';' and any number of groups are each checked in
     * turn, with the same null-or-message result.
     */
    static String validateAddressList(final String addresses) {
        return validateHeader(addresses, true);
    }
    
    /**
     * Null or empty input counts as a caller error and throws ArgumentException, while input that
     * trims to nothing comes back as a message. Every syntax error found further down arrives as a
     * FormatException and is returned as its message; other exception types are not caught here.
     */
    private static String validateHeader(final String address, final boolean multipleAddresses) {
        if (StringHelper.isNullOrEmpty(address)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        // tokenize only ever sees this trimmed copy, so surrounding trim characters never become
        // atoms.
        final String trimmedAddr = StringHelper.trim(address, MailAddressValidator.trimChars);
        if (StringHelper.isNullOrEmpty(trimmedAddr)) {
            return StringHelper.format("{0} header is empty.", new Object[] { ResourceStringDecoder.decode(new byte[] {}) });
        }
        try {
            // The order of these calls matters. tokenize first isolates quoted strings, domain
            // literals and quoted pairs as separate nodes, and both the angle-bracket scan and the
            // delimiter scan look only inside plain atoms. As a result, a '<' or ',' inside quotes
            // or after a backslash is never read as syntax.
            final IGenericList<SyntaxNode> tokens = parseAngleAddresses(tokenize(trimmedAddr));
            validateTokens(tokens, multipleAddresses);
        }
        catch (FormatException e) {
            return e.getMessage();
        }
        // Null signals a valid header.
        return null;
    }
    
    /**
     * Cuts the token stream into mailboxes at ',' and ';' and into groups at ':'. A delimiter
     * usually sits in the middle of an atom, so the cut point is tracked as tokenStart (token
     * index) plus start (character offset in that token). Each segment is rebuilt with its partial
     * first and last atoms re-sliced and trimmed. Example with atoms ["a@b,", "c@d"]: ',' at
     * offset 3 gives segment ["a@b"] and start becomes 4. Nothing is left in token 0, so the tail
     * after the loop is ["c@d"].
     */
    private static void validateTokens(final IGenericList<SyntaxNode> tokens, final boolean canBeMultiple) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        // Set when a ';' closes a group, or when a single-address header has handled its first
        // delimiter. The tail check uses it to reject extra content.
        boolean multiple = false;
        int start = 0;
        int tokenStart = 0;
        int i = 0;
        // Offset of the last delimiter found in tokens[i]. Starting at -1 makes the first search
        // begin at offset 0.
        int pos = -1;
        final char[] groupDelimiters = { ',', ';', ':' };
        while (i < tokens.size()) {
            // Quoted strings, quoted pairs, angle addresses and literals are never searched for
            // delimiters; they join the current segment whole.
            if (tokens.get_Item(i).getType() != 0) {
                ++i;
            }
            else {
                // A failed search stores -1 in pos, so the next token is searched from offset 0. A
                // successful search leaves pos on the delimiter, so the next search in the same
                // atom starts just after it.
                if ((pos = StringHelper.indexOfAny(tokens.get_Item(i).getValue(), groupDelimiters, pos + 1)) < 0) {
                    ++i;
                }
                else {
                    final List<SyntaxNode> tmpLst = new List<SyntaxNode>();
                    // The segment spans several tokens. The first token adds only its text after
                    // start (a positive start means an earlier delimiter consumed its head), the
                    // middle tokens go in whole, and start resets to 0 because the current atom is
                    // read from its beginning.
                    if (tokenStart < i) {
                        if (start > 0) {
                            if (start < tokens.get_Item(tokenStart).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars))) {
                                tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars)));
                            }
                            ++tokenStart;
                        }
                        for (; tokenStart < i; ++tokenStart) {
                            tmpLst.addItem(tokens.get_Item(tokenStart));
                        }
                        start = 0;
                    }
                    // The current atom's text from start up to the delimiter closes the segment;
                    // blank text adds no node.
                    if (pos > start && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), start, pos - start), MailAddressValidator.trimChars))) {
                        tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), start, pos - start), MailAddressValidator.trimChars)));
                    }
                    switch (tokens.get_Item(i).getValue().charAt(pos)) {
                        case ',':
                        case ';': {
                            // The next segment begins right after the delimiter, even when that is
                            // inside the same atom.
                            start = pos + 1;
                            if (tmpLst.size() < 1) {
                                // An empty segment, such as from a leading comma or ",,", is
                                // skipped. The continue resumes the while loop, so it bypasses
                                // both validation and the single-address cut-off below.
                                continue;
                            }
                            validateMailboxes(tmpLst);
                            break;
                        }
                        case ':': {
                            // group: the phrase before ':' and the mailbox list up to ';'
                            validatePhrases(tmpLst);
                            start = pos + 1;
                            tokenStart = i;
                            // When ':' ends its atom, the member list starts at the next token
                            // with offset 0 and pos -1. Otherwise the ';' search continues in the
                            // same atom after the colon.
                            if (start == tokens.get_Item(i).getValue().length()) {
                                start = 0;
                                pos = -1;
                                ++i;
                            }
                            // Only ';' is searched here; commas between the members are left to
                            // the recursive call.
                            for (; i < tokens.size(); ++i) {
                                if (tokens.get_Item(i).getType() != 0) {
                                    continue;
                                }
                                // Same pos handling as the outer scan: -1 after a miss, the ';'
                                // offset after a hit.
                                if ((pos = StringHelper.indexOf(tokens.get_Item(i).getValue(), ";", pos + 1)) >= 0) {
                                    final List<SyntaxNode> tmpLst2 = new List<SyntaxNode>();
                                    if (tokenStart < i) {
                                        if (start > 0) {
                                            if (start < tokens.get_Item(tokenStart).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars))) {
                                                tmpLst2.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars)));
                                            }
                                            ++tokenStart;
                                        }
                                        for (; tokenStart < i; ++tokenStart) {
                                            tmpLst2.addItem(tokens.get_Item(tokenStart));
                                        }
                                        start = 0;
                                    }
                                    if (pos > start && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), start, pos - start), MailAddressValidator.trimChars))) {
                                        tmpLst2.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), start, pos - start), MailAddressValidator.trimChars)));
                                    }
                                    if (tmpLst2.size() > 0) {
                                        // The members between ':' and ';' are checked by a
                                        // recursive call that always allows several addresses, so
                                        // a group's member list may hold several mailboxes even in
                                        // a single-address header. An empty group such as "name:;"
                                        // skips the call.
                                        validateTokens(tmpLst2, true);
                                    }
                                    // The outer scan resumes just past ';'. Since i is not
                                    // advanced, the rest of the same atom is still searched.
                                    start = pos + 1;
                                    multiple = true;
                                    break;
                                }
                            }
                            // Only a closing ';' sets multiple, so while it is false no group has
                            // been closed and this one ran to the end of the tokens without a
                            // terminator.
                            if (!multiple) {
                                final SyntaxNode group = new SyntaxNode(7, tmpLst);
                                final String msg = StringHelper.format("{0} header contains group \"{1}\" that doesn't have ';' character at the end.", new Object[0]);
                                throw new FormatException(msg);
                            }
                            break;
                        }
                    }
                    // A single-address header stops scanning after its first non-empty segment.
                    // Setting multiple makes any remaining content fail the check after the loop,
                    // while a trailing delimiter with nothing after it is accepted.
                    if (!canBeMultiple) {
                        multiple = true;
                        break;
                    }
                }
            }
        }
        // Collects everything after the last delimiter: the unconsumed end of tokens[tokenStart],
        // then each later token whole. With no delimiter at all, this is the entire stream.
        final List<SyntaxNode> tmpLst3 = new List<SyntaxNode>();
        if (start > 0) {
            if (start < tokens.get_Item(tokenStart).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars))) {
                tmpLst3.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(tokenStart).getValue(), start, tokens.get_Item(tokenStart).getValue().length() - start), MailAddressValidator.trimChars)));
            }
            ++tokenStart;
        }
        for (int j = tokenStart; j < tokens.size(); ++j) {
            tmpLst3.addItem(tokens.get_Item(j));
        }
        if (tmpLst3.size() > 0) {
            // Example: in a single-address header, "a@b" followed by a comma and "c@d" makes the
            // loop stop after checking "a@b". The tail ["c@d"] is not empty, so this error is
            // raised.
            if (!canBeMultiple && multiple) {
                final String msg = "\"{0}\" header contains an email address list, but can contain only a single email address.";
                throw new FormatException(msg);
            }
            validateMailboxes(tmpLst3);
        }
    }
    
    /**
     * Accepts three mailbox shapes: a bare addr-spec; a display name followed by one angle
     * address; or, when there is no angle address and the addr-spec check fails, text that passes
     * as a phrase on its own. When both the addr-spec and phrase checks fail, only the phrase
     * error text appears in the message.
     */
    private static void validateMailboxes(final List<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() < 1) {
            return;
        }
        // Index of the first angle-address node, or negative when there is none.
        int pos = tokens.findIndex(new Predicate() {
            public boolean isAngleAddress(final SyntaxNode x) {
                return x.getType() == 4;
            }

            @Override
            public boolean invoke(final Object x) {
                return isAngleAddress((SyntaxNode) x);
            }
        });
        // Built only so its text can appear in error messages.
        final SyntaxNode tmpGrp = new SyntaxNode(6, tokens);
        if (pos < 0) {
            try {
                validateAddrSpec(tokens);
            }
            catch (FormatException e) {
                try {
                    validatePhrases(tokens);
                }
                catch (FormatException e2) {
                    final String msg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpGrp.toString(), e2.getMessage() });
                    throw new FormatException(msg);
                }
            }
        }
        else if (tokens.findIndex(pos + 1, new Predicate() {
            public boolean isNotComment(final SyntaxNode x) {
                return x.getType() != 3;
            }

            @Override
            public boolean invoke(final Object x) {
                return isNotComment((SyntaxNode) x);
            }
        }) > 0) {
            final String msg = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpGrp.toString(), "phrase can't be placed after global address." });
            throw new FormatException(msg);
        }
        // The tokens before the angle address are the display name and must pass as a phrase. With
        // no angle address pos is -1, the list stays empty and the check passes at once.
        final List<SyntaxNode> tmpLst = new List<SyntaxNode>();
        for (int i = 0; i < pos; ++i) {
            tmpLst.addItem(tokens.get_Item(i));
        }
        validatePhrases(tmpLst);
    }
    
    /**
     * Each atom has its spaces swapped for '_' before validateAtomChars, so a multi-word name does
     * not trip the space rule. Quoted strings and comments are accepted without inspection, and
     * any other node type fails the whole phrase. An empty list passes.
     */
    private static void validatePhrases(final List<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        for (final SyntaxNode token : tokens) {
            switch (token.getType()) {
                case 0: {
                    validateAtomChars(StringHelper.replace(token.getValue(), ' ', '_'));
                    continue;
                }
                case 2:
                case 3: {
                    continue;
                }
                default: {
                    final SyntaxNode tmpPhr = new SyntaxNode(7, tokens);
                    final String msg = StringHelper.format("{0} address contains invalid phrase \"{1}\".", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpPhr.toString() });
                    throw new FormatException(msg);
                }
            }
        }
    }
    
    /**
     * Turns the raw header into a flat node list. Plain runs between special characters become
     * trimmed atoms, and each special character found is handled by the switch. Opening characters
     * go to parseEnclosed, which returns the index just past the matching closer. A backslash
     * forms a two-character quoted pair, and a space only ends the current atom.
     */
    private static List<SyntaxNode> tokenize(final String address) {
        if (StringHelper.isNullOrEmpty(address)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        final List<SyntaxNode> tokens = new List<SyntaxNode>();
        final char[] specialChars = {};
        int start = 0;
        int pos = 0;
        while ((pos = StringHelper.indexOfAny(address, specialChars, start)) >= 0) {
            if (pos > start) {
                // Text between the previous stop and this special character becomes a trimmed
                // atom; blank text is dropped.
                final String str = StringHelper.trim(StringHelper.substring(address, start, pos - start), MailAddressValidator.trimChars);
                if (!StringHelper.isNullOrEmpty(str)) {
                    tokens.addItem(new SyntaxNode(0, str));
                }
            }
            switch (address.charAt(pos)) {
                // A closer met at this level has no opener, since each opener's closer is consumed
                // inside parseEnclosed.
                case ')':
                case ']': {
                    final String msg = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), address.charAt(pos) });
                    throw new FormatException(msg);
                }
                // start jumps past the matching closer, so this loop never sees the enclosed text.
                // No node is added for a comment.
                case '(': {
                    start = parseEnclosed(address, pos, 3, tokens);
                    break;
                }
                case '[': {
                    start = parseEnclosed(address, pos, 5, tokens);
                    break;
                }
                case '"': {
                    start = parseEnclosed(address, pos, 2, tokens);
                    break;
                }
                case '\\': {
                    // A trailing backslash has nothing to escape.
                    if (pos == address.length() - 1) {
                        final String msg = "\"{0}\" address contains unescaped character \"\\\" at the end.";
                        throw new FormatException(msg);
                    }
                    // The escaped character is kept with its backslash as one node and skipped
                    // over.
                    tokens.addItem(new SyntaxNode(1, StringHelper.concat(new Object[] { "\\", address.charAt(pos + 1) })));
                    start = pos + 2;
                    break;
                }
                case ' ': {
                    // The space itself belongs to no atom.
                    start = pos + 1;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Text after the last special character forms the final atom.
        if (start < address.length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(address, start, address.length() - start), MailAddressValidator.trimChars))) {
            tokens.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(address, start, address.length() - start), MailAddressValidator.trimChars)));
        }
        return tokens;
    }
    
    /**
     * Parses one construct whose opener is at address[start]. It gathers inner atoms and quoted
     * pairs into a child list and returns the index just past the closer. Unless the construct is
     * a comment, it also appends a node of the given type. Example for a quoted string a,
     * backslash, quote, b: the backslash flushes atom "a" and adds the quoted pair. The search
     * then resumes after the escaped quote, and the final quote yields atom "b" and returns 6.
     */
    private static int parseEnclosed(final String address, final int start, final int type, final List<SyntaxNode> tokens) {
        if (StringHelper.isNullOrEmpty(address)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (start < 0 || start >= address.length()) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        // The set of searched characters depends on the type. A quoted string searches only '"'
        // and '\\', so '(' or '[' inside quotes has no effect.
        char[] endChars = null;
        switch (type) {
            case 2: {
                endChars = new char[] { '\"', '\\' };
                break;
            }
            case 3: {
                endChars = new char[] {};
                break;
            }
            case 5: {
                endChars = new char[] {};
                break;
            }
            default: {
                // Only types 2, 3 and 5 are supported.
                throw new InvalidEnumArgumentException(ResourceStringDecoder.decode(new byte[] {}));
            }
        }
        int depth = 1;
        int pos = start;
        int newStart = start + 1;
        final List<SyntaxNode> list = new List<SyntaxNode>();
        // The search always starts after the opener, so an opening '"' is not taken as its own
        // closer.
        while ((pos = StringHelper.indexOfAny(address, endChars, pos + 1)) > 0) {
            if (address.charAt(pos) == '\\') {
                // Text before the backslash is flushed as an atom first, so the quoted pair keeps
                // its place in the child order.
                if (pos - newStart > 0 && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(address, newStart, pos - newStart), MailAddressValidator.trimChars))) {
                    list.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(address, newStart, pos - newStart), MailAddressValidator.trimChars)));
                }
                if (pos == address.length() - 1) {
                    throw new FormatException("\"{0}\" address contains unescaped character \"\\\" at the end.");
                }
                list.addItem(new SyntaxNode(1, StringHelper.concat(new Object[] { "\\", address.charAt(pos + 1) })));
                newStart = pos + 2;
                // Together with the loop's pos + 1, this skips the escaped character, so an
                // escaped closer does not end the construct.
                ++pos;
            }
            else {
                switch (address.charAt(pos)) {
                    case ']':
                    case ')':
                    case '\"': {
                        // A closer lowers depth, and only at depth 0 is the construct complete.
                        // Closers met at deeper levels stay in the pending text.
                        --depth;
                        if (depth == 0) {
                            if (pos - newStart > 0) {
                                final String str = StringHelper.trim(StringHelper.substring(address, newStart, pos - newStart), MailAddressValidator.trimChars);
                                if (!StringHelper.isNullOrEmpty(str)) {
                                    list.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(address, newStart, pos - newStart), MailAddressValidator.trimChars)));
                                }
                            }
                            // The CR check runs on the gathered atoms before the node is added. It
                            // runs for comments too, even though no node is kept.
                            checkNoCarriageReturn(list, type);
                            if (type != 3) {
                                tokens.addItem(new SyntaxNode(type, list));
                            }
                            // tokenize resumes at this index.
                            return pos + 1;
                        }
                        continue;
                    }
                    case '[': {
                        // Square brackets do not nest: a '[' met during the scan is an error.
                        throw new FormatException("\"{0}\" header is invalid: character '[' can't be placed inside of square brackets.");
                    }
                    case '(': {
                        // Each '(' requires one more closer before the construct ends.
                        ++depth;
                        continue;
                    }
                }
            }
        }
        // The text ended before a closer; the message names endChars[0].
        final String msg = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), endChars[0] });
        throw new FormatException(msg);
    }
    
    private static List<SyntaxNode> parseAngleAddresses(final IGenericList<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        int newStart = 0;
        int i = 0;
        // Offset of a pending '<', or -1 when no bracket is open.
        int angleStart = -1;
        int pos = 0;
        final char[] angles = { '<', '>' };
        final List<SyntaxNode> result = new List<SyntaxNode>();
        while (i < tokens.size()) {
            if (tokens.get_Item(i).getType() != 0) {
                ++i;
            }
            else if (pos >= tokens.get_Item(i).getValue().length() || (angleStart = StringHelper.indexOfAny(tokens.get_Item(i).getValue(), angles, pos)) < 0) {
                // When an earlier '>' cut this atom, its remainder after the bracket becomes a
                // separate atom, and newStart moves past it so it is not copied again.
                if (pos > 0 && pos < tokens.get_Item(newStart).getValue().length()) {
                    final String str = StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), pos, tokens.get_Item(i).getValue().length() - pos), MailAddressValidator.trimChars);
                    if (!StringHelper.isNullOrEmpty(str)) {
                        result.addItem(new SyntaxNode(0, str));
                    }
                    newStart = i + 1;
                    pos = 0;
                }
                ++i;
            }
            else {
                // The first bracket found is '>', so it has no opening '<'.
                if (tokens.get_Item(i).getValue().charAt(angleStart) == '>') {
                    final String msg = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), '>' });
                    throw new FormatException(msg);
                }
                // Tokens lying wholly before the current atom are copied unchanged.
                for (; newStart < i; ++newStart) {
                    result.addItem(tokens.get_Item(newStart));
                }
                // Text between the last cut and '<' becomes its own atom, for example a display
                // name written directly against the bracket.
                if (angleStart > pos && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), pos, angleStart - pos), MailAddressValidator.trimChars))) {
                    result.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), pos, angleStart - pos), MailAddressValidator.trimChars)));
                }
                // The search for '>' starts after '<'. Non-atom tokens between the brackets are
                // not searched but become part of the content.
                pos = angleStart;
                while (i < tokens.size()) {
                    if (tokens.get_Item(i).getType() != 0) {
                        ++i;
                    }
                    else {
                        // A miss sets pos to -1, so the next atom is searched from its start.
                        if ((pos = StringHelper.indexOfAny(tokens.get_Item(i).getValue(), angles, pos + 1)) < 0) {
                            ++i;
                        }
                        else {
                            // A second '<' before any '>' is rejected.
                            if (tokens.get_Item(i).getValue().charAt(pos) == '<') {
                                final String msg = "\"{0}\" address is invalid: there is no a closing angle bracket ('>') between two opening angle brackets ('<').";
                                throw new FormatException(msg);
                            }
                            final List<SyntaxNode> tmpLst = new List<SyntaxNode>();
                            // angleStart now marks the first character inside the brackets.
                            ++angleStart;
                            // The content spans several tokens: the rest of the opening atom after
                            // '<', the middle tokens whole, then the closing atom from offset 0.
                            if (i > newStart) {
                                if (angleStart == 0) {
                                    tmpLst.addItem(tokens.get_Item(newStart));
                                }
                                else if (angleStart < tokens.get_Item(newStart).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(newStart).getValue(), angleStart, tokens.get_Item(newStart).getValue().length() - angleStart), MailAddressValidator.trimChars))) {
                                    tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(newStart).getValue(), angleStart, tokens.get_Item(newStart).getValue().length() - angleStart), MailAddressValidator.trimChars)));
                                }
                                ++newStart;
                                for (; newStart < i; ++newStart) {
                                    tmpLst.addItem(tokens.get_Item(newStart));
                                }
                                angleStart = 0;
                            }
                            // Last piece of the content, from angleStart up to '>'; blank text
                            // adds nothing.
                            if (!StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), angleStart, pos - angleStart), MailAddressValidator.trimChars))) {
                                tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), angleStart, pos - angleStart), MailAddressValidator.trimChars)));
                            }
                            // The content is checked as soon as its bracket closes, so the first
                            // bad angle address stops the parse.
                            validateGroup(tmpLst);
                            result.addItem(new SyntaxNode(4, tmpLst));
                            // pos moves past '>' and i is not advanced, so scanning continues in
                            // the same atom after the bracket.
                            ++pos;
                            angleStart = -1;
                            break;
                        }
                    }
                }
            }
        }
        // Reached with angleStart still on a positive '<' offset when the inner scan used up the
        // tokens without finding '>'.
        if (angleStart > 0) {
            final String msg = StringHelper.format("{0} header contains unescaped unpaired character '{1}'.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), '>' });
            throw new FormatException(msg);
        }
        // Copies what follows the last processed bracket: the tail of the atom at newStart when
        // pos shows it was cut, then each later token.
        if (newStart < tokens.size()) {
            if (pos > 0) {
                if (pos < tokens.get_Item(newStart).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(newStart).getValue(), pos + 1, tokens.get_Item(newStart).getValue().length() - pos - 1), MailAddressValidator.trimChars))) {
                    result.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(newStart).getValue(), pos + 1, tokens.get_Item(newStart).getValue().length() - pos - 1), MailAddressValidator.trimChars)));
                }
                ++newStart;
            }
            for (i = newStart; i < tokens.size(); ++i) {
                result.addItem(tokens.get_Item(i));
            }
        }
        return result;
    }
    
    /**
     * Rejects a CR in any atom directly in the list. Quoted pairs and other node types are not
     * inspected. groupType is inserted into the message as a number.
     */
    private static void checkNoCarriageReturn(final IGenericEnumerable<SyntaxNode> tokens, final int groupType) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        for (final SyntaxNode token : tokens) {
            if (token.getType() == 0) {
                for (int i = 0; i < token.getValue().length(); ++i) {
                    if (token.getValue().charAt(i) == '\r') {
                        final String msg = StringHelper.format("{0} address is invalid: {1} can't contain CR char.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), groupType });
                        throw new FormatException(msg);
                    }
                }
            }
        }
    }
    
    private static void validateGroup(final List<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() < 1) {
            return;
        }
        for (int i = 0; i < tokens.size(); ++i) {
            if (tokens.get_Item(i).getType() == 0) {
                int pos = StringHelper.indexOf(tokens.get_Item(i).getValue(), ':', 0);
                // A ':' at offset 0 does not start a route split.
                if (pos > 0) {
                    final List<SyntaxNode> tmpPath = new List<SyntaxNode>();
                    for (int j = 0; j < i; ++j) {
                        tmpPath.addItem(tokens.get_Item(j));
                    }
                    if (!StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), 0, pos), MailAddressValidator.trimChars))) {
                        tmpPath.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), 0, pos), MailAddressValidator.trimChars)));
                    }
                    validateRouteDomains(tmpPath);
                    ++pos;
                    final List<SyntaxNode> tmpLst = new List<SyntaxNode>();
                    if (pos < tokens.get_Item(i).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), pos), MailAddressValidator.trimChars))) {
                        tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), pos), MailAddressValidator.trimChars)));
                    }
                    // Every token after the ':' atom belongs to the addr-spec. This loop also
                    // exhausts i, hence the return below.
                    while (++i < tokens.size()) {
                        tmpLst.addItem(tokens.get_Item(i));
                    }
                    // A route with nothing after the ':' is an error.
                    if (tmpLst.size() < 1) {
                        final SyntaxNode tmpgrp = new SyntaxNode(4, tokens);
                        final String msg = StringHelper.format("{0} address is invalid: a global address is expected after ':' character in {1}.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpgrp.toString() });
                        throw new FormatException(msg);
                    }
                    validateAddrSpec(tmpLst);
                    return;
                }
            }
        }
        validateAddrSpec(tokens);
    }
    
    /**
     * The route must begin with an atom whose first character is '@'; otherwise it is rejected,
     * and an empty route also fails. Each piece found between later '@' characters goes to
     * validateDomain, and so does the final piece; an empty piece is rejected as an invalid route.
     */
    private static void validateRouteDomains(final List<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() < 1) {
            throw new FormatException("At least 1 domain is expected in the route before ':' character.");
        }
        if (tokens.get_Item(0).getType() == 0 && tokens.get_Item(0).getValue().charAt(0) == '@') {
            int start = 0;
            int newStart = 1;
            // Searching from 1 keeps the leading '@' from counting as a separator.
            int pos = 1;
            int j = 0;
            while (j < tokens.size()) {
                if (tokens.get_Item(j).getType() != 0) {
                    ++j;
                }
                else {
                    if ((pos = StringHelper.indexOf(tokens.get_Item(j).getValue(), '@', pos)) < 0) {
                        ++j;
                    }
                    else {
                        // Same cut-point scheme as validateTokens: start and newStart mark where
                        // the current piece begins.
                        final IGenericList<SyntaxNode> tmpDomain = new List<SyntaxNode>();
                        if (start < j) {
                            if (newStart > 0) {
                                if (newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                                    tmpDomain.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
                                }
                                ++start;
                            }
                            for (; start < j; ++start) {
                                tmpDomain.addItem(tokens.get_Item(start));
                            }
                            newStart = 0;
                        }
                        if (pos > 0 && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(j).getValue(), pos, pos - newStart), MailAddressValidator.trimChars))) {
                            tmpDomain.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(j).getValue(), pos, pos - newStart), MailAddressValidator.trimChars)));
                        }
                        if (tmpDomain.size() < 1) {
                            final String msg = "\"{0}\" address contains invalid route.";
                            throw new FormatException(msg);
                        }
                        validateDomain(tmpDomain);
                        ++pos;
                        newStart = pos;
                    }
                }
            }
            // The piece after the last '@' found is checked the same way.
            final IGenericList<SyntaxNode> tmpDomain2 = new List<SyntaxNode>();
            if (newStart > 0) {
                if (newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                    tmpDomain2.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
                }
                ++start;
            }
            for (; start < j; ++start) {
                tmpDomain2.addItem(tokens.get_Item(start));
            }
            if (tmpDomain2.size() < 1) {
                final String msg2 = "\"{0}\" address contains invalid route.";
                throw new FormatException(msg2);
            }
            validateDomain(tmpDomain2);
        }
        else {
            // Built only for its text in the error message.
            final SyntaxNode tmpRoute = new SyntaxNode(7, tokens);
            final String msg3 = StringHelper.format("{0} address contains invalid route \"{1}\": domain should start with '@' character.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpRoute.toString() });
            throw new FormatException(msg3);
        }
    }
    
    private static void validateAddrSpec(final List<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() < 1) {
            final String msg = "\"{0}\" address contains empty global address.";
            throw new FormatException(msg);
        }
        final SyntaxNode tmpAddr = new SyntaxNode(6, tokens);
        for (int i = 0; i < tokens.size(); ++i) {
            if (tokens.get_Item(i).getType() == 0) {
                final int pos = StringHelper.indexOf(tokens.get_Item(i).getValue(), '@', 0);
                // Only the first '@' splits; any later '@' stays in the domain text and is judged
                // by the domain checks.
                if (pos >= 0) {
                    final IGenericList<SyntaxNode> tmpLocalPart = new List<SyntaxNode>();
                    for (int j = 0; j < i; ++j) {
                        tmpLocalPart.addItem(tokens.get_Item(j));
                    }
                    if (pos > 0 && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), 0, pos), MailAddressValidator.trimChars))) {
                        tmpLocalPart.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), 0, pos), MailAddressValidator.trimChars)));
                    }
                    if (tmpLocalPart.size() < 1) {
                        final String msg2 = StringHelper.format("{0} header contains invalid address \"{1}\": local-part is not specified", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpAddr.toString() });
                        throw new FormatException(msg2);
                    }
                    try {
                        validateLocalPart(tmpLocalPart);
                    }
                    catch (FormatException e) {
                        final String msg3 = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpAddr.toString(), e.getMessage() });
                        throw new FormatException(msg3);
                    }
                    final IGenericList<SyntaxNode> tmpDomain = new List<SyntaxNode>();
                    if (pos + 1 < tokens.get_Item(i).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.substring(tokens.get_Item(i).getValue(), pos + 1, tokens.get_Item(i).getValue().length() - (pos + 1)))) {
                        tmpDomain.addItem(new SyntaxNode(0, StringHelper.substring(tokens.get_Item(i).getValue(), pos + 1, tokens.get_Item(i).getValue().length() - (pos + 1))));
                    }
                    for (int k = i + 1; k < tokens.size(); ++k) {
                        tmpDomain.addItem(tokens.get_Item(k));
                    }
                    if (tmpDomain.size() < 1) {
                        final String msg4 = StringHelper.format("{0} header contains invalid address \"{1}\": domain is not specified", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpAddr.toString() });
                        throw new FormatException(msg4);
                    }
                    try {
                        validateDomain(tmpDomain);
                        return;
                    }
                    catch (FormatException e) {
                        final String msg5 = StringHelper.format("{0} header contains invalid address \"{1}\": {2}", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpAddr.toString(), e.getMessage() });
                        throw new FormatException(msg5);
                    }
                }
            }
        }
        // No atom held '@'.
        final String msg6 = StringHelper.format("{0} header contains invalid address \"{1}\": '@' character is missing.", new Object[] { ResourceStringDecoder.decode(new byte[] {}), tmpAddr.toString() });
        throw new FormatException(msg6);
    }
    
    /**
     * Splits the domain at '.' across atoms, with start (token index) and newStart (offset) as the
     * cut point, and passes each label to validateSubdomain. Example: "example.com" yields
     * "example" in the loop and "com" from the tail. Empty labels fail with "Subdomain is not
     * specified.": in "a..b" the second dot leaves an empty slice, and in ".com" the dot sits at
     * offset 0.
     */
    private static void validateDomain(final IGenericList<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        int start = 0;
        int newStart = 0;
        int i = 0;
        int pos = -1;
        while (i < tokens.size()) {
            if (tokens.get_Item(i).getType() != 0) {
                ++i;
            }
            else {
                // A miss sets pos to -1, so the next atom is searched from offset 0.
                if ((pos = StringHelper.indexOf(tokens.get_Item(i).getValue(), '.', pos + 1)) < 0) {
                    ++i;
                }
                else {
                    final IGenericList<SyntaxNode> tmpLst = new List<SyntaxNode>();
                    // The label began in an earlier token. That token adds its remainder after
                    // newStart, then tokens up to the current one go in whole, including non-atom
                    // tokens such as a domain literal.
                    if (start < i) {
                        if (newStart >= 0 && newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                            tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
                        }
                        newStart = 0;
                        ++start;
                        for (; start < i; ++start) {
                            tmpLst.addItem(tokens.get_Item(start));
                        }
                    }
                    if (pos > 0 && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), newStart, pos - newStart), MailAddressValidator.trimChars))) {
                        tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), newStart, pos - newStart), MailAddressValidator.trimChars)));
                    }
                    if (tmpLst.size() < 1) {
                        final String msg = "Subdomain is not specified.";
                        throw new FormatException(msg);
                    }
                    validateSubdomain(tmpLst);
                    newStart = pos + 1;
                    // When the dot ends its atom, the scan moves to the next token. newStart stays
                    // equal to the atom's length, so the tail code finds nothing left; for "com."
                    // the tail is empty and raises the error.
                    if (newStart == tokens.get_Item(i).getValue().length()) {
                        pos = -1;
                        ++i;
                    }
                }
            }
        }
        // The final label: the remainder after the last dot, then any later tokens.
        final IGenericList<SyntaxNode> tmpLst2 = new List<SyntaxNode>();
        if (newStart > 0) {
            if (newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                tmpLst2.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
            }
            ++start;
        }
        for (int j = start; j < tokens.size(); ++j) {
            tmpLst2.addItem(tokens.get_Item(j));
        }
        if (tmpLst2.size() < 1) {
            final String msg2 = "Subdomain is not specified.";
            throw new FormatException(msg2);
        }
        validateSubdomain(tmpLst2);
    }
    
    /**
     * A label is either a single domain literal, accepted whole, or made only of atoms that pass
     * the character checks.
     */
    private static void validateSubdomain(final IGenericList<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() == 1 && tokens.get_Item(0).getType() == 5) {
            return;
        }
        validateAtoms(tokens);
    }
    
    /**
     * Uses the same dot-splitting as validateDomain. Each dot-separated word goes to
     * validateLocalPartAtom, and any empty word from a leading, trailing or doubled dot fails with
     * "local-part is invalid.". Example: "john.doe" yields "john" and "doe".
     */
    private static void validateLocalPart(final IGenericList<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        int start = 0;
        int newStart = 0;
        int i = 0;
        int pos = -1;
        while (i < tokens.size()) {
            if (tokens.get_Item(i).getType() != 0) {
                ++i;
            }
            else {
                if ((pos = StringHelper.indexOf(tokens.get_Item(i).getValue(), '.', pos + 1)) < 0) {
                    ++i;
                }
                else {
                    final IGenericList<SyntaxNode> tmpLst = new List<SyntaxNode>();
                    if (start < i) {
                        if (newStart >= 0 && newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                            tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
                        }
                        newStart = 0;
                        ++start;
                        for (; start < i; ++start) {
                            tmpLst.addItem(tokens.get_Item(start));
                        }
                    }
                    if (pos > 0 && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), newStart, pos - newStart), MailAddressValidator.trimChars))) {
                        tmpLst.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(i).getValue(), newStart, pos - newStart), MailAddressValidator.trimChars)));
                    }
                    if (tmpLst.size() < 1) {
                        final String msg = "local-part is invalid.";
                        throw new FormatException(msg);
                    }
                    validateLocalPartAtom(tmpLst);
                    newStart = pos + 1;
                    if (newStart == tokens.get_Item(i).getValue().length()) {
                        pos = -1;
                        ++i;
                    }
                }
            }
        }
        final IGenericList<SyntaxNode> tmpLst2 = new List<SyntaxNode>();
        if (newStart > 0) {
            if (newStart < tokens.get_Item(start).getValue().length() && !StringHelper.isNullOrEmpty(StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars))) {
                tmpLst2.addItem(new SyntaxNode(0, StringHelper.trim(StringHelper.substring(tokens.get_Item(start).getValue(), newStart, tokens.get_Item(start).getValue().length() - newStart), MailAddressValidator.trimChars)));
            }
            ++start;
        }
        for (int j = start; j < tokens.size(); ++j) {
            tmpLst2.addItem(tokens.get_Item(j));
        }
        if (tmpLst2.size() < 1) {
            final String msg2 = "local-part is invalid.";
            throw new FormatException(msg2);
        }
        validateLocalPartAtom(tmpLst2);
    }
    
    /**
     * A word is either exactly one quoted string or made only of atoms. A quoted string mixed with
     * atoms in one word fails in validateAtoms.
     */
    private static void validateLocalPartAtom(final IGenericList<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (tokens.size() == 1 && tokens.get_Item(0).getType() == 2) {
            return;
        }
        validateAtoms(tokens);
    }
    
    /**
     * Every token must be a plain atom; the first token of another type ends the check with an
     * error.
     */
    private static void validateAtoms(final IGenericEnumerable<SyntaxNode> tokens) {
        if (tokens == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        for (final SyntaxNode token : tokens) {
            if (token.getType() != 0) {
                final String msg = StringHelper.format("{0} character is found at inappropriate position.", new Object[0]);
                throw new FormatException(msg);
            }
            validateAtomChars(token.getValue());
        }
    }
    
    /**
     * Empty values pass. Otherwise any forbiddenChars member, any space, or any control character
     * below ' ' (code 32) is rejected.
     */
    private static void validateAtomChars(final String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return;
        }
        if (StringHelper.indexOfAny(value, MailAddressValidator.forbiddenChars) >= 0) {
            final String msg = StringHelper.format("{0} character is found at inappropriate position.", new Object[0]);
            throw new FormatException(msg);
        }
        // validatePhrases swaps spaces for '_' before calling, so in practice this rule affects
        // local-part and domain atoms.
        if (StringHelper.indexOf(value, ' ') >= 0) {
            final String msg = StringHelper.format("{0} character is found at inappropriate position.", new Object[] { ResourceStringDecoder.decode(new byte[] {}) });
            throw new FormatException(msg);
        }
        for (int i = 0; i < value.length(); ++i) {
            // Covers tab (9), LF (10) and CR (13), among others.
            if (value.charAt(i) < ' ') {
                final String msg = StringHelper.format("{0} character is found at inappropriate position.", new Object[0]);
                throw new FormatException(msg);
            }
        }
    }
}

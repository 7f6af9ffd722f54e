/*
 * Builds and sends an IMAP folder-selection command for one mailbox and turns the server's replies
 * into an ImapFolderInfo. send writes the tag, command name and encoded mailbox name, adds a
 * parenthesized option only when the connection reports CondStore support, and completes after one
 * send. verify then reads each response line of index 1, matching tokens against responseKeys to
 * fill counts, flags, UID values and attributes. At the end it stores the result as the
 * connection's selected folder.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

class ImapSelectFolderCommand2 extends AsyncTaskBase {

    /**
     * Replaced with a fresh instance at each verify call, so nothing from an earlier reply carries
     * over.
     */
    private volatile ImapFolderInfo folderInfo;
    private final String folderName;

    public ImapSelectFolderCommand2(AsyncOperationContext context, String mailboxName) {
        this(ResourceStringDecoder.decode(new byte[]{}), context, mailboxName);
    }

    /**
     * Lets subclasses send a different command name while reusing the same send and verify logic.
     */
    protected ImapSelectFolderCommand2(String commandName, AsyncOperationContext context, String folderName) {
        super(commandName, context);
        this.folderName = folderName;
    }

    @Override
    public void send() {
        StringAccumulator accumulator = new StringAccumulator();
        BufferWriter writer = new BufferWriter();
        writer.write(getMailboxName());
        writer.write(' ');
        writer.write(getCommandName());
        writer.write(' ');
        // The mailbox name goes through ValueEncoder.encodeMailboxName before being placed into
        // the format string.
        writer.writeFormat(ResourceStringDecoder.decode(new byte[]{}),
                ValueEncoder.encodeMailboxName(folderName));

        // A null CondStore setting counts as unsupported, leaving the accumulator empty so no
        // parenthesized list is written.
        if (((ImapClientContext) getConnection()).getConfig().getCondStoreSupported() != null && ((ImapClientContext) getConnection()).getConfig().getCondStoreSupported())
            accumulator.append(ResourceStringDecoder.decode(new byte[]{}));

        if (accumulator.length() > 0)
            writer.write(" (").write(accumulator.toString()).write(")");

        writer.write(CRLF);
        getConnection().send(writer.toByteArray());
        // A single write completes the command; it has no continuation parts.
        setCompleted(true);
    }

    @Override
    public void verify() {
        super.verify();
        // Named after the folder given to the constructor, not after any name in the reply.
        folderInfo = new ImapFolderInfo(folderName);
        // Only lines whose index is 1 are parsed; all others are ignored.
        for (int i = 0; i < getResponses().length; i++) {
            ImapResponseLine response = getResponses()[i];
            switch (response.getIndex()) {
                case 1:
                    StringTokenizer tokens = response.tokenize();
                    tokens.hasNext();
                    // When getLength is 0, each key is followed by its value; otherwise values
                    // come before keys, as the else branch handles.
                    if (response.getLength() == 0) {
                        tokens.hasNext();
                        while (tokens.hasNext()) {
                            // indexOf gives the key's position in responseKeys; positions 0 to 6
                            // are handled here, and unknown tokens fall through with no effect.
                            switch (responseKeys.indexOf(tokens.nextToken())) {
                                case 0:
                                    if (tokens.hasNext()) {
                                        int[] parsed = { 0 };
                                        // A parse failure leaves the count unchanged rather than
                                        // throwing; the same holds for the long values below.
                                        boolean success = StringArrayMatcher.isMatchInts(tokens.nextToken(), parsed);
                                        int count = parsed[0];
                                        if (success)
                                            folderInfo.setNewMessageCount(count);
                                    }
                                    break;

                                case 1:
                                    // Flags are read only from a parenthesized list; entries for
                                    // which matchesKeyword is true are left out.
                                    if (tokens.skipParenthesized() && !tokens.matchesKeyword()) {
                                        StringTokenizer listTokens = new StringTokenizer(tokens.nextToken());
                                        while (listTokens.hasNext()) {
                                            if (!listTokens.matchesKeyword())
                                                folderInfo.getFlags().addItem(listTokens.nextToken());
                                        }
                                    }
                                    break;

                                case 2:
                                    // Keys 2, 3 and 4 set UIDNext, the validity id and the highest
                                    // mod sequence from the next token, parsed as longs.
                                    if (tokens.hasNext()) {
                                        long[] parsed = { 0L };
                                        boolean success = StringArrayMatcher.isMatchLongs(tokens.nextToken(), parsed);
                                        long l = parsed[0];
                                        if (success)
                                            folderInfo.setUIDNext(l);
                                    }
                                    break;

                                case 3:
                                    if (tokens.hasNext()) {
                                        long[] parsed = { 0L };
                                        boolean success = StringArrayMatcher.isMatchLongs(tokens.nextToken(), parsed);
                                        long l = parsed[0];
                                        if (success)
                                            folderInfo.setValidityId(l);
                                    }
                                    break;

                                case 4:
                                    if (tokens.hasNext()) {
                                        long[] parsed = { 0L };
                                        boolean success = StringArrayMatcher.isMatchLongs(tokens.nextToken(), parsed);
                                        long l = parsed[0];
                                        if (success)
                                            folderInfo.setHighestModSequence(l);
                                    }
                                    break;

                                // Keys 5 and 6 carry no value; their presence alone sets the flag.
                                case 5:
                                    folderInfo.setNoModSeq(true);
                                    break;

                                case 6:
                                    folderInfo.setUidNotSticky(true);
                                    break;

                            }
                        }
                    } else {
                        // a count comes before its keyword, so the previous token is kept
                        String previous = StringHelper.categoriesName;
                        while (tokens.hasNext()) {
                            switch (responseKeys.indexOf(tokens.nextToken())) {
                                case 7: {
                                    int[] parsed = { 0 };
                                    // previous holds the token before this key, so a previous
                                    // token of 42 followed by key 7 sets the recent count to 42.
                                    boolean success = StringArrayMatcher.isMatchInts(previous, parsed);
                                    int count = parsed[0];
                                    if (success)
                                        folderInfo.setRecentMessageCount(count);
                                    break;
                                }

                                case 8: {
                                    // Same rule for key 8 and the total message count.
                                    int[] parsed = { 0 };
                                    boolean success = StringArrayMatcher.isMatchInts(previous, parsed);
                                    int count = parsed[0];
                                    if (success)
                                        folderInfo.setTotalMessageCount(count);
                                    break;
                                }

                                case 9:
                                    // Attributes use the same parenthesized-list parsing as the
                                    // flags in the other branch.
                                    if (tokens.skipParenthesized() && !tokens.matchesKeyword()) {
                                        StringTokenizer listTokens = new StringTokenizer(tokens.nextToken());
                                        while (listTokens.hasNext()) {
                                            if (!listTokens.matchesKeyword())
                                                folderInfo.getAttributes().addItem(listTokens.nextToken());
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Recorded after every key, matched or not, so the next iteration can
                            // read it as a count.
                            previous = tokens.nextToken();
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        ((ImapClientContext) getConnection()).setSelectedFolder(folderInfo);
    }

    /**
     * Ten keys; their positions 0 to 9 are the case labels in verify, so reordering them changes
     * which field each token sets.
     */
    private static final CharsetMap responseKeys = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}

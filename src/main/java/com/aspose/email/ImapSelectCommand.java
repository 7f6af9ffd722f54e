/*
 * Builds the argument string for a folder-select command and turns the server's reply into an
 * ImapFolderInfo. getArguments writes the encoded folder name, then one optional parameter added
 * only when the folder's getCondStoreSupported is true. verify walks the response lines: index-2
 * lines either end verification with no info or throw, and each index-1 line is tokenized. Its
 * parenthesized key/value list is matched against RESPONSE_KEYS to fill in message counts,
 * validity, next UID and highest mod sequence. folderInfo is volatile and is read through
 * getFolderInfo after verify.
 */
package com.aspose.email;

import com.aspose.email.internal.common.NumberParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ImapSelectCommand
    extends AsyncTaskBase {
    public ImapSelectCommand(AsyncOperationContext ctx, String fname) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
        folderName = fname;
    }
    /**
     * Six keys; the position indexOf returns selects case 0 to 5 in verify, so this order and
     * those cases must agree.
     */
    private static final CharsetMap RESPONSE_KEYS =
            new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
    private final String folderName;
    private volatile ImapFolderInfo folderInfo;
    @Override
    public String getArguments() {
        // Starts empty, so with the folder value null or false no parameters are written.
        List<String> params = new List<String>();
        params.addRange(Array.toGenericList(new String[]{  }));
        // The null check comes first because unboxing a null Boolean would throw.
        if (((getFolder().getCondStoreSupported() != null) && (getFolder().getCondStoreSupported())))
            params.addItem(ResourceStringDecoder.decode(new byte[]{}));
        StringAccumulator buffer = new StringAccumulator();
        // The format receives the encoded mailbox name; parameters follow, separated by single
        // spaces, and the closing parenthesis is appended even when there are none.
        buffer.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ 
                    ValueEncoder.encodeMailboxName(
                    folderName) });
        int idx = 0;
        for (String param: params) {
            // Only the first parameter gets no leading space, so A and B give "A B".
            buffer.append((((((idx++) == 0)) ? ""
                    : " "))).append(param);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public final ImapFolderInfo getFolderInfo() {
        return folderInfo;
    }

    @Override
    public void verify() {
        // Cleared first so a reply with no usable lines leaves no info from an earlier run.
        folderInfo = null;
        for (ImapResponseLine line: getResponses()) {
            switch (line.getIndex()) {
            case 2: {
                // A line of length 1, or of length 2 whose text matches a fixed value, ends
                // verification with folderInfo null, discarding anything set by earlier lines;
                // other length-2 lines throw ImapException, and any other length is skipped.
                if (!(line.getLength() == 1) && !((line.getLength() == 2) && StringHelper.equalsIgnoreCase(line.getText(), ResourceStringDecoder.decode(new byte[]{})))) {
                    if ((line.getLength() == 2))
                        throw new ImapException(line.getLength(), line.getCachedText());
                    break;
                }
                folderInfo = null;
                return;
            }
            case 1: {
                // An index-1 line of length 4 throws; every other length goes on to be parsed.
                switch (line.getLength()) {
                case 4:
                    throw new ImapException(line.getLength(), line.getCachedText());

                default:
                    break;
                }
                StringTokenizer ctx = line.tokenize();
                ctx.hasNext();
                ctx.hasNext();
                ctx.hasNext();
                // Each index-1 line replaces folderInfo with a fresh object, so only the values
                // from the last such line survive.
                folderInfo = new ImapFolderInfo(folderName);
                // Values are read only when a parenthesized group follows; otherwise folderInfo
                // keeps its defaults.
                if (ctx.skipParenthesized()) {
                    StringTokenizer values = new StringTokenizer(ctx.nextToken());
                    // Tokens are taken as key then value; a key not in RESPONSE_KEYS is skipped,
                    // so its value token is then read as a key.
                    while (values.hasNext()) {
                        switch (RESPONSE_KEYS.indexOf(values.nextToken())) {
                        case 0: {
                            int[] value = { 0 };
                            // The value is read only if a token remains, and a value that fails to
                            // parse sets nothing; a key followed by "abc" leaves the count unset.
                            boolean parsed = values.hasNext() && NumberParser.tryParseInt(values.nextToken(), value);
                            int num = value[0];
                            if ((parsed))
                                folderInfo.setTotalMessageCount(num);
                            break;
                        }
                        case 4: {
                            int[] value = { 0 };
                            boolean parsed = values.hasNext() && NumberParser.tryParseInt(values.nextToken(), value);
                            int num = value[0];
                            if ((parsed))
                                folderInfo.setNewMessageCount(num);
                            break;
                        }
                        case 1: {
                            int[] value = { 0 };
                            boolean parsed = values.hasNext() && NumberParser.tryParseInt(values.nextToken(), value);
                            int num = value[0];
                            if ((parsed))
                                folderInfo.setRecentMessageCount(num);
                            break;
                        }
                        case 3: {
                            // Validity and next UID use unsigned parsing into a long, so values
                            // above the int range are kept.
                            long[] value = { 0L };
                            boolean parsed = values.hasNext() && NumberParser.tryParseUInt(values.nextToken(), value);
                            long num = value[0];
                            if ((parsed))
                                folderInfo.setValidityId(num);
                            break;
                        }
                        case 2: {
                            long[] value = { 0L };
                            boolean parsed = values.hasNext() && NumberParser.tryParseUInt(values.nextToken(), value);
                            long num = value[0];
                            if ((parsed))
                                folderInfo.setUIDNext(num);
                            break;
                        }
                        case 5: {
                            int[] value = { 0 };
                            boolean parsed = values.hasNext() && NumberParser.tryParseInt(values.nextToken(), value);
                            int num = value[0];
                            if ((parsed))
                                folderInfo.setHighestModSequence((long) num);
                        }
                        }
                    }
                }
            }
            }
        }
    }
}

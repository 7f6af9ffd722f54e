/*
 * Builds the arguments for a command that changes message flags, and checks the reply. The target
 * is an explicit list of sequence numbers, a single number or a range, depending on the
 * constructor used. Next comes an optional parenthesized modifier carrying modSeq, then one of
 * three fixed words chosen by storeMode, then the formatted flag string from ImapMessageFlags.
 * verify only throws on failure lines.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class ImapStoreFlagsCommand
    extends AsyncTaskBase {
    public ImapStoreFlagsCommand(AsyncOperationContext ctx, Iterable<Integer> seqnums, int mode,
                                 ImapMessageFlags fls,
                                 long flagsMarker) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
        sequenceNumbers = seqnums;
        flags = fls;
        storeMode = mode;
        modSeq = flagsMarker;
    }
    public ImapStoreFlagsCommand(AsyncOperationContext ctx, int seqno, int mode, ImapMessageFlags fls, long flagsMarker) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
        sequenceStart = seqno;
        flags = fls;
        storeMode = mode;
        modSeq = flagsMarker;
    }
    public ImapStoreFlagsCommand(AsyncOperationContext ctx, int seqnoFrom, int seqnoTo, int mode,
                                 ImapMessageFlags fls,
                                 long flagsMarker) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
        sequenceStart = seqnoFrom;
        sequenceEnd = seqnoTo;
        flags = fls;
        storeMode = mode;
        modSeq = flagsMarker;
    }
    private final long modSeq;
    /**
     * Set only by the list constructor; when it is non-null it takes priority over sequenceStart
     * and sequenceEnd.
     */
    private volatile Iterable<Integer> sequenceNumbers;
    private volatile int sequenceEnd;
    private volatile int sequenceStart;
    private final ImapMessageFlags flags;
    private final int storeMode;

    @Override
    public String getArguments() {
        StringAccumulator buffer = new StringAccumulator();
        StringAccumulator modifiers = new StringAccumulator();
        // List numbers are joined by commas, so 3, 5 and 9 give "3,5,9"; an empty list writes
        // nothing before the space. A positive start with an end of 0 or less gives one number,
        // which is the single-number constructor's case; otherwise start and end are formatted as
        // a range.
        if (sequenceNumbers != null) {
            int idx = 0;
            for (int seqnum: sequenceNumbers) {
                buffer.append((((((idx++) == 0)) ? ""
                        : ","))).appendInt(seqnum);
            }
        } else if (((sequenceStart > 0) && (sequenceEnd <= 0)))
            buffer.appendInt(sequenceStart);
        else
            buffer.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ sequenceStart, sequenceEnd }));

        buffer.append(" ");

        // The modifier needs the folder value to be true and modSeq above 0; with 0 or a negative
        // modSeq it is left out.
        if (((getFolder().getCondStoreSupported() != null) && (getFolder().getCondStoreSupported()) && (modSeq > 0L)))
            modifiers.append(ResourceStringDecoder.decode(new byte[]{})).appendLong(modSeq);

        if (((modifiers.length() > 0))) {
            buffer.append("(").append(
                    modifiers.
                    toString()).
                    append(") ");

        }
        // Modes 0, 1 and 2 each append a different fixed word; any other value throws
        // ImapException before the flag string is added.
        switch (storeMode) {
        case 0: {
            buffer.append(ResourceStringDecoder.decode(new byte[]{}));

            break;
        }
        case 1: {
            buffer.append(ResourceStringDecoder.decode(new byte[]{}));

            break;
        }
        case 2: {
            buffer.append(ResourceStringDecoder.decode(new byte[]{}));

            break;
        }
        default: {
            throw new ImapException("Unexpected value is discovered: {0}", Integer.valueOf(storeMode));
        }
        }
        buffer.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ flags.buildFlagString() });
        return buffer.toString();
    }
    @Override
    public void verify() {
        // Only index-2 lines of length 2 throw; every other reply line is accepted.
        for (ImapResponseLine line: getResponses()) {
            switch (line.getIndex()) {
            case 2: {
                if ((line.getLength() == 2))
                    throw new ImapException(line.getLength(), line.getCachedText());
                break;
            }
            }
        }
    }
}

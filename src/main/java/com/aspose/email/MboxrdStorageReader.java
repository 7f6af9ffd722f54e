/*
 * Splits an mboxrd stream into messages by scanning it line by line for separator lines, then
 * parses the bytes between separators as EML. readLine pulls bytes from the shared stream up to
 * and including each LF. A line counts as a separator when it starts with fromPrefix and
 * isMarkerLine accepts it, or when it equals mboxMarker. readMessageWithMarker buffers the lines
 * that follow one separator and, on reaching the next separator, rewinds the stream to it so the
 * following call starts there. getTotalItemsCount applies the same separator test to the rest of
 * the stream and then restores the stream position.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.strings.StringMatcher;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

public final class MboxrdStorageReader extends MboxStorageReader {
    private static final byte[] fromPrefix = {};
    private static final byte[] mboxMarker = {};
    private static final String headerPrefix1 = ResourceStringDecoder.decode(new byte[]{});
    private static final String headerPrefix2 = ResourceStringDecoder.decode(new byte[]{});
    private static final String headerPrefix3 = ResourceStringDecoder.decode(new byte[]{});
    private static final String headerPrefix4 = ResourceStringDecoder.decode(new byte[]{});
    
    public MboxrdStorageReader(InputStream stream, boolean leaveOpen) {
        this(Stream.fromJava(stream), leaveOpen);
    }
    MboxrdStorageReader(Stream stream, boolean leaveOpen) {
        super(stream, leaveOpen);
    }
    public MboxrdStorageReader(String fileName, boolean leaveOpen) {
        super(fileName, leaveOpen);
    }
    
    @Override
    public MailMessage readNextMessage(String[] fromMarker) {
    	// The caller's array must have at least one slot, because readMessageWithMarker writes the
    	// separator text into marker[0].
    	return readMessageWithMarker(fromMarker);
    }
    @Override
    public MailMessage readNextMessage() {
    	// The one-slot array only gives readMessageWithMarker somewhere to store the separator
    	// text, which this overload then discards.
    	String[] dummy = new String[]{StringHelper.EMPTY}; 
    	return readMessageWithMarker(dummy);
    }
    
    /**
     * Counting starts at the current stream position, so after some messages have been read only
     * the remaining separators are counted; the stream is read one byte at a time up to its end.
     */
    public final int getTotalItemsCount() {
        int cnt = 0;
        // store position
        long streamPosition = getStream().getPosition();
        // read all lines and ignore ones that not in the From_ format or content lines starting with "From "
        byte[] line;
        while ((line = readLine(getStream())) != null) {
            if ((startsWith(line, fromPrefix) && isMarkerLine(line)) 
                    || ByteUtils.equalBytes(line, mboxMarker)) {
                cnt++;
            }
        }
        // restore position (we only need to read)
        getStream().setPosition(streamPosition);
        return cnt;
    }
    
    /**
     * Returns the next message, or null when no content is left; on return marker[0] holds the
     * decoded opening separator line, including its line-ending bytes, or stays empty if none was
     * seen.
     */
    private MailMessage readMessageWithMarker(String[] marker) {
    	// Clearing the slot first means a call that finds no separator reports an empty marker
    	// rather than a value left over from an earlier call.
    	marker[0] = StringHelper.EMPTY;
        long currentMessageStart = 0;
        // lastNEmptyPos acts as a flag: it stays 0 until a separator is seen, so any lines before
        // the first separator are dropped.
        int lastNEmptyPos = 0;
        this.setCurrentDataSize(0);
        byte[] line;
        MemoryStream tempStream = new MemoryStream();
        try {
            while ((line = readLine(getStream())) != null) {
                if ((startsWith(line, fromPrefix) && isMarkerLine(line))
                        || ByteUtils.equalBytes(line, mboxMarker)) {
                    DebugLog.debug(
                            StringHelper.concat(
                                    new String[] {
                                            ResourceStringDecoder.decode(new byte[] { }),
                                            NumberFormatter.format(getStream().getPosition())
                                    }));
                    // read start of message
                    lastNEmptyPos = 1;
                    // check if we read some content
                    if (tempStream.getLength() > 0) {
                        // currentMessageStart is the position before this separator line was read,
                        // so rewinding lets the next call read the same line as its own opening
                        // separator. For "From a / X: 1 / From b", the first call keeps "X: 1" and
                        // stops at "From b".
                        getStream().setPosition(currentMessageStart);
                        break;
                    }
                    marker[0] = TextEncoding.getDefault().getString(line);
                }
                // save lines till the next From_ line
                if (lastNEmptyPos != 0
                        && (!startsWith(line, fromPrefix) || !isMarkerLine(line))) {
                    tempStream.write(line, 0, line.length);
                }
                // Recorded after every line, so the value always points just past the last line
                // consumed.
                currentMessageStart = getStream().getPosition();
            }
            // This happens at end of stream, or when only separator lines were read.
            if (tempStream.getLength() <= 0) {
                return null;
            }
            // The current data size and the metered byte count both use the buffered length, which
            // includes line endings but excludes separator lines.
            this.setCurrentDataSize(tempStream.getLength());
            MailMessage message = MailMessage.parseWithOptions(tempStream, new EmlLoadOptions());
            Metered.reportBytesUsed(this.getCurrentDataSize());
            return message;
        } finally {
            if (tempStream != null) {
                tempStream.dispose();
            }
        }
    }
    
    /**
     * Decodes the line with the default encoding and accepts it when it starts with any of the
     * four header prefixes; a null line is rejected.
     */
    private static boolean isMarkerLine(byte[] line) {
        if (line == null) {
            return false;
        }
                
        String content = TextEncoding.getDefault().getString(line);
        return StringMatcher.startsWith(content, headerPrefix1)
                || StringMatcher.startsWith(content, headerPrefix2)
                || StringMatcher.startsWith(content, headerPrefix3)
                || StringMatcher.startsWith(content, headerPrefix4);
    }
    
    /**
     * Reads single bytes until LF (10) or end of stream. The LF, and any CR before it, stay in the
     * returned line. A last line without LF is returned as-is, and null comes back only when no
     * byte could be read.
     */
    private static byte[] readLine(Stream stream) {
        List<Byte> byteArray = new List<Byte>(100);
        int data;
        while ((data = stream.readByte()) != -1) {
            byteArray.addItem((byte)data);
            if (data == 10) {
                break;
            }
        }
        if (byteArray.size() > 0) {
            byte[] ret = new byte[byteArray.size()];
            // The collected Byte objects are copied into a primitive array through boxed views.
            Array.copy(Array.boxing(byteArray.toArray(new Byte[] {})), 0, Array.boxing(ret), 0, ret.length);
            return ret;
        }
        
        return null;
    }
    
    /**
     * Byte prefix test that skips a leading CR (13). The loop only visits data indices below
     * patter.length, so with a leading CR only the first patter.length - 1 pattern bytes are
     * compared: for pattern "AB", the data "\rA..." matches.
     */
    private static boolean startsWith(byte[] data, byte[] patter) {
        if (data == null || data.length < patter.length) {
            return false;
        }
        int offset = 0;
        for (int i = 0; i < patter.length; i++) {
            if (i == 0 && data[i] == 13) {
                offset++;
                continue;
            }
            if (data[i] != patter[i - offset]) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Appends messages to an mbox stream. Each write emits a separator line built by writeHeaders,
 * then the message serialized with writingMboxrd set for the duration of writeTo, then a closing
 * CRLF. The bytes reported to Metered are the growth in stream length across the call.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

public final class MboxrdStorageWriter extends MboxStorageWriter {
    public MboxrdStorageWriter(OutputStream stream, boolean leaveOpen) {
        super(stream, leaveOpen);
    }
    MboxrdStorageWriter(Stream stream, boolean leaveOpen) {
        super(stream, leaveOpen);
    }
    public MboxrdStorageWriter(String fileName, boolean leaveOpen) {
        super(fileName, leaveOpen);
    }
    
    @Override
    public void writeMessage(MailMessage message, String[] fromMarker) {
        // The length before writing is taken so that the difference at the end gives the bytes
        // this message added.
        long streamStart = getStream().getLength();
        // The separator text is returned through fromMarker[0], so the caller's array must have at
        // least one slot.
        fromMarker[0] = writeHeaders(getStream(), message);
        message.writingMboxrd = true;
        message.writeTo(getStream());
        message.writingMboxrd = false;
        // The CRLF ends the message so that the next separator begins on a fresh line.
        getStream().writeByte((byte)13);
        getStream().writeByte((byte)10);
        Metered.reportBytesUsed(getStream().getLength() - streamStart);
    }
    
    public MboxrdStorageWriter(String fileName) {
        // Opens the named file with FileStream mode 3 and passes leaveOpen as false.
        this(new FileStream(fileName, 3), false);
        
    }
    
    @Override
    public void writeMessage(MailMessage message) {
        // A null message is rejected before anything is written to the stream.
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[] { }));
        long streamStart = getStream().getLength();
        writeHeaders(getStream(), message);
        // Every attachment's transfer encoding is set to 1 before serializing; this changes the
        // caller's message objects, and the change remains after the call.
        for (Object attachmentO : message.getAttachments()) {
            Attachment attachment = (Attachment)attachmentO;
            attachment.setTransferEncoding(1);
        }
        message.writingMboxrd = true;
        message.writeTo(getStream());
        message.writingMboxrd = false;
        getStream().writeByte((byte)13);
        getStream().writeByte((byte)10);
        Metered.reportBytesUsed(getStream().getLength() - streamStart);
    }
    
    /**
     * Formats the message's from-line date with the invariant culture into the separator template,
     * writes it using the default encoding, and returns the same text for writeMessage(message,
     * fromMarker) to hand back.
     */
    private String writeHeaders(Stream stream, MailMessage message) {
        StringAccumulator headers = new StringAccumulator();
        headers.appendFormat(ResourceStringDecoder.decode(new byte[] { }), new Object[] { message.getFromLineDate().toString(ResourceStringDecoder.decode(new byte[] { }), CultureHelper.getInvariantCulture()) });
        byte[] bytes = TextEncoding.getDefault().getBytes(headers.toString());
        stream.write(bytes, 0, bytes.length);
        return headers.toString();
    }
    
}

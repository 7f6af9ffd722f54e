package com.aspose.email;

import com.aspose.email.internal.cryptography.CmsSigner;
import com.aspose.email.internal.cryptography.ContentInfo;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.helpers.HeaderValueParser;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.security.CertificateInfo;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.util.Iterator;

public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable,
        IGenericEnumerable<MailMessage> {
    private static final String encryptedMediaTypeA = bek.a(new byte[]{});

    private static final String encryptedMediaTypeB = bek.a(new byte[]{});

    private static final String encryptedMediaTypeC = bek.a(new byte[]{});

    private static final String signedTypeArgument = bek.a(new byte[]{});

    private static final String removedHeaderName = bek.a(new byte[]{});

    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    String sourceText;
    boolean settingFlag;
    HeaderState headers;
    int state = 0;
    boolean statusFlag;
    private boolean disposed;

    // Enumerates this single message exactly once.
    private static class MailMessageEnumerator implements IGenericEnumerator {
        private final MailMessage message;
        private boolean consumed;

        public MailMessageEnumerator(MailMessage m) {
            this.message = m;
            this.consumed = false;
        }

        public final MailMessage getMessage() {
            return this.message;
        }

        @Override
        public final boolean hasNext() {
            if (this.consumed) {
                return false;
            }
            this.consumed = true;
            return true;
        }

        @Override
        public final void reset() {
            this.consumed = false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }
    }

    private boolean hasSignedPart() {
        MemoryStream memoryStream = new MemoryStream();
        try {
            for (AttachmentBase attachmentBase : getAllAttachments()) {
                if (StringHelper.areEqual(attachmentBase.getContentType().getMediaType(), bek.a(new byte[]{}), (short) 5) || StringHelper.areEqual(attachmentBase.getContentType().getMediaType(), bek.a(new byte[]{}), (short) 5)) {
                    attachmentBase.writeTo(memoryStream);
                    break;
                }
            }
            if (memoryStream.getLength() == 0L) {
                return false;
            }
            DataCodec.decode((byte[]) memoryStream.toArray(), (ContentInfo) null);
            return true;
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    public MailMessage attachSignature(byte[] certificateRawData, String certificatePassword) {
        CertificateInfo secInfo = new CertificateInfo(certificateRawData, certificatePassword);
        return signedCopy(secInfo);
    }

    MailMessage signedCopy(CertificateInfo secInfo) {
        CmsSigner dc = new CmsSigner(secInfo);
        return addSignatureAttachment(dc);
    }

    MailMessage addSignatureAttachment(CmsSigner dc) {
        byte[] data = saveToBytes(new Object[]{null});
        byte[] encData = DataCodec.transform(data, dc, false);
        ReadOnlyMailMessage divertedMessage = new ReadOnlyMailMessage();
        divertedMessage.setHeaders(this.headers);
        setSignedContentHeaders(divertedMessage, signedTypeArgument);
        divertedMessage.attachments = new AttachmentCollection();
        divertedMessage.attachments.addItem(new Attachment(new MemoryStream(encData), bek.a(new byte[]{}), bek.a(new byte[]{})));
        return divertedMessage;
    }

    private static void setSignedContentHeaders(MailMessage message, String typeArgument) {
        ContentType contentType = new ContentType(StringHelper.format(bek.a(new byte[]{}), new Object[]{typeArgument}));
        if (message.getHeaders().contains(bek.a(new byte[]{}))) {
            message.getHeaders().putValues(bek.a(new byte[]{}), contentType);
        } else {
            message.getHeaders().addObject(bek.a(new byte[]{}), contentType);
        }
        ContentDisposition contentDisposition = new ContentDisposition(bek.a(new byte[]{}));
        contentDisposition.setFileName(bek.a(new byte[]{}));
        if (message.getHeaders().contains(bek.a(new byte[]{}))) {
            message.getHeaders().putValues(bek.a(new byte[]{}), contentDisposition);
        } else {
            message.getHeaders().addObject(bek.a(new byte[]{}), contentDisposition);
        }
        message.getHeaders().remove(removedHeaderName);
    }

    public static boolean checkSignature(String fileName) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(bek.a(new byte[]{}), bek.a(new byte[]{}));
        }
        if (!FileHelper.exists(fileName)) {
            throw new FileNotFoundException(bek.a(new byte[]{}), fileName);
        }
        FileStream fileStream = FileHelper.openRead(fileName);
        try {
            boolean verifySignature = verifySignature(fileStream);
            Metered.reportStreamUsage(fileStream);
            return verifySignature;
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public static boolean checkSignature(InputStream stream) {
        return verifySignature(Stream.fromJava(stream));
    }

    static boolean verifySignature(Stream cms) {
        if (cms == null) {
            throw new ArgumentNullException(bek.a(new byte[]{}));
        }
        MimeEntityParser parser = new MimeEntityParser(cms);
        ContentType contentType = HeaderValueParser.parse(parser.readHeaders().getFirstValue(ResponseCodeTable.getValue(8)), ContentType.class);
        if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType())) {
            switch (SWITCH_MAP.getIndex(StringHelper.normalizeCase(contentType.getMediaType()))) {
                case 6:
                case 7:
                    cms.seek(0L, 0);
                    MailMessage mm = parseStream(cms);
                    try {
                        return mm.hasSignedPart();
                    } catch (CryptographicException e) {
                        return false;
                    }
                case 8:
                    if (parser.getReader().isFinished()) {
                        throw new InvalidOperationException(bek.a(new byte[]{}));
                    }
                    String parameterValue = contentType.getParameters().get_Item(bek.a(new byte[]{}));
                    if (StringHelper.isNullOrEmpty(parameterValue)) {
                        throw new InvalidOperationException(bek.a(new byte[]{}));
                    }
                    switch (SWITCH_MAP.getIndex(StringHelper.normalizeCase(parameterValue))) {
                        case 9:
                        case 10:
                            // Reads past the first boundary, then the content part, then the part checked against it.
                            byte[] boundary = CodePage.getAscii().getBytes(contentType.getBoundary());
                            parser.getReader().readToBoundary(boundary);
                            MemoryStream contentStream = (MemoryStream) parser.getReader().readToBoundary(boundary);
                            byte[] keys = contentStream.toArray();
                            MimePart mp2 = (MimePart) parser.readPart(boundary, null);
                            contentStream = (MemoryStream) mp2.getContentStream();
                            byte[] contentBytes = contentStream.toArray();
                            try {
                                DataCodec.decode(contentBytes, new ContentInfo(keys));
                                return true;
                            } catch (CryptographicException e2) {
                                return false;
                            }
                        default:
                            throw new NotSupportedException(StringHelper.format(bek.a(new byte[]{}), new Object[]{parameterValue}));
                    }
                default:
                    return false;
            }
        }
        throw new InvalidOperationException(bek.a(new byte[]{}));
    }

    public void checkSignature() {
        MemoryStream stream = new MemoryStream();
        try {
            EmlSaveOptions emlOptions = SaveOptions.getDefaultEml();
            if (!getOriginalIsTnef()) {
                emlOptions.setPreserveSignedContent(true);
            }
            saveToStream(stream, emlOptions);
            if (!verifySignature(stream)) {
                throw new InvalidOperationException(bek.a(new byte[]{}));
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public MailMessage removeSignature() {
        MemoryStream nextSource = new MemoryStream();
        try {
            boolean found = false;
            ContentType cType = getHeaders().get_Item(bek.a(new byte[]{})) != null ? new ContentType(getHeaders().get_Item(bek.a(new byte[]{}))) : new ContentType();
            if (StringHelper.areEqual(cType.getMediaType(), bek.a(new byte[]{}), (short) 5)) {
                int i = 0;
                while (true) {
                    if (i < getAttachments().size()) {
                        Attachment attachment = getAttachments().get_Item(i);
                        if ((StringHelper.areEqual(attachment.getContentType().getMediaType(), bek.a(new byte[]{}), (short) 5) || StringHelper.areEqual(attachment.getContentType().getMediaType(), bek.a(new byte[]{}), (short) 5)) && StringHelper.areEqual(attachment.getName(), bek.a(new byte[]{}), (short) 5)) {
                            saveAsEml(nextSource);
                            MailMessage removeFooter = parseStream((Stream) nextSource);
                            removeFooter.getHeaders().putValues(bek.a(new byte[]{}), new ContentType());
                            removeFooter.getAttachments().removeAt(i);
                            return removeFooter;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
            for (AlternateView view : getAlternateViews()) {
                if ((bek.a(new byte[]{}).equals(view.getContentType().getMediaType()) || bek.a(new byte[]{}).equals(view.getContentType().getMediaType())) && (bek.a(new byte[]{}).equals(view.getContentType().getParameters().get_Item(bek.a(new byte[]{}))) || bek.a(new byte[]{}).equals(view.getContentType().getName()))) {
                    view.writeTo(nextSource);
                    found = true;
                    break;
                }
            }
            for (Attachment attachment2 : getAttachments()) {
                if ((bek.a(new byte[]{}).equals(attachment2.getContentType().getMediaType()) || bek.a(new byte[]{}).equals(attachment2.getContentType().getMediaType())) && (bek.a(new byte[]{}).equals(attachment2.getContentType().getParameters().get_Item(bek.a(new byte[]{}))) || bek.a(new byte[]{}).equals(attachment2.getContentType().getName()))) {
                    attachment2.writeTo(nextSource);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new InvalidOperationException(bek.a(new byte[]{}));
            }
            byte[] data = DataCodec.decode((byte[]) nextSource.toArray(), (ContentInfo) null);
            MailMessage decrypted = new MailMessage();
            decrypted.setHeaders(this.headers);
            decrypted.getHeaders().putValues(bek.a(new byte[]{}), new ContentType());
            MimeEntityParser parser2 = new MimeEntityParser(new MemoryStream(data));
            try {
                decrypted.parseEntity((MimeEntity) parser2.parseDocument());
                return decrypted;
            } finally {
                if (parser2 != null) {
                    parser2.dispose();
                }
            }
        } finally {
            if (nextSource != null) {
                nextSource.dispose();
            }
        }
    }

    public MailMessage decrypt() {
        CertificateInfo decInfo = null;
        return decryptWith(decInfo);
    }

    public MailMessage decrypt(byte[] certificateRawData, String certificatePassword) {
        CertificateInfo decInfo = new CertificateInfo(certificateRawData, certificatePassword);
        return decryptWith(decInfo);
    }

    MailMessage decryptWith(CertificateInfo decInfo) {
        byte[] decData = null;
        MemoryStream ms = new MemoryStream();
        try {
            ContentType cType = getHeaders().get_Item(bek.a(new byte[]{})) != null ? new ContentType(getHeaders().get_Item(bek.a(new byte[]{}))) : new ContentType();
            if (encryptedMediaTypeA.equals(cType.getMediaType()) || encryptedMediaTypeB.equals(cType.getMediaType()) || encryptedMediaTypeC.equals(cType.getMediaType())) {
                Iterator it = getAttachments().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Attachment at = (Attachment) it.next();
                    if (bek.a(new byte[]{}).equals(at.getName())) {
                        at.writeTo(ms);
                        switch (SWITCH_MAP.getIndex(cType.getParameters().get_Item(bek.a(new byte[]{})))) {
                            case 11:
                                decData = DataCodec.decode((byte[]) ms.toArray(), (ContentInfo) null);
                                break;
                            case 12:
                                decData = DataCodec.encode(ms.toArray(), decInfo);
                                break;
                        }
                        break;
                    }
                }
            }
            if (decData == null) {
                for (AttachmentBase a : getAllAttachments()) {
                    if (encryptedMediaTypeA.equals(a.getContentType().getMediaType()) || encryptedMediaTypeB.equals(a.getContentType().getMediaType())) {
                        a.writeTo(ms);
                        switch (SWITCH_MAP.getIndex(a.getContentType().getParameters().get_Item(bek.a(new byte[]{})))) {
                            case 11:
                                decData = DataCodec.decode((byte[]) ms.toArray(), (ContentInfo) null);
                                break;
                            case 12:
                                decData = DataCodec.encode(ms.toArray(), decInfo);
                                break;
                        }
                        break;
                    }
                }
            }
            if (decData == null) {
                throw new InvalidOperationException(bek.a(new byte[]{}));
            }
            MailMessage decrypted = new MailMessage();
            decrypted.setHeaders(this.headers);
            decrypted.getHeaders().remove(bek.a(new byte[]{}));
            MimeEntityParser parser = new MimeEntityParser(new MemoryStream(decData));
            try {
                decrypted.parseEntity((MimeEntity) parser.parseDocument());
            } finally {
                if (parser != null) {
                    parser.dispose();
                }
            }
            if (decrypted.isSigned()) {
                setSignedContentHeaders(decrypted, signedTypeArgument);
            }
            return decrypted;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }
}

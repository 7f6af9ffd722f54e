package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

class MultipartEntity extends MimeBodyPart {
    private static int boundaryCounter;

    private List<EncodingConverter> parts;
    private static com.aspose.email.internal.collections.ItemPool<String> boundaryPool;
    private static String lastBoundary;

    MultipartEntity() {
    }

    // / <summary>
    // / Initializes a new instance of the <see cref="MultipartEntity"/> class.
    // / </summary>
    MultipartEntity(int contentType) {
        init(contentType, false);
    }

    // / <summary>
    // / Initializes a new instance of the <see cref="MultipartEntity"/> class.
    // / </summary>
    // / <param name="contentType">Type of the content.</param>
    // / <param name="isBoundaryNeedToContainSuffix">if set to <c>true</c> [is
    // boundary need to contain suffix].</param>
    MultipartEntity(int contentType, boolean isBoundaryNeedToContainSuffix) {
        init(contentType, isBoundaryNeedToContainSuffix);
    }

    // / <summary>
    // / Initializes a new instance of the <see cref="MultipartEntity"/> class.
    // / </summary>
    // / <param name="headers">The headers.</param>
    // / <param name="partsToAdd">The parts.</param>
    // / <exception cref="ArgumentNullException"/>
    MultipartEntity(HeaderCollection headers,
                    List<EncodingConverter> partsToAdd) {
        super(headers);

        if (partsToAdd == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        parts = partsToAdd;
    }

    // / <summary>
    // / Gets the parts, creating the list when it does not exist yet.
    // / </summary>
    final List<EncodingConverter> getParts() {
        if (parts == null) {
            parts = new List<EncodingConverter>();
        }

        return parts;
    }

    // / <summary>
    // / Resets this instance.
    // / </summary>
    static void reset() {
        boundaryPool = null;
        boundaryCounter = 0;
    }

    // / <summary>
    // / Sets the boundary pool.
    // / </summary>
    // / <param name="pool">The pool.</param>
    static void setBoundaryPool(com.aspose.email.internal.collections.ItemPool<String> pool) {
        boundaryPool = pool;
    }

    // / <summary>
    // / Returns the next boundary.
    // / </summary>
    // / <param name="isBoundaryNeedToContainSuffix">if set to <c>true</c> [is
    // boundary need to contain suffix].</param>
    // / <returns>new boundary code</returns>
    static String nextBoundary(boolean isBoundaryNeedToContainSuffix) {
        if (boundaryPool != null) {
            if (boundaryPool.size() > 0) {
                if (isBoundaryNeedToContainSuffix) {
                    lastBoundary = boundaryPool
                            .nextWithSuffix();
                } else {
                    lastBoundary = boundaryPool.next();
                }
            }
        } else {
            lastBoundary = StringHelper.concat(new String[] {
                    ResourceStringDecoder.decode(new byte[] {}),
                    com.aspose.email.internal.core.Int32Helper
                            .toCultureText(boundaryCounter, com.aspose.email.internal.globalization.CultureHelper
                                    .getCulture()),
                    "_",
                    com.aspose.email.internal.core.PropertySetId.newId()
                            .toString() });
            boundaryCounter++;
        }
        return lastBoundary;
    }

    // / <summary>
    // / Writes the entity to MIMEWriter
    // / </summary>
    // / <param name="sw">Stream writer</param>
    // / <param name="writeAllHeaders">if set to <c>true</c> [write all headers].</param>
    @Override
    void writeTo(MimeWriter sw, boolean writeAllHeaders) {
        if (!writeAllHeaders) {
            sw.writeHeaderFields(getHeaders());

            MimeHeaderWriter hw = com.aspose.email.internal.runtime.Operators.asType(sw, MimeHeaderWriter.class);
            if (hw != null
                    && !ResourceStringDecoder.decode(new byte[] {}).equals(
                    getContentType().getMediaType())) {
                hw.endHeaders();
            }
        }

        Stream str = sw.getStream();

        MimeHeaderWriter2 mhw = new MimeHeaderWriter2(str, getContentType().getBoundary(), sw
                .getWriterOptions());
        mhw.writeHeaders(sw.getHeaderOptions());
        mhw.setNewLine(sw.getNewLine());

        for (EncodingConverter mi : getParts()) {
            mi.writeTo(mhw, false);
        }

        mhw.finish();
        str.close();
    }

    // / <summary>
    // / Resolves the encoding.
    // / </summary>
    // / <returns>the encoding of this entity or of its first part that has one</returns>
    final Encoding resolveEncoding() {
        Encoding enc = null;
        ContentType ct = getContentType();
        if (ct != null) {
            Encoding[] encodingHolder = { enc };
            boolean encodingFound = CharsetHelper.tryGetEncoding(ct
                    .getCharSet(), encodingHolder);
            enc = encodingHolder[0];
            if (encodingFound) {
                return enc;
            }
        }

        for (EncodingConverter mi : getParts()) {
            MultipartEntity mpi = com.aspose.email.internal.runtime.Operators.asType(mi, MultipartEntity.class);
            if (mpi != null) {
                enc = mpi.resolveEncoding();
                if (enc != null) {
                    return enc;
                }

                continue;
            }

            ContentType mct = ((MimeBodyPart) mi).getContentType();
            if (mct == null) {
                return null;
            }

            Encoding[] partEncodingHolder = { enc };
            boolean partEncodingFound = CharsetHelper.tryGetEncoding(mct
                    .getCharSet(), partEncodingHolder);
            enc = partEncodingHolder[0];
            if (partEncodingFound) {
                return enc;
            }
        }

        return null;
    }

    // / <summary>
    // / Creates a copy of this entity with its headers, parts and content.
    // / </summary>
    // / <returns>the copy</returns>
	final MultipartEntity copy() {
        MultipartEntity result = new MultipartEntity();

        if (headers != null) {
            result.headers = new HeaderCollection();
            result.headers.add(headers);
        }

        for (EncodingConverter mi : getParts()) {
            MimeBodyPart clone = ((MimeBodyPart) mi).deepCopy();
            result.getParts().addItem( clone);
        }

        result.contentStream = SeekableStreamBase.copy(
                contentStream);
        return result;
    }

    private void init(int contentType, boolean isBoundaryNeedToContainSuffix) {
        if ((contentType > 4) || (contentType < 0)) {
            throw new NotSupportedException(EnumExtensions.toString(TransferEncoding2.class,  contentType));
        }

        if (getContentType() == null) {
            setContentType(new ContentType());
        }

        switch (contentType) {
            case 0:
                getContentType()
                        .setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;

            case 1:
                getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;

            case 2:
                getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;

            case 3:
                getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;

            case 4:
                getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;

            default:
                getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                break;
        }

        getContentType().setBoundary(nextBoundary(isBoundaryNeedToContainSuffix));
    }
}

/*
 * Fetches one attachment of a message over IMAP in two rounds driven by a state stack. prepare()
 * first pushes state 2, and verify() searches that fetch response for the part matching the
 * content id, falling back to matching by name. prepare() then copies that part's name and
 * transfer kind into the fetch arguments and pushes state 1. verify() in state 1 wraps the fetched
 * body stream in an Attachment, which parseBody() returns. Each round waits on completionEvent
 * before moving on.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.TypeCast;

class FetchAttachmentCommand extends ImapFetchResponse2 {
    /**
     * Rejects a null or empty contentId with AsposeArgumentException; index becomes the tagNumber
     * of the fetch.
     */
    public FetchAttachmentCommand(AsyncOperationContext action, int index, String contentId) {
        super(action);
        if (StringHelper.isNullOrEmpty(contentId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        tagNumber = index;
        this.contentId = contentId;
    }

    public final Attachment parseBody() {
        return attachmentT;
    }

    private final String contentId;
    private volatile PartInfo part;
    private volatile Attachment attachmentT;

    @Override
    public void prepare() {
        switch (getTopState()) {
            case 0: {
                completionEvent.reset();

                getBottomState();

                PushState(2);
                break;
            }

            case 2: {
                // Blocks until the structure round has completed, since part is assigned in verify
                // for state 2 and is read just below.
                completionEvent.waitOne();

                getBottomState();

                completionEvent.reset();

                // Request the body of the located part next
                argument = part.getName();
                encoding = part.getTransferKind();
                PushState(1);
                break;
            }

            case Integer.MAX_VALUE: {
                complete();

                break;
            }

            case 1: {
                completionEvent.waitOne();

                getBottomState();

                break;
            }
        }
    }

    @Override
    public void verify() {
        try {
            super.verify();

            switch (getTopState()) {
                case 1: {
                    // The attachment takes the part's content type when one is present, otherwise
                    // the part's name.
                    attachmentT = part.getContentType() == null ? new Attachment(bodyStream, part.getName()) : new Attachment(bodyStream, part.getContentType());

                    getBottomState();
                    break;
                }

                case 2: {
                    ImapFetchResponse part2 = TypeCast.as(this.currentPart, ImapFetchResponse.class);
                    if (part2 == null)
                        throw new ImapException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

                    part = part2.findByContentId(this.contentId);
                    if (part == null) {
                        part = part2.findByName(this.contentId);

                        if (part == null)
                            throw new ImapException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.contentId}));

                    }

                    break;
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException raised during verification, from the base check or from this
            // class, is rethrown wrapped in an ImapException.
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }
}

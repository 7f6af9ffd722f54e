/*
 * Fetches a message in stages using a state stack. State 100 sends a command formatted with
 * tagNumber and builds a MailMessage from the returned headers. State 2 reads the body structure
 * to find the plain and HTML parts, and state 1 fetches one such part and stores its decoded text
 * in the message. prepare() waits on completionEvent between stages and pushes the next state,
 * while verify() parses each reply into the shared msg, bodyPart, htmlPart and encoding2 fields.
 * When the top state is Integer.MAX_VALUE the command completes and parseBody() returns the
 * message.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.util.TypeCast;
import com.aspose.email.system.io.MemoryStream;

class FetchMessageBodyCommand extends ImapFetchResponse2 {
    public FetchMessageBodyCommand(AsyncOperationContext context, int index) {
        super(context);
        tagNumber = index;
    }

    public final MailMessage parseBody() {
        return msg;
    }

    /**
     * volatile because these fields are written in verify and read in prepare and selectPart after
     * waiting on completionEvent.
     */
    private volatile MailMessage msg;
    private volatile PartInfo htmlPart;
    private volatile PartInfo bodyPart;
    private volatile CodePage encoding2;

    @Override
    public void prepare() {
        switch (getTopState()) {
            case 0: {
                completionEvent.reset();

                getBottomState();

                PushState(100);
                break;
            }

            case 1:
            case 101:
            case 102: {
                // Reached after a part round; once getBottomState() has run, selectPart() starts a
                // fetch for the part whose state is now on top, if any.
                completionEvent.waitOne();

                completionEvent.reset();

                getBottomState();

                selectPart();

                if (getTopState() == Integer.MAX_VALUE)
                    complete();

                break;
            }

            case Integer.MAX_VALUE: {
                complete();

                break;
            }
            case 2: {
                completionEvent.waitOne();

                completionEvent.reset();

                getBottomState();

                // A state is pushed only for a part that was found; 102 is pushed last, so
                // selectPart() takes the HTML part first.
                if (bodyPart != null)
                    PushState(101);

                if (htmlPart != null)
                    PushState(102);

                selectPart();

                break;
            }
            case 100: {
                completionEvent.waitOne();

                completionEvent.reset();

                getBottomState();

                PushState(2);
                break;
            }
        }
    }

    // Prepares the fetch of the plain or html part, decoded with its declared charset (the default one when that is unknown)
    private void selectPart() {
        PartInfo currentPart = null;

        if (getTopState() == 101)
            currentPart = bodyPart;

        if (getTopState() == 102)
            currentPart = htmlPart;

        // When the top state is neither 101 nor 102, nothing is pushed and no further fetch
        // starts.
        if (currentPart != null) {
            encoding2 = CodePage.getDefault();

            if (currentPart.getContentType() != null)
                if (!StringHelper.isNullOrEmpty(currentPart.getContentType().getCharSet()))
                {
                    CodePage[] encoding = new CodePage[1];
                    if (CodePageInfo.tryGetEncoding(currentPart.getContentType().getCharSet(), encoding))
                        encoding2 = encoding[0];
                }

            // Part name and transfer kind feed the base fetch arguments; pushing 1 makes the next
            // verify store the fetched body.
            argument = currentPart.getName();
            encoding = currentPart.getTransferKind();
            PushState(1);
        }
    }

    @Override
    public String getArguments() {
        // Only state 100 uses its own command text, formatted with tagNumber; every other state
        // uses the base class arguments.
        switch (getTopState()) {
            case 100: {
                return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(tagNumber)});
            }

            default: {
                return super.getArguments();
            }
        }
    }

    @Override
    public void verify() {
        try {
            switch (getTopState()) {
                case 1: {
                    super.verify();

                    // After getBottomState() the top state is expected to be 101 or 102, naming
                    // which body the fetched bytes belong to; any other state stores nothing.
                    getBottomState();
                    switch (getTopState())
                    {
                        case 101: {
                            // Raw body bytes are decoded with the code page chosen in selectPart.
                            msg.setBody(encoding2.getString(bodyStream.toArray()));
                            break;
                        }

                        case 102: {
                            msg.setHtmlBody(encoding2.getString(bodyStream.toArray()));
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                    break;
                }

                case 2: {
                    super.verify();

                    // When the structure is itself an ImapFetchResponse, msg.processPart fills
                    // both parts through one-element out arrays; otherwise the single current part
                    // becomes bodyPart or htmlPart by its media type.
                    ImapFetchResponse readResponse = TypeCast.as(this.currentPart, ImapFetchResponse.class);

                    if (readResponse != null) {
                        PartInfo[] bodyOut = new PartInfo[1];
                        PartInfo[] htmlOut = new PartInfo[1];
                        msg.processPart(readResponse, bodyOut, htmlOut);
                        bodyPart = bodyOut[0];
                        htmlPart = htmlOut[0];
                    } else if (StringHelper.equals(this.currentPart.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                        bodyPart = this.currentPart;
                    } else if (StringHelper.equals(this.currentPart.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                        htmlPart = this.currentPart;
                    }
                    break;
                }

                case 100: {
                    // buildMessage creates msg, which the later structure and body rounds write
                    // into.
                    buildMessage();
                    break;
                }
            }
        } catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    /**
     * Loads headers from the first response line with index 1 and returns at once, so later lines
     * are not read; a header parse failure becomes an ImapException. An index 2 line of length 2
     * aborts with its length and text. Without any index 1 line the result is an empty
     * MailMessage.
     */
    private void buildMessage() {
        msg = new MailMessage();

        for (int i = 0; i < getResponses().length; i++)
        {
            byte[] data = getResponses()[i].getData();

            switch (getResponses()[i].getIndex()) {
                case 1: {
                    try {
                        MemoryStream stream = new MemoryStream(data);
                        try {
                            msg.loadHeaders(stream);
                            setResult(msg);
                        } finally {
                            if (stream != null)
                                stream.dispose();
                        }
                    } catch (RuntimeException e) {
                        String text = CodePage.getDefault().getString(data);
                        throw new ImapException(StringHelper.concat(new String[]{}));
                    }

                    return;
                }

                case 2: {
                    if (getResponses()[i].getLength() == 2) {
                        throw new ImapException(getResponses()[i].getLength(), getResponses()[i].getText());
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }

        setResult(msg);
    }
}

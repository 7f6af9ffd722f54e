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

    private volatile MailMessage msg;
    private volatile PartInfo htmlPart;
    private volatile PartInfo bodyPart;
    private volatile CodePage encoding2;

    @Override
    public void execute() {
        switch (topState()) {
            case 0: {
                responseEvent.reset();

                bottomState();

                pushState(100);
                break;
            }

            case 1:
            case 101:
            case 102: {
                responseEvent.waitOne();

                responseEvent.reset();

                bottomState();

                selectPart();

                if (topState() == Integer.MAX_VALUE)
                    complete();

                break;
            }

            case Integer.MAX_VALUE: {
                complete();

                break;
            }
            case 2: {
                responseEvent.waitOne();

                responseEvent.reset();

                bottomState();

                if (bodyPart != null)
                    pushState(101);

                if (htmlPart != null)
                    pushState(102);

                selectPart();

                break;
            }
            case 100: {
                responseEvent.waitOne();

                responseEvent.reset();

                bottomState();

                pushState(2);
                break;
            }
        }
    }

    // Prepares the fetch of the plain or html part, decoded with its declared charset
    private void selectPart() {
        PartInfo currentPart = null;

        if (topState() == 101)
            currentPart = bodyPart;

        if (topState() == 102)
            currentPart = htmlPart;

        if (currentPart != null) {
            encoding2 = CodePage.getDefault();

            if (currentPart.getContentType() != null)
                if (!StringHelper.isNullOrEmpty(currentPart.getContentType().getCharSet()))
                {
                    CodePage[] encoding = new CodePage[1];
                    CodePageInfo.tryGetEncoding(currentPart.getContentType().getCharSet(), encoding);
                    encoding2 = encoding[0];
                }

            argument = currentPart.getName();
            encoding = currentPart.getTransferKind();
            pushState(1);
        }
    }

    @Override
    public String getCommandText() {
        switch (topState()) {
            case 100: {
                return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(tagNumber)});
            }

            default: {
                return super.getCommandText();
            }
        }
    }

    @Override
    public void verify() {
        try {
            switch (topState()) {
                case 1: {
                    super.verify();

                    bottomState();
                    switch (topState())
                    {
                        case 101: {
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
                    buildMessage();
                    break;
                }
            }
        } catch (RuntimeException e) {
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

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

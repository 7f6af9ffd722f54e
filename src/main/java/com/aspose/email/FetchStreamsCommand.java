package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class FetchStreamsCommand extends AsyncTaskBase {
    public FetchStreamsCommand(AsyncOperationContext context, boolean dummy, int... ids) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.ids = new List(Array.toGenericList(Array.boxing(ids)));
    }

    public FetchStreamsCommand(AsyncOperationContext context, IGenericEnumerable<Integer> ids, boolean asSequenceNumbers) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.ids = new List(ids);
    }

    public FetchStreamsCommand(AsyncOperationContext context, int dummy, String... ids) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.ids = new List(Array.toGenericList(ids));
    }

    public FetchStreamsCommand(AsyncOperationContext context, IGenericEnumerable<String> ids, int dummy) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.ids = new List(ids);
    }

    public final Stream[] getStreams() {
        return streams.toArray(new Stream[0]);
    }

    private static final String commandName = ResourceStringDecoder.decode(new byte[]{});

    private final List<Stream> streams = new List<>();

    private final List ids;

    @Override
    public String getArguments() {
        TextBuilder builder = new TextBuilder();
        for (Object id : ids) {
            if (builder.getLength() > 0)
                builder.append(",");

            builder.append(id);
        }

        return StringHelper.format(commandName, new Object[]{builder});
    }

    @Override
    public void verify() {
        for (int i = 0; i < getResponses().length; i++) {
            ImapResponseLine e = getResponses()[i];
            byte[] data = e.getData();
            if (data == null)
                data = new byte[0];

            byte[] buffer = data;
            switch (e.getIndex()) {
                case 1: {
                    String text = StringHelper.trim(e.getText(), '*', ' ', '\u0009', '\r', '\n');
                    if (StringHelper.startsWith(text, ResourceStringDecoder.decode(new byte[]{}), (short) 3))
                        throw new ImapException(e.getLength(), e.getText());

                    streams.addItem(new MemoryStream(buffer));
                    break;
                }

                case 2: {
                    if (e.getLength() == 2 || e.getLength() == 1)
                        throw new ImapException(e.getLength(), e.getText());

                    break;
                }

                default: {
                    break;
                }
            }
        }
    }
}

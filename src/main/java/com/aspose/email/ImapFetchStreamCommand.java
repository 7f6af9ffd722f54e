/*
 * Fetches one message as a stream over an IMAP connection and copies it into a caller-supplied
 * output stream. The constructors store either search criteria or a uid. start fetches by uid when
 * the criteria are null or blank, otherwise by criteria, copies only the first returned stream,
 * and disposes the output afterward when asked.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

class ImapFetchStreamCommand extends AsyncOperationContext {

    /**
     * Null when built with a uid; uid stays 0 when built with criteria.
     */
    private String searchCriteria;
    private int uid;
    private final Stream output;
    /**
     * When true, start disposes output even if the fetch throws.
     */
    private final boolean disposeOutput;

    public ImapFetchStreamCommand(IConnection connection, Stream output, boolean disposeOutput, String searchCriteria) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.searchCriteria = searchCriteria;
        this.output = output;
        this.disposeOutput = disposeOutput;
    }

    public ImapFetchStreamCommand(EmailClient client, Stream output, boolean disposeOutput, String searchCriteria) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.searchCriteria = searchCriteria;
        this.output = output;
        this.disposeOutput = disposeOutput;
    }

    public ImapFetchStreamCommand(IConnection connection, Stream output, boolean disposeOutput, int uid) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.uid = uid;
        this.output = output;
        this.disposeOutput = disposeOutput;
    }

    public ImapFetchStreamCommand(EmailClient client, Stream output, boolean disposeOutput, int uid) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.uid = uid;
        this.output = output;
        this.disposeOutput = disposeOutput;
    }

    @Override
    void start() {
        try {
            String criteria = searchCriteria;
            // Null is treated as blank so the trim check below cannot fail on it.
            if (criteria == null)
                criteria = "";
            // without search criteria the message is fetched by its uid
            if ("".equals(StringHelper.trim(criteria))) {
                // Fetches the single uid stored by the constructor.
                FetchStreamsCommand command = new FetchStreamsCommand(this, true, new int[] { uid });
                command.execute();
                // When the fetch returns no stream, nothing is written to output.
                if (command.getStreams().length > 0)
                    //copy the stream to the output
                    SeekableStreamBase.copyStreamTo(command.getStreams()[0], output);
            }
            else {
                // The untrimmed criteria are sent as given.
                FetchStreamsCommand command = new FetchStreamsCommand(this, 1, new String[] { searchCriteria });
                command.execute();
                if (command.getStreams().length > 0)
                    //copy the stream to the output
                    SeekableStreamBase.copyStreamTo(command.getStreams()[0], output);
            }
        } finally {
            //dispose the output stream if requested
            if (disposeOutput && output != null)
                output.dispose();
        }
    }
}

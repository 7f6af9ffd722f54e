package com.aspose.email.internal.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

/**
 * Writes little-endian primitive values to a stream; see DataWriter.
 */
public class BinaryStreamWriter extends DataWriter {

    /**
     * A null stream throws ArgumentNullException.
     */
    public BinaryStreamWriter(Stream stream) {
        super(stream);
    }

    /**
     * The encoding is not kept; see DataWriter.
     */
    public BinaryStreamWriter(Stream stream, TextEncoding encoding) {
        super(stream, encoding);
    }
}

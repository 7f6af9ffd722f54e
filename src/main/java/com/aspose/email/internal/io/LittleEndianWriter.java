package com.aspose.email.internal.io;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

/**
 * Writes little-endian primitive values to a stream; see DataWriter.
 */
public class LittleEndianWriter extends DataWriter {

    public LittleEndianWriter(Stream stream) {
        super(stream);
    }

    public LittleEndianWriter(Stream stream, TextEncoding encoding) {
        super(stream, encoding);
    }
}

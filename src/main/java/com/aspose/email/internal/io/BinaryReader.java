package com.aspose.email.internal.io;

import com.aspose.email.system.io.Stream;

/**
 * Reads little-endian primitive values from a stream; see DataReader.
 */
public class BinaryReader extends DataReader {

    /**
     * A null stream throws ArgumentNullException; the default TextEncoding is used.
     */
    public BinaryReader(Stream stream) {
        super(stream);
    }
}

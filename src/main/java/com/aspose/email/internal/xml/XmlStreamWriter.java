/*
 * Passes a stream with its encoding, or a text writer, straight to XmlTextWriter, adding no
 * behavior of its own.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

/**
 * Writes XML text; see XmlWriter.
 */
public class XmlStreamWriter extends XmlTextWriter {

    public XmlStreamWriter(Stream stream, TextEncoding encoding) {
        super(stream, encoding);
    }

    public XmlStreamWriter(com.aspose.email.internal.io.TextWriter writer) {
        super(writer);
    }
}

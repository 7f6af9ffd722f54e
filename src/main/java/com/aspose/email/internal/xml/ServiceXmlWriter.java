/*
 * Adds no behavior to XmlStreamWriter; each constructor passes a stream with its text encoding, or
 * a text writer, straight to it.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

/**
 * Writes XML text; see XmlWriter.
 */
public class ServiceXmlWriter extends XmlStreamWriter {

    public ServiceXmlWriter(Stream stream, TextEncoding encoding) {
        super(stream, encoding);
    }

    public ServiceXmlWriter(com.aspose.email.internal.io.TextWriter writer) {
        super(writer);
    }
}

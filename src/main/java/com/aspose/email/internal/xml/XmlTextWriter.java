/*
 * Public writer type that adds no behaviour to XmlWriter; its two constructors pass either a
 * stream with an encoding or a TextWriter straight to the base class.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

/**
 * Writes XML text; see XmlWriter.
 */
public class XmlTextWriter extends XmlWriter {

    public XmlTextWriter(Stream stream, TextEncoding encoding) {
        super(stream, encoding);
    }

    public XmlTextWriter(com.aspose.email.internal.io.TextWriter writer) {
        super(writer);
    }
}

package com.aspose.email;

class XmlRequestWriter {
}

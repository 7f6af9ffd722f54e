package com.aspose.email.internal.xml;

/**
 * The XML context a converter works in (kept for the converters' state).
 */
public class XmlContext {
}

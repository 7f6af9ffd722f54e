package com.aspose.email;

/**
 * Kinds of XML nodes an XmlReader can stop on.
 */
final class XmlNodeType
{
    /** An element start tag. */
    static final int ELEMENT = 1;

    /**
     * Holds constants only; no instances are made.
     */
    private XmlNodeType()
    {
    }
}

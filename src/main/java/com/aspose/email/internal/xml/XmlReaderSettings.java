package com.aspose.email.internal.xml;

/**
 * How XmlReader.create reads a document (the .NET XmlReaderSettings). Character checking, conformance
 * level and DTD processing are fixed on the JDK reader: characters are checked, documents are read
 * whole, external DTDs are not loaded.
 */
public class XmlReaderSettings {

    private boolean ignoreWhitespace;
    private boolean ignoreComments;
    /**
     * checkCharacters, conformanceLevel and dtdProcessing are only stored and returned.
     * XmlSubtreeReader.create reads only ignoreWhitespace and ignoreComments.
     */
    private boolean checkCharacters = true;
    private int conformanceLevel = 2;
    private int dtdProcessing;
    /**
     * Only its identity matters; XmlNamespaceManager ignores the name table it is given.
     */
    private final Object nameTable = new Object();

    public boolean getIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public void setIgnoreWhitespace(boolean value) {
        ignoreWhitespace = value;
    }

    public boolean getIgnoreComments() {
        return ignoreComments;
    }

    public void setIgnoreComments(boolean value) {
        ignoreComments = value;
    }

    public boolean getCheckCharacters() {
        return checkCharacters;
    }

    public void setCheckCharacters(boolean value) {
        checkCharacters = value;
    }

    public int getConformanceLevel() {
        return conformanceLevel;
    }

    public void setConformanceLevel(int value) {
        conformanceLevel = value;
    }

    public int getDtdProcessing() {
        return dtdProcessing;
    }

    public void setDtdProcessing(int value) {
        dtdProcessing = value;
    }

    public Object getNameTable() {
        return nameTable;
    }
}

package com.aspose.email;

/**
 * Display names of the document formats an OLE attachment may hold.
 */
final class OleDocumentFormatNames {
    private OleDocumentFormatNames() {
    }

    static final String EXCEL_WORKSHEET = "Excel Worksheet";

    static final String POWER_POINT_PRESENTATION = "PowerPoint Presentation";

    static final String WORD_DOCUMENT = "Word Document";

    static final String OUTLOOK_MESSAGE = "Outlook Message";

    static final String ACROBAT_DOCUMENT = "Acrobat Document";
}

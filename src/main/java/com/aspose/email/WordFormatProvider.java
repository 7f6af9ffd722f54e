/*
 * Document reader whose getFormat always reports the Word document format.
 */
package com.aspose.email;

/**
 Word format provider implementation.
 */
class WordFormatProvider extends BaseDocumentReader
{
    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getMicrosoftOfficeWordDocument();
    }
}

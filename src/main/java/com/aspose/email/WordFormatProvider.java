package com.aspose.email;

/**
 Word format provider implementation.
 */
class WordFormatProvider extends FormatProvider
{
    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getMicrosoftOfficeWordDocument();
    }
}

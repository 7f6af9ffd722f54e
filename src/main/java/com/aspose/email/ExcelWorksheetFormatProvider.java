package com.aspose.email;

class ExcelWorksheetFormatProvider extends OleFormatProvider {
    @Override
    public OleDocumentFormat getDocumentFormat() {
        return OleDocumentFormat.getMicrosoftOfficeExcelWorksheet();
    }
}

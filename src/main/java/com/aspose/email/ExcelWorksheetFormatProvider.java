/*
 * Reports the Microsoft Office Excel worksheet OLE format as this reader's format.
 */
package com.aspose.email;

class ExcelWorksheetFormatProvider extends BaseDocumentReader {
    @Override
    public OleDocumentFormat getFormat() {
        return OleDocumentFormat.getMicrosoftOfficeExcelWorksheet();
    }
}

/*
 * Document reader whose getFormat always returns OleDocumentFormat.getPaintbrush().
 */
package com.aspose.email;

class PaintbrushDocumentFormat extends BaseDocumentReader
{
    public PaintbrushDocumentFormat()
    {
        super();
    }


    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getPaintbrush();
    }
}

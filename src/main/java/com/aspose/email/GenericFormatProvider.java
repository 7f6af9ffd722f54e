package com.aspose.email;

/**
 Reader of an object storage of a generic OLE document class: the storage, written as a compound file, with the
 document format of its class id.
 */
class GenericFormatProvider extends BaseDocumentReader
{
}

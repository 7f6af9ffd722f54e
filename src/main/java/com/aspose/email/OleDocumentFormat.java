package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 <p>Defines a set of values that represent the format of OLE document.</p>
*/
public final class OleDocumentFormat
{
	private final PropertySetId guid = new PropertySetId();

	/** 
	 Initializes a new instance of the OleDocumentFormat class.
	 
	 @param guid The GUID representing document format.
	*/
	public OleDocumentFormat(java.util.UUID guid)
	{
		this(PropertySetId.fromUuid(guid));
	}

	OleDocumentFormat(PropertySetId guid)
	{
		guid.copyTo(this.guid);
		namesByGuid = new Dictionary<PropertySetId, String>();
		namesByGuid.addItem(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})), OleDocumentFormatNames.EXCEL_WORKSHEET);
		namesByGuid.addItem(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})), OleDocumentFormatNames.EXCEL_WORKSHEET);
	}

	/** 
	 <p>Determines whether the specified OleDocumentFormat instance is considered equivalent to this instance.</p>
	 
	 @param obj The OleDocumentFormat instance to compare.

	 @return <p>True if the specified OleDocumentFormat instance is considered equivalent to this instance; otherwise false.</p>
	*/
	@Override
	public boolean equals(Object obj)
	{
		OleDocumentFormat format = Operators.castOrNull(obj, OleDocumentFormat.class);
		if (null == format)
		{
			return false;
		}

		return PropertySetId.areEqual(guid, format.guid);
	}

	/** 
	 <p>Gets a hash code unique to each OleDocumentFormat value.</p>
	 
	 @return <p>The hash code of this instance.</p>
	*/
	@Override
	public int hashCode()
	{
		return guid.hashCode();
	}

	/** 
	 Overridden. Returns human-readable name of the OLE document format.
	 
	 @return Document format name.
	*/
	@Override
	public String toString()
	{
		if (this == excelWorksheet)
		{
			return OleDocumentFormatNames.EXCEL_WORKSHEET;
		}
		else if (this == powerPointPresentation)
		{
			return OleDocumentFormatNames.POWER_POINT_PRESENTATION;
		}
		else if (this == wordDocument)
		{
			return OleDocumentFormatNames.WORD_DOCUMENT;
		}
		else if (this == outlookMessage)
		{
			return OleDocumentFormatNames.OUTLOOK_MESSAGE;
		}
		else if (this == acrobatDocument)
		{
			return OleDocumentFormatNames.ACROBAT_DOCUMENT;
		}
		else if (this == unknownFormat)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else
		{
			if (namesByGuid.containsKey(guid.copy()))
			{
				return namesByGuid.get_Item(guid.copy());
			}

			return StringHelper.concatValues(new Object[]{ResourceStringDecoder.decode(new byte[]{}), Operators.box(guid), "]"});
		}
	}

	final PropertySetId getGuid()
	{
		return guid;
	}

	private final Dictionary<PropertySetId, String> namesByGuid;

	static OleDocumentFormat defaultFormat = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat excelWorksheet = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat powerPointPresentation = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat wordDocument = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat outlookMessage = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat acrobatDocument = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat paintbrush = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat photoEditor = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat pictureMetafile = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	static final OleDocumentFormat unknownFormat = new OleDocumentFormat(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets a value that represents the format of Microsoft Outlook Message.
	*/
	public static OleDocumentFormat getMicrosoftOutlookMessage()
	{
		return OleDocumentFormat.outlookMessage;
	}

	/** 
	 Gets a value indicating that the document is an Adobe Acrobat document.
	*/
	public static OleDocumentFormat getAdobeAcrobatDocument()
	{
		return OleDocumentFormat.acrobatDocument;
	}

	/** 
	 Gets a value that represents the format of Microsoft Office Excel Worksheet.
	*/
	public static OleDocumentFormat getMicrosoftOfficeExcelWorksheet()
	{
		return OleDocumentFormat.excelWorksheet;
	}

	/** 
	 Gets a value that represents the format of Microsoft Office Word Document.
	*/
	public static OleDocumentFormat getMicrosoftOfficeWordDocument()
	{
		return OleDocumentFormat.wordDocument;
	}

	/** 
	 Gets a value that represents the format of Microsoft PowerPoint presentation.
	*/
	public static OleDocumentFormat getMicrosoftPowerPointPresentation()
	{
		return OleDocumentFormat.powerPointPresentation;
	}

	/** 
	 Gets a value that represents the format of Paintbrush picture.
	*/
	public static OleDocumentFormat getPaintbrush()
	{
		return OleDocumentFormat.paintbrush;
	}

	/** 
	 Gets a value that represents the format of Microsoft Photo Editor 3.0 Photo.
	*/
	public static OleDocumentFormat getMicrosoftPhotoEditor()
	{
		return OleDocumentFormat.photoEditor;
	}

	/** 
	 Gets a value that represents the format of Picture (Metafile).
	*/
	public static OleDocumentFormat getPictureMetafile()
	{
		return OleDocumentFormat.pictureMetafile;
	}

	/** 
	 Gets a value that represents the format of unknown OLE document.
	*/
	public static OleDocumentFormat getUnknown()
	{
		return OleDocumentFormat.unknownFormat;
	}
}

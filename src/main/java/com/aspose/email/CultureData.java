package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;

/**
 * A culture of the encoding tables (EncodingTables): its locale id and name, display names, parent culture, and the
 * encodings used for it - the Windows (ANSI) code page, the one for MIME headers and the one for message bodies -
 * with the order in which code pages are tried when detecting an outbound encoding.
 */
class CultureData
{
	/**
	 * Only the id and name are fixed at construction; every other field is filled in later through
	 * its setter and is null until then.
	 */
	private final int lcid;
	private final String name;
	private String englishName;
	private String nativeName;
	private CultureHelper culture;
	private CultureData parent;
	private CodePageInfo windowsEncoding;
	private CodePageInfo mimeEncoding;
	private CodePageInfo bodyEncoding;
	private int[] codePageOrder;
	private EncodingTables.EncodingRegistry tables;

	CultureData(int lcid, String name)
	{
		this.lcid = lcid;
		this.name = name;
	}

	public final int getLcid()
	{
		return lcid;
	}

	public final String getName()
	{
		return name;
	}

	public final String getEnglishName()
	{
		return englishName;
	}

	final void setEnglishName(String value)
	{
		englishName = value;
	}

	public final String getNativeName()
	{
		return nativeName;
	}

	final void setNativeName(String value)
	{
		nativeName = value;
	}

	/** The platform culture this entry was built from, null for the ones only the tables know. */
	public final CultureHelper getCulture()
	{
		return culture;
	}

	final void setCulture(CultureHelper value)
	{
		culture = value;
	}

	/** The parent culture (the culture itself at the root). */
	public final CultureData getParent()
	{
		return parent;
	}

	final void setParent(CultureData value)
	{
		parent = value;
	}

	public final CodePageInfo getWindowsEncoding()
	{
		return windowsEncoding;
	}

	final void setWindowsEncoding(CodePageInfo value)
	{
		windowsEncoding = value;
	}

	public final CodePageInfo getMimeEncoding()
	{
		return mimeEncoding;
	}

	final void setMimeEncoding(CodePageInfo value)
	{
		mimeEncoding = value;
	}

	public final CodePageInfo getBodyEncoding()
	{
		return bodyEncoding;
	}

	final void setBodyEncoding(CodePageInfo value)
	{
		bodyEncoding = value;
	}

	/** The code pages to try, in order, when picking an encoding for text of this culture. */
	final int[] getCodePageOrder()
	{
		// Computed on first use from this culture and then cached; a value given to
		// setCodePageOrder is returned as is and never recomputed.
		if (codePageOrder == null)
			codePageOrder = EncodingTables.orderCodePages(this, null);
		return codePageOrder;
	}

	final void setCodePageOrder(int[] value)
	{
		codePageOrder = value;
	}

	final EncodingTables.EncodingRegistry getTables()
	{
		return tables;
	}

	final void setTables(EncodingTables.EncodingRegistry value)
	{
		tables = value;
	}

	@Override
	public String toString()
	{
		// A culture prints as its name alone, without the id.
		return name;
	}
}

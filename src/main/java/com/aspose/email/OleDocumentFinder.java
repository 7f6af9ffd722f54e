/*
 * Reader for OLE-embedded Adobe Acrobat documents: it stores the readable text, then returns the
 * raw bytes of one named storage entry.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

class OleDocumentFinder extends BaseDocumentReader
{
	@Override
	public byte[] extractBody(StorageEntry htmlStream, StorageEntryList rootEntry, PropertyBag container)
	{
		super.setText(readText(htmlStream, rootEntry, container));
		for (StorageEntry entry : rootEntry)
		{
			// Entry names compare case-insensitively. The first match is read and returned, and
			// null is returned when no entry matches.
			if (StringHelper.compare(entry.getName(), ResourceStringDecoder.decode( new byte[] {  }), true) == 0)
			{
				byte[] result = new byte[(int) entry.getSize()];
				Stream dataDir = container.getStream(entry.getName());
				// Seeks to the start so the read does not depend on where the stream was left.
				dataDir.seek(0L, 0);
				dataDir.read(result, 0, (int) entry.getSize());
				return result;
			}
		}
		return null;
	}

	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getAdobeAcrobatDocument();
	}
}

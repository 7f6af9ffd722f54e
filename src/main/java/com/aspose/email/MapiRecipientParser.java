package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.diagnostics.Logger;
import com.aspose.email.system.io.MemoryStream;

class MapiRecipientParser
{
	static MapiRecipientCollection parse(byte[] recipientArray)
	{
		return parseRecipients(recipientArray, true);
	}

	static MapiRecipientCollection parseRecipients(byte[] bytes, boolean includeCount)
	{
		DataReader reader = new DataReader(new MemoryStream(bytes));
		MapiRecipientCollection recipientCollection = new MapiRecipientCollection(null);
		int recipientNumber = 0;

		try
		{
			long numberOfRecipients = reader.readUInt32();
			if (!includeCount)
			{
				reader.readUInt32();
			}

			while (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength())
			{
				long valueCount = reader.readUInt32();
				if (!includeCount)
				{
					reader.readUInt32();
				}

				MapiRecipient recipient = new MapiRecipient();
				while (((long)(valueCount & 0xffffffffL)) > 0)
				{
					// creates block for retrieving value.
					PropertyEntry valueEntry = new PropertyEntry(reader, includeCount);
					MapiProperty valueProp = valueEntry.toMapiProperty();
					// Entries of data types 3, 30 and 258 are marked signed; other types keep the
					// default from PropertyEntry.
					switch (valueEntry.getDataType())
					{
						case 3:
						case 30:
						case 258:
							valueProp.setSigned(true);
							break;
					}

					recipient.setProperty(valueProp);
					// Set on every value, using numbers derived from the header count and the
					// position. For a count of 2 the first property stores 2 * 3 + 2399141888 =
					// 2399141894, and the second stores the zero-based recipient number.
					recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L, MapiPropertyWriter.uint32ToBytes((((long)(numberOfRecipients & 0xffffffffL)) * 3) + 2399141888L)));
					recipient.setProperty(MapiProperty.createMapiPropertyFromLong(805306371L, recipientNumber & 0xffffffffL, 0L));

					valueCount--;
				}

				recipientCollection.addMapiRecipient(recipient);

				recipientNumber = recipientNumber + 1;

			}
		}
		catch (RuntimeException ex)
		{
			// A RuntimeException ends parsing. Its message is logged, the recipients finished so
			// far are returned, and the finally block still closes the reader.
			Logger.log(ex.getMessage());
		}
		finally
		{
			reader.close();
		}

		return recipientCollection;
	}
}

package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;

public class MapiObjectProperty extends MapiProperty
{
	private final MapiPropertyContainer propertyContainer = new MapiPropertyContainer();
	private String documentName;
	private OleDocumentFormat oleDocumentFormat;

	MapiObjectProperty(MapiMessage message)
	{
		this(922812429L);

		MemoryStream objectStream = new MemoryStream();

		message.writeMsgStream(objectStream);

		setData(objectStream.toArray());

		// assign container properties.
		for (MapiProperty property : (IGenericCollection<MapiProperty>) message.getProperties().getValues())
		{
			getProperties().add(property.getTag(), property);
		}

		setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());
	}

	MapiObjectProperty(long tag)
	{
		super(tag);
	}

	public final boolean isOutlookMessage()
	{
		if (getProperties().get_Item(1703966L) != null)
		{
			return true;
		}
		if (getProperties().get_Item(1703967L) != null)
		{
			return true;
		}
		if (getProperties().containsKey(MapiPropertyTag.PR_RTF_COMPRESSED))
		{
			return true;
		}
		return false;
	}

	/** 
	 Reads object as <see cref="MapiMessage"/> and returns it.
	 
	 <returns>Object as <see cref="MapiMessage"/> or null (if object isn't MSG).</returns>
	*/
	public final MapiMessage toMapiMessage()
	{
		if (getData() == null || getData().length == 0)
		{
			return null;
		}

		if (isOutlookMessage())
		{
			MapiMessageReader reader = new MapiMessageReader(new MemoryStream(getData()));
			try
			{
				return reader.readMessage();
			}
			finally
			{
				if (reader != null)
				{
					reader.dispose();
				}
			}
		}
		else
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {  }));
		}
	}

	final MapiPropertyContainer joinMVEntries()
	{
		return propertyContainer;
	}

	final void setOleDocumentFormat(OleDocumentFormat value)
	{
		oleDocumentFormat = value;
	}

	final void normalizeString(String fileName)
	{
		documentName = fileName;
	}

	final MemoryStream extractMessageStream(MapiMessage message)
	{
		// get stream (checks mandatory fields)
		MapiPropertyStream msgStream = message.getPropertyStream();
		if (msgStream == null)
		{
			return null;
		}

		MemoryStream objectStream = IntegerFormatter.convert(msgStream.getContent(), MemoryStream.class);
		if (objectStream != null)
		{
			// copy data to new stream, skipping the 8 bytes at offset 24
			byte[] oldData = objectStream.toArray();
			byte[] newData = new byte[oldData.length - 8];
			ArrayCopy.copy(Array.boxing(oldData), 0, Array.boxing(newData), 0, 24);
			ArrayCopy.copy(Array.boxing(oldData), 32, Array.boxing(newData), 24, oldData.length - 32);

			objectStream = new MemoryStream(newData);
		}

		return objectStream;
	}

	/** 
	 The document format where this object is located within.
	 
	*/
	public final OleDocumentFormat getOleDocumentFormat()
	{
		if ((oleDocumentFormat == null || oleDocumentFormat == OleDocumentFormat.getUnknown()) && isOutlookMessage())
		{
			oleDocumentFormat = OleDocumentFormat.getMicrosoftOutlookMessage();
		}
		return oleDocumentFormat;
	}

	/** 
	 Name of the document (without extension) from where the ole-Object was located.
	 
	*/
	public final String getDocumentName()
	{
		return documentName;
	}

	final MapiNode isSpecialString(String value)
	{
		return MapiNodeFactory2.getInstance3().createHandler(value);
	}

	/** 
	 Gets properties associated with this Property.
	 
	 Please notice that this data only exists in multivalue mapi properties and has no use in any other context.
	*/
	public final MapiPropertyCollection getProperties()
	{
		return joinMVEntries().getProperties();
	}

	@Override
	MapiProperty copy()
	{
		// copy basic stuff
		MapiObjectProperty cprop = new MapiObjectProperty(getTag());
		cprop.setDataCopy(getData());

		// copy container
		if (getProperties() != null)
		{
			getProperties().copyPropertiesInto(cprop.getProperties());
		}

		cprop.setOleDocumentFormat(getOleDocumentFormat());

		return cprop;
	}
}

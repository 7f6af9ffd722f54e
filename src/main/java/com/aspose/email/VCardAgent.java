package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encodings;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 
 The VCardAgent type represents vCard agents.
 
*/
public final class VCardAgent
{
	/**
	 * vCard agent value location.
	 
	*/
	private int valueLocation;
	/**
	 * vCard agent URI.
	 
	*/
	private String uri;
	/**
	 * vCard agent contact card.
	 
	*/
	private VCardContact agentCard;

	/**
	 * Initializes a new instance of the VCardAgent class.
	 
	*/
	public VCardAgent()
	{
	}

	VCardAgent(ContactEntry record)
	{
		if (record == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		valueLocation = record.getLocation();

		if (record.getLocation() == 0)
		{
			String value = record.getValue();
			if (value == null)
			{
				value = "";
			}
			value = StringHelper.replace(value, "\n", ResourceStringDecoder.decode(new byte[]{}));
			value = StringHelper.replace(value, ResourceStringDecoder.decode(new byte[]{}), ";");

			MemoryStream valueMs = new MemoryStream(Encodings.getInputEncoding().getBytes(value));
			ContactEntryCollection vCards;
			try
			{
				vCards = VCardReader.read(valueMs,
					Encodings.getInputEncoding());
			}
			finally
			{
				if (valueMs != null)
				{
					valueMs.dispose();
				}
			}
			this.agentCard = new VCardContact(vCards);
		}
		else
		{
			this.uri = record.getValue();
		}
	}
	/**
	 * Gets a value indicating the location of the agent information in a
	 * vCard.
	 
	*/
	public final int getValueLocation()
	{
		return this.valueLocation;
	}
	public final void setValueLocation(int value)
	{
		this.valueLocation = value;
	}

	/**
	 * Gets the URI of the contact card of the agent if the
	 * <see cref="ValueLocation"/> property is <see cref="VCardElementLocationType.Uri"/>.
	 
	*/
	public final String getUri()
	{
		return this.uri;
	}
	public final void setUri(String value)
	{
		this.uri = value;
	}

	/**
	 * Gets the contact card of the agent if the
	 * <see cref="ValueLocation"/> property is <see cref="VCardElementLocationType.Text"/>.
	 
	*/
	public final VCardContact getAgentCard()
	{
		return this.agentCard;
	}
	public final void setAgentCard(VCardContact value)
	{
		this.agentCard = value;
	}

	final ContactEntry toRecord()
	{
		ContactEntry record = new ContactEntry();
		record.setName(ResourceStringDecoder.decode(new byte[]{}));
		record.setLocation(valueLocation);

		if (valueLocation == 0)
		{
			if (agentCard != null)
			{
				MemoryStream valueMs = new MemoryStream();
				String recordValue = null;
				try
				{
					agentCard.writeDefaultToStream(valueMs);
					recordValue = Encodings.getOutputEncoding().getString(valueMs.toArray());
				}
				finally
				{
					if (valueMs != null)
					{
						valueMs.dispose();
					}
				}

				recordValue = StringHelper.replace(recordValue, ResourceStringDecoder.decode(new byte[]{}), "\n");
				recordValue = StringHelper.replace(recordValue, ";", ResourceStringDecoder.decode(new byte[]{}));

				record.setValue(recordValue);
			}
			else
			{
				record.setValue("");
			}
		}
		else
		{
			record.setValue(uri);
		}

		return record;
	}
}

package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

/** 
 Represents a mapi Outlook note.
 
*/
public final class MapiNote extends MapiMessageItemBase
{
	private static final String messageClass = ResourceStringDecoder.decode(new byte[] {  });

	private int color;
	private DateTime creationTime = new DateTime();
	private int width;
	private int height;
	private int xPosition;
	private int yPosition;

	/** 
	 Initializes a new instance of the <see cref="MapiNote"/> class.
	 
	*/
	public MapiNote()
	{
		DateTime.getNow().CloneTo(creationTime);
		color = 3;
		setWidth(200);
		height = 166;
		setXPosition(500);
		setYPosition(300);

		setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
		setProperty(MapiProperty.createMapiPropertyFromLong(235339779L, 9L));
		setProperty(MapiProperty.createMapiPropertyFromFileTime(805765184L, DateTime.getNow().Clone()));
		setProperty(MapiProperty.createMapiPropertyFromFileTime(805830720L, DateTime.getNow().Clone()));

		setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
	}

	/** 
	 Initializes a new instance of the <see cref="MapiNote"/> class.
	 
	 <param name="subject">The subject.</param>
	 <param name="body">The body text.</param>
	*/
	public MapiNote(String subject, String body)
	{
		this();

		setBody(body);
		setSubject(subject);
	}

	MapiNote(MapiMessage msg)
	{
		super(msg == null ? null : msg.getProperties());
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {  }));

		// only note messages can be loaded
		if (!StringHelper.equalsIgnoreCase(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[] {  })))
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		// copy the namedPropertyMap storage
		setNamedPropertyMapping(msg.getNamedPropertyMapping());

		// copy static props
		msg.getClientSubmitDateTime().CloneTo(creationTime);

		// read all extended props
		color = readInt32Property(35584, msg);
		width = readInt32Property(35586, msg);
		height = readInt32Property(35587, msg);
		xPosition = readInt32Property(35588, msg);
		yPosition = readInt32Property(35589, msg);
	}

	/** 
	 The creation time that appears in note UI in Outlook.
	 
	*/
	public final Date getCreationDate()
	{
		return DateConverter.toJavaDate(getCreationDateTime());
	}

	DateTime getCreationDateTime()
	{
		return creationTime;
	}

	/** 
	 The creation time that appears in note UI in Outlook.
	 
	*/
	public final void setCreationDate(Date value)
	{
		setCreationDateTime(DateTime.fromJava(value));
	}

	void setCreationDateTime(DateTime value)
	{
		value.CloneTo(creationTime);
	}

	/** 
	 Gets or sets the color of the note.
	 
	*/
	public final int getColor()
	{
		return color;
	}

	public final void setColor(int value)
	{
		color = value;
	}

	/** 
	 Gets or sets the width of the note.
	 
	*/
	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }));
		}

		width = value;
	}

	/** 
	 Gets or sets the height of the note.
	 
	*/
	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }));
		}

		height = value;
	}

	/** 
	 Gets or sets the horizontal position of the note.
	 
	*/
	public final int getXPosition()
	{
		return xPosition;
	}

	public final void setXPosition(int value)
	{
		xPosition = value;
	}

	/** 
	 Gets or sets the vertical position of the note.
	 
	*/
	public final int getYPosition()
	{
		return yPosition;
	}

	public final void setYPosition(int value)
	{
		yPosition = value;
	}

	private int readInt32Property(int id, MapiMessage msg)
	{
		int[] val = new int[]{0};
		msg.tryGetPropertyInt32(msg.getPropertyTag(id), val);
		return val[0];
	}

	/** 
	 Saves the note to the specified stream in the specified format.
	 
	 <param name="stream">The stream to write the note to.</param>
	 <param name="saveFormat">The format in which the note will be saved.</param>
	*/
	public final void save(OutputStream stream, final int saveFormat)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void invoke(Stream outputStream)
			{
				MapiNote.this.saveToStream(outputStream, saveFormat);
			}
		});
	}

	void saveToStream(Stream stream, int saveFormat)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		if (!stream.canWrite())
		{
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {  }));
		}

		switch (saveFormat)
		{
		    case 0:
				toMapiMessage().writeMsgStream(stream);
				break;
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {  }));
		}
	}

	/** 
	 Saves the note to the specified file path.
	 
	 <param name="filePath">The file path.</param>
	 <param name="saveFormat">The format in which the note will be saved.</param>
	*/
	public final void save(String filePath, int saveFormat)
	{
		if (StringHelper.isNullOrEmpty(filePath))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }));
		}

		switch (saveFormat)
		{
		    case 0:
				toMapiMessage().save(filePath);
				break;
			default:
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {  }));
		}
	}

	@Override
	MapiMessage toMapiMessage()
	{
		// copy the base properties
		MapiMessage msg = super.toMapiMessage();

		// set static members
		msg.setPropertyDateTime(3735616L, creationTime.Clone());

		// store extended properties
		msg.setInt64Property(color, 35584, MapiDefaults.typeI.getValue());
		msg.setInt64Property(width, 35586, MapiDefaults.typeI.getValue());
		msg.setInt64Property(height, 35587, MapiDefaults.typeI.getValue());
		msg.setInt64Property(xPosition, 35588, MapiDefaults.typeI.getValue());
		msg.setInt64Property(yPosition, 35589, MapiDefaults.typeI.getValue());

		return msg;
	}
}

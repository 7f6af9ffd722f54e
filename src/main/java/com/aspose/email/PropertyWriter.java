package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.util.Iterator;

class PropertyWriter
{
	public void write(PropertyBag bag, Stream stream, MessageObjectProperty property, CodePageHolder encoding)
	{
		if (bag == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (property == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (encoding == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		writeHeader(stream, property, encoding);
	}

	protected static void writeHeader(final Stream stream, final MessageObjectProperty property, CodePageHolder encoding)
	{
		// Start of the header, used below to pad it to exactly 16 bytes.
		long offset = stream.getPosition();

		// Tag and flags take 8 bytes, leaving up to 8 bytes for the inline value or the size.
		stream.write(BitConverter.getBytesUInt32(property.getPropertyTag()), 0, 4);

		// flags
		stream.write(new byte[] {(byte)property.getFlags(), 0, 0, 0}, 0, 4);

		byte[] bytes;
		switch (property.getPropertyType())
		{
			// fixed-size values are written inline
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
			case 13:
			case 20:
			case 64: // FILETIME
				writeValue(stream, property.getValue(), property.getPropertyType());
				break;
			case 30: // MAPI string (ASCII in PST file)
				Encoding pstAnsi = encoding.getEncoding();
				if (pstAnsi == null)
				{
					pstAnsi = CodePages.getDefault();
				}
				// The size counts one byte beyond the encoded string; "abc" in a single-byte code
				// page gives 4. A null encoding falls back to CodePages.getDefault.
				stream.write(BitConverter.getBytesInt32(pstAnsi.getByteCount(property.toStringRepresentation()) + 1), 0, 4);
				break;
			case 31: // String (Pure Unicode)
				// The size adds two bytes beyond the Unicode byte count, so a string encoded as 4
				// bytes gives 6.
				stream.write(BitConverter.getBytesInt32(Encoding.getUnicode().getByteCount(property.toStringRepresentation()) + 2), 0, 4);
				break;
			case 72:
				// GUID values live in their own stream, so the header stores only their fixed size
				// of 16.
				stream.write(BitConverter.getBytesInt32(16), 0, 4);
				break;
			case 258:
				bytes = property.toBytes();
				stream.write(BitConverter.getBytesInt32(bytes.length), 0, 4);
				break;
			// multi-valued types: element count times element size
			case 4098:
			case 4099:
			case 4100:
			case 4101:
			case 4102:
			case 4103:
			case 4116:
			case 4126:
			case 4127:
			case 4160:
			case 4168:
			case 4354:
				// The size is element count times element size; three values of type 4099 give 3 *
				// 4 = 12.
				stream.write(
					BitConverter.getBytesInt32(
						property.toList().size() *
							PropertyTagUtils.getElementSize(property.getPropertyType())), 0, 4);
				break;

			default:
				throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		// Pads with zeros up to offset + 16. A type 3 value leaves 12 bytes written, so 4 zeros
		// are added. The check uses the stream length, not the position, so the header must be
		// appended at the stream's end.
		int padding = (int)((offset + 16) - stream.getLength());
		for (int i = 0; i < padding; i++)
		{
			stream.writeByte((byte)0);
		}
	}

	/**
	 * Casts value to the boxed type its property type implies, so a mismatched object raises
	 * ClassCastException. Types not listed throw ArgumentOutOfRangeException.
	 */
	protected static void writeValue(final Stream stream, final Object value, final int propertyType)
	{
		byte[] bytes;
		switch (propertyType)
		{
			case 2:
				bytes = BitConverter.getBytesInt16(((Short)value));
				stream.write(bytes, 0, 2);
				break;
			case 3:
			case 10:
				bytes = BitConverter.getBytesInt32(((Integer)value));
				stream.write(bytes, 0, 4);
				break;
			case 4:
				bytes = BitConverter.getBytesSingle(((Float)value));
				stream.write(bytes, 0, 4);
				break;
			case 5:
				bytes = BitConverter.getBytesDouble(((Double)value));
				stream.write(bytes, 0, 8);
				break;
			case 6: // Long
				bytes = BitConverter.getBytesInt64(((Long)value));
				stream.write(bytes, 0, 8);
				break;
			case 7: // Double
				// Stored as an OLE Automation date double; type 64 below stores a UTC file time
				// instead.
				bytes = BitConverter.getBytesDouble((((DateTime)value).Clone()).toOADate());
				stream.write(bytes, 0, 8);
				break;
			case 11:
				// Type 11 takes a single byte from NumberUtil.toByte, so the header gets 7 padding
				// bytes.
				stream.writeByte(NumberUtil.toByte(value));
				break;
			case 13: // Long
				bytes = BitConverter.getBytesInt64(((Long)value));
				stream.write(bytes, 0, 8);
				break;
			case 20: // Long
				bytes = BitConverter.getBytesInt64(((Long)value));
				stream.write(bytes, 0, 8);
				break;
			case 64: // Long
				bytes = BitConverter.getBytesInt64((((DateTime)value).Clone()).toFileTimeUtc());
				stream.write(bytes, 0, 8);
				break;
			case 72:
				// Only the first 16 bytes of the id's array are written.
				bytes = ((PropertySetId)value).toByteArray();
				stream.write(bytes, 0, 16);
				break;
			default:
				throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}),
						ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 * Writes the header first, then every element into a new stream, which is registered under the
	 * property's stream name once filled.
	 */
	public final <T> void writeList(PropertyBag bag, Stream stream, MessageObjectProperty property, CodePageHolder encoding)
	{
		writeHeader(stream, property, encoding);
		MemoryStream streamList = new MemoryStream();
		
		Iterator iterator = property.toList().iterator();
		while(iterator.hasNext())
		{
			Object value = iterator.next();
			// Masking the multi-valued type gives the element type; for example, 4102 becomes 6,
			// so each element is written as an 8-byte Long.
			writeValue(streamList, value, PropertyTagUtils.getPropertyIndex(property.getPropertyType()));
		}

		bag.addStream(StreamNames.getStreamName(property.getPropertyTag()), streamList);
	}
}

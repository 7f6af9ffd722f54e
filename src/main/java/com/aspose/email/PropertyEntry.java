/*
 * Reads and writes one tagged property record: a 16-bit type code, a 16-bit identifier, a
 * named-property header when the identifier is 32768 or more, and then a payload laid out by type.
 * Decoded values go into the values list, one item for single-value types and count items for the
 * multi-value types from 4098 up. An entry can also be built from a MapiProperty, written back
 * with write, or turned into a MapiProperty by toMapiProperty. skipPadding and writePadding keep
 * variable-length parts aligned to 4 bytes, so the read and write layouts must change together.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UnsignedNumbers;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

final class PropertyEntry
{
	/**
	 * The type code selects the value layout in every switch below and forms the low 16 bits of
	 * getPropertyTag.
	 */
	private final int dataType;

	private final List<Object> values;

	/**
	 * The identifier is read as an unsigned 16-bit value, so it lies in 0..65535; a value of 32768
	 * or more marks a named property.
	 */
	private final long identifier;

	/**
	 * Kind 1 means the name is stored as stringName; for any other kind, numericNameId is read or
	 * written instead.
	 */
	private int nameKind;

	/**
	 * The GUID starts as a new PropertySetId and is replaced or filled only for named properties.
	 */
	private PropertySetId guid;

	private long numericNameId;

	private String stringName;

	public PropertyEntry(DataReader reader)
	{
		this(reader, true);
	}

	/**
	 * padded selects the layout. When true, binary and Unicode values have an extra Int32 before
	 * their Int32 length and alignment bytes after them. When false, their length is a single
	 * Int16 and no alignment is skipped.
	 */
	public PropertyEntry(DataReader reader, boolean padded)
	{
		this.values = new List<Object>();
		this.guid = new PropertySetId();
		if (reader == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// The type is read as a signed value, so a code of 32768 or more comes out negative and
		// ends in the default branch.
		this.dataType = reader.readInt16();
		this.identifier = reader.readUInt16() & 0xffff;

		if ((this.identifier & 0xffffffffL) >= 32768L)
		{
			this.guid = new PropertySetId(reader.readBytes(16));
			this.nameKind = reader.readInt32();
			if (this.nameKind == 1)
			{
				// MNID_STRING
				int byteCount = reader.readInt32();
				// byteCount includes a two-byte terminator that the decode drops. For example, a
				// 3-character name has byteCount 8, decodes 6 bytes and then skips 0 padding
				// bytes.
				this.stringName = CodePage.getUnicode().getString(reader.readBytes(byteCount), 0, byteCount - 2);
				skipPadding(reader, byteCount, 4);
			}
			else
			{
				// A numeric name id follows the GUID and kind directly, with no padding.
				this.numericNameId = reader.readUInt32();
			}
		}

		switch (this.dataType)
		{
			// Types 0 and 1 carry no payload.
			case 0:
			case 1:
				break;
			case 2:
				{
					// The 16-bit value always takes four bytes here, whether padded is true or
					// not.
					this.values.addItem(reader.readInt16());
					// the following value is just padding
					reader.readInt16();
					break;
				}

			case 3:
				this.values.addItem(reader.readInt32());
				break;
			case 4:
				this.values.addItem(reader.readSingle());
				break;
			case 5:
			case 7:
				this.values.addItem(reader.readDouble());
				break;
			case 6:
			case 20:
			case 64:
				// A type 64 value is kept as a raw 64-bit count, which toMapiProperty later adds
				// as ticks to its base date.
				this.values.addItem(reader.readInt64());
				break;
			case 10:
				// Type 10 reads no bytes; Logger2 is given a false condition instead.
				Logger2.assertTrueWithMessage(false, ResourceStringDecoder.decode(new byte[] {}));
				break;

			case 11:
				// Only a positive Int16 reads as true, so 0 and any negative value give false.
				this.values.addItem(reader.readInt16() > 0 ? true : false);
				if (padded)
				{
					// skip 1 of padding
					reader.readInt16();
				}
				break;

			case 13:
			case 258:
				{
					// In the padded layout the first Int32 is read and discarded and the second is
					// the length. This matches the count of 1 that write emits before each length.
					int valueLen = padded ? reader.readInt32() : reader.readInt16();

					if (padded)
					{
						valueLen = reader.readInt32();
					}

					Object value = reader.readBytes(valueLen);

					this.values.addItem(value);
					if (padded)
					{
						// For example, a 5-byte value is followed by 3 padding bytes to reach 8.
						skipPadding(reader, valueLen, 4);
					}

					break;
				}

			case 30:
				{
					// The leading Int32 is discarded. strLen counts the one-byte terminator, which
					// the decode leaves out, and padding is then skipped to the next 4-byte
					// boundary.
					reader.readInt32();
					int strLen = reader.readInt32();
					this.values.addItem(CodePages.getDefaultEncoding().getString(reader.readBytes(strLen), 0, strLen - 1));
					skipPadding(reader, strLen, 4);
					break;
				}

			case 31:
				{
					int valueLen = padded ? reader.readInt32() : reader.readInt16();

					if (padded)
					{
						valueLen = reader.readInt32();
					}

					// The whole length is decoded, terminator included, so trailing NUL characters
					// are trimmed from the decoded string.
					String str = CodePage.getUnicode().getString(reader.readBytes(valueLen), 0, valueLen);
					// retrim string
					if (StringHelper.endsWith(str, ""))
					{
						this.values.addItem(StringHelper.trimEnd(str, new char[]{(char)0}));
					}
					else
					{
						this.values.addItem(str);
					}

					if (padded)
					{
						skipPadding(reader, valueLen, 4);
					}

					break;
				}

			case 72:
				// A GUID value is always 16 bytes and needs no padding.
				this.values.addItem(new PropertySetId(reader.readBytes(16)));
				break;
			case 4098:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(reader.readInt16());
					}

					// Padding is based on the total payload; for example, 3 values occupy 6 bytes
					// and are followed by 2 padding bytes.
					skipPadding(reader, count * 2, 4);
					break;
				}

			case 4099:
				{
					// Four-byte and eight-byte elements always end on a 4-byte boundary, so this
					// and the next multi-value cases skip no padding.
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(reader.readInt32());
					}

					break;
				}

			case 4100:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(reader.readSingle());
					}

					break;
				}

			case 4101:
			case 4103:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(reader.readDouble());
					}

					break;
				}

			case 4102:
			case 4116:
			case 4160:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(reader.readInt64());
					}

					break;
				}

			case 4126:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						int valueLen = reader.readInt32();
						// Each string is padded on its own, so the alignment applies to each item,
						// not to the list as a whole.
						String str = CodePages.getDefaultEncoding().getString(reader.readBytes(valueLen), 0, valueLen - 1);
						this.values.addItem(str);

						// skip padding if needed
						skipPadding(reader, valueLen, 4);
					}

					break;
				}

			case 4127:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						int valueLen = reader.readInt32();
						// valueLen - 2 drops the two-byte terminator.
						String str = CodePage.getUnicode().getString(reader.readBytes(valueLen), 0, valueLen - 2);
						this.values.addItem(str);

						// skip padding if needed
						skipPadding(reader, valueLen, 4);
					}

					break;
				}

			case 4168:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(new PropertySetId(reader.readBytes(16)));
					}

					break;
				}

			case 4354:
				{
					int count = reader.readInt32();
					for (int i = 0; i < count; i++)
					{
						int valueLen = reader.readInt32();
						this.values.addItem(reader.readBytes(valueLen));
						skipPadding(reader, valueLen, 4);
					}

					break;
				}

			default:
				// Any type without a case, including negative codes, aborts construction.
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Copies the type, identifier and value from an existing property. The named-property fields
	 * are filled afterwards, and only when Operators.as yields a MapiNamedProperty.
	 */
	public PropertyEntry(MapiProperty property)
	{
		this.values = new List<Object>();
		this.guid = new PropertySetId();
		ArgumentChecks.checkNotNull(property, ResourceStringDecoder.decode(new byte[] {}));
		this.dataType = property.getDataType();
		this.identifier = property.getIdentifier();

		switch (property.getDataType())
		{
			case 2:
				this.values.addItem(property.getShort());
				break;
			case 3:
				this.values.addItem(property.getInt32());
				break;
			case 4:
				this.values.addItem(property.getFloat());
				break;
			case 5:
				this.values.addItem(property.getDouble());
				break;
			case 10:
				// just skip
				break;
			case 11:
				this.values.addItem(property.getBoolean());
				break;
			case 13:
				{
					// The cast requires type 13 properties to be MapiObjectProperty instances.
					// Embedded Outlook messages are serialised with writeMsgStream and stored as
					// bytes, and the finally block disposes the stream even if writing throws.
					if (((MapiObjectProperty)property).isOutlookMessage() == true)
					{
						MapiMessage msg = MapiMessage.readEmbeddedMessage((MapiObjectProperty) property);
						MemoryStream tmpStream = new MemoryStream();
						try
						{
							msg.writeMsgStream(tmpStream);

							byte[] value = MapiPropertyHelper.concatBytes(new byte[] {}, tmpStream.toArray());
							this.values.addItem(value);
						}
						finally
						{
							if (tmpStream != null)
							{
								tmpStream.dispose();
							}
						}

						break;
					}

					byte[] value = MapiPropertyHelper.concatBytes(new byte[] {}, property.getData());
					this.values.addItem(value);
					break;
				}

			case 20:
				this.values.addItem(property.getLong());
				break;
			case 30:
			case 31:
				this.values.addItem(property.getString());
				break;
			case 64:
				this.values.addItem(property.getFileTimeValue().toFileTime());
				break;
			case 72:
				this.values.addItem(new PropertySetId(property.getData()));
				break;
			case 258:
				this.values.addItem(property.getData());
				break;
			case 4098:
				if (property.getData() != null)
				{
					// Integer division drops a trailing odd byte; for example, 7 bytes of data
					// give 3 values.
					int count = property.getData().length / 2;
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(BitConverter.toInt16(property.getData(), i * 2));
					}
				}

				break;
			case 4099:
				if (property.getData() != null)
				{
					int count = property.getData().length / 4;
					for (int i = 0; i < count; i++)
					{
						this.values.addItem(BitConverter.toInt32(property.getData(), i * 4));
					}
				}

				break;
			case 4126:
			case 4127:
				// String lists are copied item by item from getMVEntries.
				for (Object entry : property.getMVEntries())
				{
					this.values.addItem(entry);
				}

				break;
			case 4354:
				for (Object entry : property.getMVEntries())
				{
					this.values.addItem(entry);
				}

				break;
			// Types that the reader accepts but this constructor has no case for, such as 7 or
			// 4100, throw here.
			default:
				throw new ArgumentOutOfRangeException();
		}

		MapiNamedProperty mnp = Operators.as(property, MapiNamedProperty.class);

		if (mnp != null)
		{
			// The GUID is copied into the PropertySetId created above rather than replacing it.
			mnp.joinMVEntries().copyTo(this.guid);
			this.nameKind = mnp.getKind();
			if (this.nameKind == 0)
			{
				// Kind 0 stores the name id as a parsed unsigned number; every other kind keeps it
				// as text.
				this.numericNameId = UnsignedNumbers.parse(mnp.getNameId(), 515);
			}
			else
			{
				this.stringName = mnp.getNameId();
			}
		}
	}

	public final int getDataType()
	{
		return this.dataType;
	}

	public final List<Object> getValues()
	{
		return this.values;
	}

	public final long getIdentifier()
	{
		return this.identifier;
	}

	/**
	 * For example, identifier 32769 and type 3 give 32769 << 16 | 3 = 2147549187. Because the
	 * identifier is at most 65535, the shifted part fits in 32 unsigned bits.
	 */
	public final long getPropertyTag()
	{
		long result = (this.identifier << 16 & 0xffffffffL);
		result |= (this.dataType & 0xffffffffL);
		return result;
	}

	final PropertySetId getGuid()
	{
		return this.guid;
	}

	final long getNumericNameId()
	{
		return this.numericNameId;
	}

	public final String getStringName()
	{
		return this.stringName;
	}

	private void skipPadding(DataReader reader, int byteCount, int paddingAlignment)
	{
		// skip padding up to the alignment if needed
		int rest = byteCount % paddingAlignment;
		// Nothing is skipped when the count is already a multiple of the alignment; for example,
		// 10 bytes with alignment 4 skips 2.
		if (rest > 0)
		{
			reader.readBytes(paddingAlignment - rest);
		}
	}

	private void writePadding(DataWriter writer, int byteCount, int paddingAlignment)
	{
		// write padding up to the alignment if needed
		int rest = byteCount % paddingAlignment;
		// Padding is zero-filled; for example, 6 bytes with alignment 4 adds 2 zero bytes.
		if (rest > 0)
		{
			writer.write(new byte[paddingAlignment - rest]);
		}
	}

	/**
	 * Always emits the padded layout, so its output is read back with padded set to true. Every
	 * single-value case reads item 0 of values, so those types need at least one value.
	 */
	public final void write(DataWriter writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		writer.writeUInt16(this.dataType);
		// Only the low 16 bits of the identifier are written.
		writer.writeUInt16((int)(this.identifier & 0xffffffffL));

		if ((this.identifier & 0xffffffffL) >= 32768L)
		{
			writer.write(this.guid.toByteArray());

			writer.writeInt32(this.nameKind);
			if (this.nameKind == 1)
			{
				// Mirrors the reader: byteCount counts the two zero bytes written after the name,
				// and alignment bytes follow.
				byte[] buffer = CodePage.getUnicode().getBytes(getStringName());
				int byteCount = buffer.length + 2;

				//byteCount,
				writer.writeInt32(byteCount);
				writer.write(buffer);

				//0x00 0x00,
				writer.write(new byte[2]);

				this.writePadding(writer, byteCount, 4);
			}
			else
			{
				writer.writeUInt32(this.numericNameId);
			}
		}

		switch (this.dataType)
		{
			case 0:
				// Types 0, 1 and 10 write no payload; Logger2 is given a false condition instead.
				Logger2.assertTrueWithMessage(false, ResourceStringDecoder.decode(new byte[] {}));
				break;
			case 1:
				Logger2.assertTrueWithMessage(false, ResourceStringDecoder.decode(new byte[] {}));
				break;
			case 2:
				writer.writeInt16(((Short)this.values.get_Item(0)).shortValue());
				// still add two 0x00 in the end.
				writer.writeInt16((short)0);
				break;
			case 3:
				writer.writeInt32(((Integer)this.values.get_Item(0)).intValue());
				break;
			case 4:
				writer.writeSingle(((Float)this.values.get_Item(0)).floatValue());
				break;
			case 5:
			case 7:
				writer.writeDouble(((Double)this.values.get_Item(0)).doubleValue());
				break;
			case 6:
			case 20:
			case 64:
				writer.writeInt64(((Long)this.values.get_Item(0)).longValue());
				break;
			case 10:
				Logger2.assertTrueWithMessage(false, ResourceStringDecoder.decode(new byte[] {}));
				break;

			case 11:
				// A boolean is written as a 16-bit 1 or 0 followed by two zero bytes, which the
				// padded reader skips.
				if ((Boolean)values.get_Item(0))
				{
					writer.writeUInt16(1);
				}
				else
				{
					writer.writeUInt16(0);
				}

				writer.writeUInt16(0);
				break;

			case 13:
			case 258:
				{
					// The leading 1 is the count that the padded reader discards.
					writer.writeInt32(1);
					byte[] buffer = (byte[])this.values.get_Item(0);
					int byteCount = buffer.length;
					writer.writeInt32(byteCount);
					writer.write(buffer);
					this.writePadding(writer, byteCount, 4);
					break;
				}

			case 30:
				{
					writer.writeInt32(1);
					byte[] buffer2 = CodePages.getDefaultEncoding().getBytes((String)this.values.get_Item(0));
					// The length includes the single zero terminator; for example, "abc" encoded
					// at one byte per character gives 4 and needs no padding.
					int byteCount2 = buffer2.length + 1;

					// byteCount
					writer.writeInt32(byteCount2);
					writer.write(buffer2);

					// 0x00
					writer.writeByte((byte)0);

					this.writePadding(writer, byteCount2, 4);
					break;
				}

			case 31:
				{
					writer.writeInt32(1);
					byte[] buffer2 = CodePage.getUnicode().getBytes((String)this.values.get_Item(0));
					int byteCount2 = buffer2.length + 2;

					// byteCount
					writer.writeInt32(byteCount2);
					writer.write(buffer2);

					// 0x00 0x00
					writer.write(new byte[2]);

					this.writePadding(writer, byteCount2, 4);
					break;
				}

			case 72:
				writer.write(((PropertySetId)this.values.get_Item(0)).toByteArray());
				break;
			case 4098:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.writeInt16(((Short)this.values.get_Item(i)).shortValue());
					}

					// For example, 5 values take 10 bytes, so 2 padding bytes follow.
					this.writePadding(writer, count * 2, 4);
					break;
				}

			case 4099:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.writeInt32(((Integer)this.values.get_Item(i)).intValue());
					}

					break;
				}

			case 4100:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.writeSingle(((Float)this.values.get_Item(i)).floatValue());
					}

					break;
				}

			case 4101:
			case 4103:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.writeDouble(((Double)this.values.get_Item(i)).doubleValue());
					}

					break;
				}

			case 4102:
			case 4116:
			case 4160:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.writeInt64(((Long)this.values.get_Item(i)).longValue());
					}

					break;
				}

			case 4126:
				{
					// count
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						byte[] buffer = CodePages.getDefaultEncoding().getBytes((String)this.values.get_Item(i));
						int byteCount = buffer.length + 1;

						// byteCount
						writer.writeInt32(byteCount);
						writer.write(buffer);

						// 0x00
						writer.writeByte((byte)0);
						this.writePadding(writer, byteCount, 4);
					}

					break;
				}

			case 4127:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						byte[] buffer = CodePage.getUnicode().getBytes((String)this.values.get_Item(i));
						int byteCount = buffer.length + 2;

						// byteCount
						writer.writeInt32(byteCount);
						writer.write(buffer);

						// 0x00, 0x00
						writer.write(new byte[2]);
						this.writePadding(writer, byteCount, 4);
					}

					break;
				}

			case 4168:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						writer.write(((PropertySetId)this.values.get_Item(i)).toByteArray());
					}

					break;
				}

			case 4354:
				{
					int count = this.values.size();
					writer.writeInt32(count);
					for (int i = 0; i < count; i++)
					{
						byte[] buffer = (byte[])this.values.get_Item(i);
						int byteCount = buffer.length;
						writer.writeInt32(byteCount);
						writer.write(buffer);
						this.writePadding(writer, byteCount, 4);
					}

					break;
				}

			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Single-value types use item 0 of values. Types without a case, such as 4, 5 or 72, give
	 * null.
	 */
	public final MapiProperty toMapiProperty()
	{
		String namedPrefix = ResourceStringDecoder.decode(new byte[] {});
		switch (this.dataType)
		{
			case 2:
				return MapiProperty.createMapiPropertyFromLong(this.getPropertyTag() & 0xffffffffL, ((Short)this.values.get_Item(0)).shortValue(), 0L);
			case 3:
				return MapiProperty.createMapiPropertyFromLong(this.getPropertyTag() & 0xffffffffL, ((Integer)this.values.get_Item(0)).intValue(), 0L);
			case 11:
				// The boolean is passed in its int form through NumberUtil.toInt.
				return MapiProperty.createMapiPropertyFromLong(this.getPropertyTag() & 0xffffffffL, NumberUtil.toInt((Boolean)this.values.get_Item(0)), 0L);
			case 13:
				{
					MapiObjectProperty objProperty = new MapiObjectProperty(this.getPropertyTag() & 0xffffffffL);
					objProperty.setDataCopy((byte[])this.values.get_Item(0));
					return objProperty;
				}

			case 20:
				return MapiProperty.createMapiPropertyFromLong(this.getPropertyTag() & 0xffffffffL, ((Long)this.values.get_Item(0)).longValue(), 0L);
			case 30:
				// Type 30 strings are re-encoded with the String8 encoding, not the default
				// encoding the reader used.
				return new MapiProperty(StringHelper.concat(new String[] {namedPrefix, UnsignedNumbers.format(this.getPropertyTag(), "")}), this.getPropertyTag() & 0xffffffffL, 6L, CodePage.getString8Encoding().getBytes((String)this.values.get_Item(0)));
			case 31:
				return new MapiProperty(StringHelper.concat(new String[] {namedPrefix, UnsignedNumbers.format(this.getPropertyTag(), "")}), this.getPropertyTag() & 0xffffffffL, 6L, CodePage.getUnicode().getBytes((String)this.values.get_Item(0)));
			case 64:
				{
					// FILETIME ticks are counted from 1601-01-01
					DateTime baseDate = new DateTime(1601, 1, 1, 0, 0, 0, 1L).addTicks((Long)this.values.get_Item(0)).Clone();
					return MapiProperty.createMapiPropertyFromFileTime(this.getPropertyTag() & 0xffffffffL, baseDate.Clone());
				}

			case 258:
				return new MapiProperty(StringHelper.concat(new String[] {namedPrefix, UnsignedNumbers.format(this.getPropertyTag(), "")}), this.getPropertyTag() & 0xffffffffL, 6L, (byte[])this.values.get_Item(0));
			case 4098:
			case 4099:
			case 4100:
			case 4101:
			case 4102:
			case 4116:
			case 4126:
			case 4127:
			case 4160:
			case 4168:
			case 4354:
				// Every multi-value type is built from the tag together with the values list.
				return new MapiProperty(this.getPropertyTag() & 0xffffffffL, this.values);
			default:
				return null;
		}
	}
}

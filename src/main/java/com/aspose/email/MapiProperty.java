package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.primitives.BooleanFormatter;
import com.aspose.email.internal.strings.ByteFormatter;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.primitives.ShortFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * Represents a M:Aspose.Email.MAPI.MapiProperty element of a message.
 */
public class MapiProperty {
	/**
	 * The binary data of the property.
	 */
	protected byte[] data;
	/**
	 * The property tag value.
	 */
	protected long tag;
	/**
	 * Indicates whether the property is signed.
	 */
	protected long signedFlag;
	private ArrayList multiValues;
	private PropertyDescriptor descriptor;
	private String name;

	/** 
	 Initializes a new instance of the MapiProperty class.
	*/
	protected MapiProperty() {
		setName("");
	}

	/** 
	 Initializes a new instance of the MapiProperty class from the specified property tag and data.
	 
	 @param tag The numeric property tag.
	 @param data The binary data of the property.
	*/
	public MapiProperty(long tag, byte[] data) {
		this("", tag, 6L, data);
	}

	/** 
	 Initializes a new instance of the MapiProperty class.
	 
	 @param tag The numeric property tag.
	*/
	public MapiProperty(long tag) {
		this("", tag, 6L, null);
	}

	/** 
	 Initializes a new instance of the MapiProperty class.
	 
	 @param tag The numeric property tag.
	 @param value C:System.Collections.IList object which is wrapper of M:System.Collections.ArrayList when type of property is MV.
	*/
	public MapiProperty(long tag, Iterable<?> value) {
		if (value == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		int dataType = (int) (tag & 0xffff);
		ArrayList arrayList = new ArrayList();
		for (Object elem : value)
		{
			arrayList.add(elem);
		}

		multiValues = arrayList;
		int multiValuesCount = arrayList.size();
		setTag(tag);
		signedFlag = 6L;
		setName(StringHelper.EMPTY);
		switch (dataType) {
			
			case 4098: // PtypMultipleInteger16    

                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        short val;
                        if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
                            val = Short.parseShort(IntegerFormatter.castTo(valueObj, String.class));
                        } else {
                            val = (short) valueObj;
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesInt16(val));
                    }

                    data = byteVal;
                }
                break;
			case 4103: // PtypMultipleFloatingTime
			case 4101: // PtypMultipleFloating64                
				
                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        double val;
                        if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
                            val = DoubleHelper.parse(IntegerFormatter.castTo(valueObj, String.class));
                        } else {
                            val = (double) valueObj;
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesDouble(val));
                    }

                    data = byteVal;
                }
                break;
			case 4102: // PtypMultipleCurrency                
                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues)
                    {
                        Decimal val = null;
                        if (valueObj instanceof Decimal)
                            val = (Decimal)valueObj;

                        if (valueObj instanceof Double)
                            val = IntegerFormatter.toDecimal((Double)valueObj, 14);
                        if (IntegerFormatter.isInstanceOf(valueObj, String.class))
                            val = Decimal.parse((String)IntegerFormatter.castTo(valueObj, String.class));

                        int[] bits = Decimal.getBits(val.Clone());

                        final int amountIndex = 8;
                        byte[] currencyBytes = new byte[amountIndex];
                        ArrayCopy.blockCopy(Array.boxing(BitConverter.getBytesInt32(bits[0])), 0, Array.boxing(currencyBytes), 0, 4);
                        ArrayCopy.blockCopy(Array.boxing(BitConverter.getBytesInt32(bits[1])), 0, Array.boxing(currencyBytes), 4, 4);
                        byteVal = MapiPropertyHelper.concatBytes(byteVal, currencyBytes);
                    }

                    data = byteVal;
                }
                break;
			case 4116: // PtypMultipleInteger64
			{
				byte[] byteVal = new byte[0];

				for (Object valueObj : multiValues) {
					long longVal;
					if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
						longVal = Long.parseLong(IntegerFormatter.castTo(valueObj, String.class));
					} else {
						longVal = (long) valueObj;
					}

					byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesInt64(longVal));
				}

				data = byteVal;
				break;
			}
			case 4107: // PtypMultipleBoolean    
				
                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        final long val = IntegerFormatter.isInstanceOf(valueObj, Boolean.class) ? (NumberUtil.fromBoolean(IntegerFormatter.unboxTo(valueObj, boolean.class))) : IntegerFormatter.unboxTo(valueObj, short.class).shortValue();

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesInt64(val));
                    }

                    data = byteVal;
                }
                break;
			case 4099: // PtypMultipleInteger32
                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        int val;
                        if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
                            val = Integer.parseInt(IntegerFormatter.castTo(valueObj, String.class));
                        } else {
                            val = (int) valueObj;
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesInt32(val));
                    }

                    data = byteVal;
                }
                break;
			case 4100: // PtypMultipleFloating32	    

                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        float val;
                        if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
                            val = Float.parseFloat(IntegerFormatter.castTo(valueObj, String.class));
                        } else {
                            val = (float) valueObj;
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesSingle(val));
                    }

                    data = byteVal;
                }
                break;
			case 4160: // PtypMultipleTime	    

                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        long val;
                        if (IntegerFormatter.isInstanceOf(valueObj, DateTime.class)) {
                            val = ((DateTime) valueObj).toFileTime();
                        } else if (IntegerFormatter.isInstanceOf(valueObj, Date.class)) {
                            val = DateTime.fromJava((Date) valueObj).toFileTime();
                        } else {
                            val = (IntegerFormatter.unboxTo(valueObj, long.class).longValue());
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, BitConverter.getBytesInt64(val));
                    }

                    data = byteVal;
                }
                break;
			case 4126: // PtypMultipleString8	    

			case 4127: // PtypMultipleString	    

			case 4354: // PtypMultipleBinary		    

				data = new byte[8];
				Array.boxing(data).initialize();
				Array.copy(Array.boxing(BitConverter.getBytesInt32(multiValuesCount * 4)), 0, Array.boxing(data), 0, 4);
				break;
			case 4168: // PtypMultipleGuid
                {
                    byte[] byteVal = new byte[0];

                    for (Object valueObj : multiValues) {
                        PropertySetId val;
                        if (IntegerFormatter.isInstanceOf(valueObj, UUID.class)) {

                            val = PropertySetId.fromJava((UUID) valueObj);
                        } else if (IntegerFormatter.isInstanceOf(valueObj, String.class)) {
                            val = new PropertySetId(((String) IntegerFormatter.castTo(valueObj, String.class)));
                        } else {
                            val = (PropertySetId) valueObj;
                        }

                        byteVal = MapiPropertyHelper.concatBytes(byteVal, val.toByteArray());
                    }

                    data = byteVal;
                }
                break;

			default: {
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
            }
		}
	}

	/** 
	 Creates a new instance of Aspose.Email.MAPI.MapiProperty class
	 
	 @param tag The numeric property tag.
	 @param type The signed flag of the property.
	 @param data The binary data of the property.
	*/
	public MapiProperty(long tag, long type, byte[] data) {
		this("", tag, type, data);
	}

	/** 
	 Creates a new instance of Aspose.Email.MAPI.MapiProperty class
	 
	 @param name The name of the property.
	 @param tag The numeric property tag.
	 @param type The signed flag of the property.
	 @param data The binary data of the property.
	*/
	public MapiProperty(String name, long tag, long type, byte[] data) {
		setTag(tag);
		signedFlag = type;
		setName(name);

		if (data != null) {
			this.data = new byte[data.length];
			Array.copy(Array.boxing(data), Array.boxing(this.data), data.length);
		}
	}

	/** 
	 Returns the symbolic name of the property tag.
	*/
	public String getPropertyTagName() {
		return MapiPropertyTag.getPropertyName(tag);
	}

	/** 
	 Gets the name of a named property.
	*/
	public String getName() {
		return name;
	}

	/** 
	 Gets the identifier of the property.
	 
	 :returns: A numeric identifier of the property.
	*/
	public long getIdentifier() {
		return (tag & 0xffff0000L) >> 16;
	}

	/** 
	 Gets the numeric property tag.
	*/
	public long getTag() {
		return tag;
	}

	/** 
	 Gets the data type of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	 
	 :returns: The data type of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public int getDataType() {
		return (int) (tag & 0xffff);
	}

	/** 
	 Gets the data of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	 
	 :returns: The binary data of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public byte[] getData() {
		return data;
	}

	/** 
	 Gets the list of values for MV property types.
	*/
	public final IList getMVEntries() {
		IList tempVar = multiValues;
		IList el = (tempVar instanceof IList ? (IList) tempVar : null);
		if (el == null) {
			el = new ArrayList();
			multiValues = (ArrayList) el;
		}
		return el;
	}

	final void setMVEntries(IList value) {
		multiValues = (ArrayList) value;
	}

	final IGenericList<Object> toGenericList() {
		List list = new List();
		for (Object item : getMVEntries())
			list.add((Object) item);
		return list;
	}

	public boolean isSigned() {
		return signedFlag == 6;
	}

	public void setSigned(boolean value) {
		signedFlag = value ? 6 : 2;
	}

	// A property is named when its identifier lies in the named property range.
	public final boolean isNamed() {
		return getIdentifier() >= 32768 && getIdentifier() <= 65534;
	}

	/** 
	 Gets the data of the <xref:Aspose.Email.MAPI.MapiProperty> object as a signed <xref:System.Int64> object.
	 
	 :returns: Gets the the signed <xref:System.Int64> object.
	*/
	public long getLong() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (data.length < 8) {
			return getInt32();
		}

		long high = (long) (data[3] & 0xff);
		long low = (long) (data[7] & 0xff);
		for (int i = 1; i < 4; i++) {
			high = (high << 8) + (int) (data[3 - i] & 0xff);
			low = (low << 8) + (int) (data[7 - i] & 0xff);
		}

		return (low << 32) | high;
	}

	/** 
	 Gets the data of the <xref:Aspose.Email.MAPI.MapiProperty> object as a signed <xref:System.Int32> object.
	 
	 :returns: Gets the the signed <xref:System.Int32> object.
	*/
	public int getInt32() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (data.length < 4) {
			return (int) getShort();
		}

		int val = data[3] & 0xff;
		for (int i = 1; i < 4; i++) {
			val = (val << 8) + (int) (data[3 - i] & 0xff);
		}

		return val;
	}

	public short getShort() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (data.length < 2) {
			return (short) (data[0] & 0xff);
		}

		return (short) (((int) (data[1] & 0xff) << 8) + (int) (data[0] & 0xff));
	}

	public boolean getBoolean() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}

		return (data[0] != 0) ? true : false;
	}

	/** 
	 Gets the <xref:Aspose.Email.MAPI.MapiProperty> object data as a <xref:System.DateTime> object.
	 
	 :returns: Gets the <xref:Aspose.Email.MAPI.MapiProperty> object's <xref:System.DateTime> object.
	*/
	public Date getDateTime() {
		return DateConverter.toDate(getFileTimeValue());
	}

	// Reads the data as a UTC file time.
	DateTime getFileTimeValue() {
		final long fileTime = getLong();
		DateTime suggestedTime;
		try {
			suggestedTime = DateTime.fromFileTimeUtc(fileTime);
		} catch (ArgumentOutOfRangeException e) {
			// Incorrect or invalid date is set as default
			suggestedTime = DateTime.fromOADate(0);
		}

		return suggestedTime;
	}

	/** 
	 Gets the message's string periperty value.
	 
	 :returns: The message's string value.
	*/
	public String getString() {
		String result = null;

		if ((getData() != null) && (getData().length > 0)) {
			long propertyType = tag & 0xffff;
			if ((multiValues != null) && (multiValues.size() > 0))
			{
				return joinMVEntries();
			}

			switch ((int) propertyType) {
				case 30:
				case 4126: {
					result = TextEncoding.getDefault().getString(getData());
				}
				break;
				case 31:
				case 4127: {
					result = TextEncoding.getUnicode().getString(getData());
				}
				break;
				default: {
					result = TextEncoding.getUnicode().getString(getData());
				}
				break;
			}
		}

		result = normalizeString(result);
		return result;
	}

	/** 
	 Gets the PropertyDescriptor corresponding to a named property.
	*/
	public final PropertyDescriptor getDescriptor() {
		if (descriptor == null) {
			descriptor = PropertyDescriptor.getInstance(this);
		}

		return descriptor;
	}

	static boolean firstEntryIsInstance(Object inputObj, Class<?> cls) {
		int count = 0;

		if (inputObj instanceof Iterable) {
			for (Object obj : (Iterable) inputObj) {
				if (obj != null) {
					return cls.isInstance(obj);
				}

				count++;
			}

			if (count == 0) {
				return true;
			}
		}

		return false;
	}

	/** 
	 Gets the data of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	 
	 The object returned will depend on the actual type of property.
	 
	 :returns: The value of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public final Object getValue() {
		final int dataType = getDataType();
		switch (dataType) {
			case 0x0005: {
				return IntegerFormatter.box(getDouble());
			}
			case 0x000A: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
			case 0x0014: {
				return IntegerFormatter.box(getLong());
			}
			case 0xFE: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
			case 0x0003: {
				return IntegerFormatter.box(getInt32());
			}
			case 0x0002: {
				return IntegerFormatter.box(getShort());
			}
			case 0x0040: // PropertyType.SysTime

			{
				return IntegerFormatter.box(getFileTimeValue());
			}
			case 0x001E:
			case 0x001F: {
				return getString();
			}
			case 0x0048: {
				return IntegerFormatter.box(getGuidObject());
			}
			case 0x0102: // PropertyType.Binary

			{
				return getData();
			}
			case 0x000D: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
			case 0x000B: {
				return IntegerFormatter.box(getBoolean());
			}
			case 0x0004: {
				return IntegerFormatter.box(getFloat());
			}
			case 0x0007: {
				return IntegerFormatter.box(getFloatingDateTimeValue());
			}
			case 0x0006: {
				return IntegerFormatter.box(getCurrencyScaled());
			}
			case 0x0001: {
				throw new NotImplementedException();
			}
			case 0xFD: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
			case 0xFB: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
			case 0x1002:
			case 0x1003:
			case 0x1004:
			case 0x1005:
			case 0x1006:
			case 0x100B:
			case 0x1014:
			case 0x101E:
			case 0x101F:
			case 0x1040:
			case 0x1048:
			case 0x1102: {
				return getMVEntries();
			}

			// PropertyType.MultipleFloatingTime
			case 0x1007: {
				List list;

				if (firstEntryIsInstance(getMVEntries(), DateTime.class)) {
					return getMVEntries();
				} else {
					list = new List();
					for (Object item : getMVEntries()) {
						Double dt = (Double) item;
						list.addItem(DateTime.fromOADate(dt));
					}

				}

				return list;

			}
			default: {
				throw new AsposeNotSupportedException("Value '{0}' does not supported", IntegerFormatter.box(dataType));
			}
		}
	}

	/** 
	 Gets the data of the <xref:Aspose.Email.MAPI.MapiProperty> object as a currency value.
	 
	 :returns: The currency value of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public BigDecimal getCurrency() {
		Decimal amount = getCurrencyScaled();
		return Decimal.toBigDecimal(amount);

	}

	Decimal getCurrencyScaled() {
		long longVal = BitConverter.toInt64(data, 0);
		Decimal amount = Decimal.divide(NumberUtil.toDecimal(Long.valueOf(longVal)), IntegerFormatter.toDecimal(Integer.valueOf(10000), 9));

		return amount.Clone();
	}

	/** 
	 Returns STRING property values using specified code page.
	 
	 @param codePage The code page.
	 
	 :returns: The value of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public String getString(int codePage) {
		String result = null;

		if ((getData() != null) && (getData().length > 0)) {
			TextEncoding codePageEncoding = null;
			try {
				codePageEncoding = CodePages.getEncoding(codePage);
				if (!codePageEncoding.equals(TextEncoding.getUtf8())) {
					codePageEncoding = CodePages.prepareEncoding(codePageEncoding);
				}

			} catch (ArgumentException tempVar) {
			} catch (UnsupportedOperationException e) {
			}

			if ((multiValues != null) && (multiValues.size() > 0)) {
				return joinMVEntries();
			}

			switch ((int) tag & 0xffff) {
				case 30:
				case 4126: {
					if (codePageEncoding != null) {
						result = codePageEncoding.getString(getData());
					} else {
						result = TextEncoding.getDefault().getString(getData());
					}

				}
				break;
				case 31:
				case 4127: {
					if ((codePageEncoding != null) && (!hasByteOrderMark(getData()))) {
						result = codePageEncoding.getString(getData());
						if (isSpecialString(result)) {
							result = TextEncoding.getUnicode().getString(getData());
						}

					} else {
						result = TextEncoding.getUnicode().getString(getData());
					}

				}
				break;
				default: {
					result = TextEncoding.getUnicode().getString(getData());
				}
				break;
			}

			return StringHelper.trimEnd(result, new char[]{'\0'});
		}

		return null;
	}

	/** 
	 Returns date value.
	 
	 :returns:  C:System.DateTime value.
	*/
	public Date getFloatingDate() {
		return DateTime.toJava(getFloatingDateTimeValue());
	}

	DateTime getFloatingDateTimeValue() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		return DateTime.fromOADate(BitConverter.toDouble(data, 0));
	}

	/** 
	 Gets the GUID data of the <xref:Aspose.Email.MAPI.MapiProperty> object where the property is of MAPI property type PtypeGuid.
	 
	 :returns: The <xref:System.Guid> object data of the <xref:Aspose.Email.MAPI.MapiProperty> object.
	*/
	public java.util.UUID getGuidValue() {
		return PropertySetId.toJava(getGuidObject());
	}

	PropertySetId getGuidObject() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}
		return new PropertySetId(data);
	}

	public double getDouble() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		return BitConverter.toDouble(data, 0);
	}

	public float getFloat() {
		if (data == null || data.length == 0) {
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		return BitConverter.toSingle(data, 0);
	}

	/** 
	 Returns a string that represents the current <xref:System.Object>.
	 
	 :returns: The value.
	*/
	@Override
	public String toString() {
		switch (getDataType()) {
			case 0x0014: {
				return NumberFormatter.format(getLong());
			}
			case 0x0003: {
				return IntFormatter.format(getInt32());
			}
			case 0x0002: {
				return ShortFormatter.format(getShort());
			}
			case 0x000B: {
				return BooleanFormatter.format(getBoolean());
			}
			case 0x001F: // PropertyType.String

			{
				return getString();
			}
			case 0x0040: {
				return getFileTimeValue().toString();
			}
			case 0x001E: // PropertyType.String8

			{
				return getString();
			}

			case 0x0102: {
				return formatBytes();
			}
			default: {
				return formatBytes();
			}
		}
	}

	final int getDataSize() {
		if (getData() != null) {
			switch (getDataType()) {
				case 0x0002: {
					return 2;
				}
				case 0x0003:

				case 0x0004:

				case 0x000A: {
					return 4;
				}
				case 0x000B: {
					return 1;
				}
				default: {
					return (getData().length == 0) ? 1 : getData().length;
				}
			}
		}

		return 0;
	}

	/** 
	 Creates MapiProperty object of a long value.
	 
	 @param tag The numeric property tag.
	 @param value The value.
	 
	 :returns: MapiProperty object of the value.
	*/
	public static MapiProperty createMapiPropertyFromLong(long tag, long value) {
		MapiProperty tempVar = new MapiProperty(tag);
		tempVar.setLongValue(value);
		MapiProperty mapiProperty = tempVar;

		return mapiProperty;
	}

	/** 
	 Creates MapiProperty object of two Int32 values.
	 
	 @param tag The numeric property tag.
	 @param value The first Int32 value.
	 @param secondValue The second Int32 value.
	 
	 :returns: MapiProperty object of data.
	*/
	public static MapiProperty createMapiPropertyFromLong(long tag, long value, long secondValue) {
		MapiProperty tempVar = new MapiProperty(tag);
		tempVar.setInt64Pair(value, secondValue);
		MapiProperty mapiProperty = tempVar;

		return mapiProperty;
	}

	/** 
	 Creates MapiProperty object of data.
	 
	 @param tag The numeric property tag.
	 @param data The array of bytes.
	 
	 :returns: MapiProperty object of data.
	*/
	public static MapiProperty createMapiPropertyFromBytes(long tag, byte[] data) {
		MapiProperty tempVar = new MapiProperty(tag);
		tempVar.setData(data);

		return tempVar;
	}

	/** 
	 Creates MapiProperty object of string.
	 
	 @param tag The numeric property tag.
	 @param value The string.
	 @param encoding The string encoding.
	 
	 :returns: MapiProperty object of string.
	*/
	static MapiProperty createMapiPropertyFromString(long tag, String value, TextEncoding encoding) {
		ArgumentChecks.checkNotNull(encoding, ResourceStringDecoder.decode(new byte[]{}));
		MapiProperty tempVar = new MapiProperty(tag);
		tempVar.setData(encoding.getBytes(value));
		MapiProperty mapiProperty = tempVar;

		return mapiProperty;
	}

	/** 
	 Creates MapiProperty object of DateTime value.
	 
	 @param tag The numeric property tag.
	 @param dateTimeValue The <xref:System.DateTime> value.
	 
	 :returns: MapiProperty object of DateTime value.
	*/
	public static MapiProperty createMapiPropertyFromDateTime(long tag, Date dateTimeValue) {
		return createMapiPropertyFromFileTime(tag, DateTime.fromJava(dateTimeValue));
	}

	static MapiProperty createMapiPropertyFromFileTime(long tag, DateTime dateTimeValue) {
		MapiProperty tempVar = new MapiProperty(tag);
		tempVar.setDateTimeValue(dateTimeValue.Clone());
		MapiProperty mapiProperty = tempVar;

		return mapiProperty;
	}

	/** 
	 Sets a copy of the specified bytes as the property data.
	 
	 @param data The array of bytes.
	*/
	final void setDataCopy(byte[] data) {
		if (data != null) {
			this.data = new byte[data.length];
			Array.copy(Array.boxing(data), Array.boxing(this.data), data.length);
		}
	}

	final void setLongValue(long value) {
		byte[] bytes = new byte[8];
		bytes[0] = (byte) (value & 0x00FF);
		bytes[1] = (byte) ((value & 0xFF00) >> 8);
		bytes[2] = (byte) ((value & 0xFF0000) >> 16);
		bytes[3] = (byte) ((value & 0xFF000000) >> 24);
		bytes[4] = (byte) (value >> 32);
		bytes[5] = (byte) (value >> 40);
		bytes[6] = (byte) (value >> 48);
		bytes[7] = (byte) (value >> 56);
		data = bytes;
	}

	final void setTag(long value) {
		tag = value;
	}

	final void setInt64Pair(long high, long low) {
		byte[] bytes = new byte[8];
		bytes[0] = (byte) (high & 0x00FF);
		bytes[1] = (byte) ((high & 0xFF00) >> 8);
		bytes[2] = (byte) ((high & 0xFF0000) >> 16);
		bytes[3] = (byte) ((high & 0xFF000000) >> 24);
		bytes[4] = (byte) ((low & 0xFF000000) >> 24);
		bytes[5] = (byte) ((low & 0xFF0000) >> 16);
		bytes[6] = (byte) ((low & 0xFF00) >> 8);
		bytes[7] = (byte) (low & 0x00FF);
		data = bytes;
	}

	final void setDateTimeValue(DateTime value) {
		DateTime normalizedEmpDate = DateTime.specifyKind(value, 1);

		// The file time epoch with unspecified kind is stored as zero
		long fileTime = normalizedEmpDate.getTicks() == 504911232000000000L && normalizedEmpDate.getKind() == 0
				? 0
				: normalizedEmpDate.toFileTime();

		byte[] bytes = new byte[8];
		bytes[0] = (byte) (fileTime & 0x00FFL);
		bytes[1] = (byte) ((fileTime & 0xFF00L) >> 8);
		bytes[2] = (byte) ((fileTime & 0xFF0000L) >> 16);
		bytes[3] = (byte) ((fileTime & 0xFF000000L) >> 24);
		bytes[4] = (byte) ((fileTime & 0xFF00000000L) >> 32);
		bytes[5] = (byte) ((fileTime & 0xFF0000000000L) >> 40);
		bytes[6] = (byte) ((fileTime & 0xFF000000000000L) >> 48);
		bytes[7] = (byte) ((fileTime & 0xFF00000000000000L) >> 56);
		data = bytes;
	}

	final void setData(byte[] value) {
		data = value;
	}

	final void setName(String value) {
		name = value;
	}

	private static String normalizeString(String input) {
		if (StringHelper.isNullOrEmpty(input)) {
			return input;
		}

		final StringAccumulator builder = new StringAccumulator(input, input.length());
		builder.replace("", StringHelper.EMPTY);

		return builder.toString();
	}

	private String joinMVEntries() {
		final StringAccumulator result = new StringAccumulator();
		for (Object item : getMVEntries()) {
			result.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{item});
		}

		return (result.length() > 0) ? result.substring(0, result.length() - 1) : StringHelper.EMPTY;

	}

	private String formatBytes() {
		if (getData() == null) {
			return "";
		}

		final StringAccumulator result = new StringAccumulator();
		for (int i = 0; i < getData().length; i++) {
			result.append(ByteFormatter.format(data[i], ""));
		}

		return result.toString();
	}

	final boolean isVariableLength() {
		return isVariableLengthType(getDataType());
	}

	static boolean isVariableLengthType(long propType) {
		switch ((int) propType) {
			case 0x0003: // PropertyType.Int32

			case 0x0004: // fixed-length PropertyType.Float

			case 0x0005: // fixed-length PropertyType.Double

			case 0x0002: // fixed-length PropertyType.Int16

			case 0x0040: // fixed-length PropertyType.SysTime.

			case 0x000B: // PropertyType.Boolean
			case 0x000A: // PropertyType.ErrorCode

			case 0x0014: // PropertyType.Int64 

			case 0xFE:

			case 0xFD: // PropertyType.Restriction 

			case 0x0000: // unspecified property 

			case 0x0001: // null property 

			{
				return false;
			}
			default: {
				return true;
			}

		}
	}

	// Creates a copy of this property, including its multi-valued entries
	MapiProperty copy() {
		MapiProperty newProp = new MapiProperty(getName(), getTag(), signedFlag, getData());
		if (multiValues != null) {
			newProp.multiValues = new ArrayList(this.multiValues);
		}

		return newProp;
	}

	// Converts a date/time value to its file time bytes
	static byte[] dateTimeToBytes(DateTime value) {
		MapiProperty p = new MapiProperty(0);
		p.setDateTimeValue(value.Clone());

		return p.getData();
	}

	// a convenience method to add elements to the MV MapiProperty
	final void addMVEntries(IList value) {
		if (value == null) {
			return;
		}

		for (Object entry : value) {
			getMVEntries().addItem(entry);
		}
	}

	// a convenience method to add elements to the MV MapiProperty
	void addMVEntries(IGenericList<?> value) {
		if (value == null) {
			return;
		}

		for (Object entry : value) {
			getMVEntries().addItem(entry);
		}
	}

	private static boolean isSpecialString(String value) {
		if (StringHelper.isNullOrEmpty(value)) {
			return false;
		}

		if (!StringHelper.contains(value, ""))
		{
			if ((StringHelper.indexOf(value, '\u0004') == -1) && (StringHelper.indexOf(value, '\u0005') == -1)) {
				return false;
			}
		}

		return true;
	}

	private static boolean hasByteOrderMark(byte[] data) {
		boolean containsByteOrderMark = false;

		if (data.length >= 4) {
			if (((data[0] & 0xff) == 0x2b) && ((data[1] & 0xff) == 0x2f) && ((data[2] & 0xff) == 0x76)) {
				// UTF-7
				containsByteOrderMark = true;
			} else if (((data[0] & 0xff) == 0xef) && ((data[1] & 0xff) == 0xbb) && ((data[2] & 0xff) == 0xbf)) {
				// UTF-8
				containsByteOrderMark = true;
			} else if (((data[0] & 0xff) == 0xff) && ((data[1] & 0xff) == 0xfe)) {
				// UTF-16, little-endian
				containsByteOrderMark = true;
			} else if (((data[0] & 0xff) == 0xfe) && ((data[1] & 0xff) == 0xff)) {
				// UTF-16, big-endian
				containsByteOrderMark = true;
			} else if (((data[0] & 0xff) == 0x00) && ((data[1] & 0xff) == 0x00) && ((data[2] & 0xff) == 0xfe)
					&& ((data[3] & 0xff) == 0xff)) {
				// UTF-32, big-endian
				containsByteOrderMark = true;
			}
		}

		return containsByteOrderMark;
	}
}

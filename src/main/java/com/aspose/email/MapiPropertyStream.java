/*
 * Presents a MAPI container's properties as stream entries: getProperties copies each stored
 * property and replaces the copy's data with the result of encodeValue, so the returned
 * collection, keyed by tag, holds encoded entries rather than raw values. Fixed-size values pass
 * through unchanged, while variable-length and multivalue types become a size entry built by
 * MapiPropertyWriter.uint64ToBytes. Subclasses supply the stream bytes through _getContent.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Represents a MAPI property stream.
 
*/
public abstract class MapiPropertyStream extends MapiPropertyContainer
{
	/** 
	 Gets the name of this MAPI stream.
	 
	*/
	public final String getName()
	{
		return ResourceStringDecoder.decode(new byte []{});
	}

	/** 
	 Gets the property collection of this MAPI stream.
	 
	*/
	@Override
	public MapiPropertyCollection getProperties()
	{
		//fill the stream objects properties
		MapiPropertyCollection props = new MapiPropertyCollection();
		// Each stored property is copied, and only the copy receives encoded data.
		for (MapiProperty prop : (IGenericCollection<MapiProperty>)this.properties.getValues())
		{
			MapiProperty clone = prop.copy();
			clone.setDataCopy(MapiPropertyStream.encodeValue(prop));
			props.add(clone.getTag(),clone);
		}

		return props;
	}


	/** 
	 Gets the content as a MemoryStream object.
	 
	*/
	public final Object getContent()
	{
		// Returns the subclass's MemoryStream, typed as Object.
		return _getContent();
	}

	
	protected abstract MemoryStream _getContent();
	
	
	/**
	 * Keeps only the low 32 bits, least significant byte first; for example 0x01020304 gives
	 * {0x04, 0x03, 0x02, 0x01}, and any higher bits are dropped.
	 */
	static byte[] toLittleEndianBytes(long value) 
	{
		byte[] retval = new byte[4];
		retval[0] = (byte) (value & 0xff);
		value >>= 8;
		retval[1] = (byte) (value & 0xff);
		value >>= 8;
		retval[2] = (byte) (value & 0xff);
		value >>= 8;
		retval[3] = (byte) (value & 0xff);
		return retval;
	}

	static byte[] encodeValue(MapiProperty val)
	{
		// A null property or null data yields null, so the copy in getProperties gets null data.
		if (val == null || val.getData() == null)
		{
			return null;
		}
		else if (val.getTag() == 0x3701000DL) // PidTagAttachDataObject
		{
			// Data that is already 8 bytes long and starts with 0xFF is kept as it is; anything
			// else becomes the 64-bit encoding of 4294967295.
			if (val.getData().length == 8 && (val.getData()[0] & 0xFF) == 0xFF)
			{
				return val.getData();
			}
			else
			{
				return BitConverter.getBytesInt64(4294967295L);
			}
		}
		else
		{
			// Variable-length and multivalue types map to a size value with a flag argument;
			// scalar types return their data unchanged.
			switch (val.getDataType())
			{
				case MapiPropertyType.PT_BINARY:
				case MapiPropertyType.PT_OBJECT:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_BINARY:
					// Multivalue binary counts 8 bytes per entry, so 3 entries give a size of 24,
					// whatever the data length.
					return MapiPropertyWriter.uint64ToBytes(val.getMVEntries().size() * 8, 0x0300EA07L);
				case MapiPropertyType.PT_STRING8:
					// ANSI strings report their byte length plus one; 5 bytes of data give 6.
					return MapiPropertyWriter.uint64ToBytes(val.getData().length + 1, 0L);
				case MapiPropertyType.PT_MV_STRING8:
					// Multivalue strings count 4 bytes per entry.
					return MapiPropertyWriter.uint64ToBytes(val.getMVEntries().size() * 4, 0x0300EA07L);
				case MapiPropertyType.PT_UNICODE:
					// Unicode strings report their byte length plus two; 10 bytes of data give 12.
					return MapiPropertyWriter.uint64ToBytes(val.getData().length + 2, 0L);
				case MapiPropertyType.PT_MV_UNICODE:
					return MapiPropertyWriter.uint64ToBytes(val.getMVEntries().size() * 4, 0x0300EA07L);
				case MapiPropertyType.PT_MV_CURRENCY:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_APPTIME:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_DOUBLE:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_FLOAT:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_SHORT:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_LONG:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_LONGLONG:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_SYSTIME:
					return val.getData();
				case MapiPropertyType.PT_MV_SYSTIME:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_MV_CLSID:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_SRESTRICTION:
					return val.getData();
				case MapiPropertyType.PT_ACTIONS:
					return val.getData();
				case MapiPropertyType.PT_DOUBLE:
					return val.getData();
				case MapiPropertyType.PT_FLOAT:
					return val.getData();
				case MapiPropertyType.PT_LONG:
					return val.getData();
				case MapiPropertyType.PT_LONGLONG:
				case MapiType.PT_CURRENCY:
				case MapiType.PT_APPTIME:
					return val.getData();
				case MapiPropertyType.PT_SVREID:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_SHORT:
					return val.getData();
				case MapiPropertyType.PT_CLSID:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				case MapiPropertyType.PT_BOOLEAN:
					return val.getData();
				case MapiPropertyType.PT_ERROR:
					return val.getData();
				case MapiPropertyType.PT_UNSPECIFIED:
				case MapiPropertyType.PT_NULL:
					return val.getData();
				case MapiPropertyType.PT_MV_BOOLEAN:
					return MapiPropertyWriter.uint64ToBytes(val.getData().length, 0x0300EA07L);
				default:
					// A type not listed here yields null, which leaves the copy with null data.
					return null;
			}
		}
	}
}

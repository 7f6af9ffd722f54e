package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyWriterFactory
{
	public static PropertyWriter forPropertyType(int propertyType)
	{
		switch (propertyType)
		{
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
			case 64:
				// These values fit inline in the base writer's header, so no stream is added.
				return _simpleWriter;
			case 30:
				return _stringWriter;
			case 31:
				return _uStringWriter;
			case 72:
			{
				// GUIDs get a stream writer; the header stores only their size of 16.
				return _guidWriter;
			}
			case 258:
			{
				return _binaryWriter;
			}
			case 4098:
			{
				return _shortArrayWriter;
			}
			case 4099:
			{
				return _integer32ArrayWriter;
			}
			case 4100:
			{
				return _floatArrayWriter;
			}
			case 4101:
			{
				return _doubleArrayWriter;
			}
			case 4102:
			{
				// 4102 and 4116 share one writer, but writeList masks each type, so their elements
				// are written as type 6 or type 20.
				return _integer64ArrayWriter;
			}
			case 4103:
			{
				// 4103 and 4160 share a writer but are written differently: masking gives 7, an
				// OLE date, or 64, a file time.
				return _timeArrayWriter;
			}
			case 4116:
			{
				return _integer64ArrayWriter;
			}
			case 4126:
			{
				return _multiStringWriter;
			}
			case 4127:
			{
				return _multiUStringWriter;
			}
			case 4160:
			{
				return _timeArrayWriter;
			}
			case 4168:
			{
				// Type arguments such as String do not change the output; writeValue casts each
				// element according to the masked type 72.
				return _guidArrayWriter;
			}
			case 4354:
			{
				return _multiBinaryWriter;
			}
		}

		throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
	}

	/**
	 * Static fields are set when the class is initialized, before any call to forPropertyType can
	 * return them.
	 */
	private static final PropertyWriter _simpleWriter = new PropertyWriter();
	private static final PropertyWriter _shortArrayWriter = new MultiValuePropertyWriter<Short>();
	private static final PropertyWriter _integer32ArrayWriter = new MultiValuePropertyWriter<Integer>();
	private static final PropertyWriter _integer64ArrayWriter = new MultiValuePropertyWriter<Long>();
	private static final PropertyWriter _floatArrayWriter = new MultiValuePropertyWriter<Float>();
	private static final PropertyWriter _doubleArrayWriter = new MultiValuePropertyWriter<Double>();
	private static final PropertyWriter _guidArrayWriter = new MultiValuePropertyWriter<String>();
	private static final PropertyWriter _timeArrayWriter = new MultiValuePropertyWriter<DateTime>();
	private static final StringListPropertyWriter _multiStringWriter = new StringListPropertyWriter();
	private static final UnicodeStringListPropertyWriter _multiUStringWriter = new UnicodeStringListPropertyWriter();
	private static final UnicodeStringPropertyWriter _uStringWriter = new UnicodeStringPropertyWriter();
	private static final StringPropertyWriter _stringWriter = new StringPropertyWriter();
	private static final BinaryPropertyWriter _binaryWriter = new BinaryPropertyWriter();
	private static final StreamPropertyWriter _guidWriter = new StreamPropertyWriter();
	private static final BinaryListPropertyWriter _multiBinaryWriter = new BinaryListPropertyWriter();
}

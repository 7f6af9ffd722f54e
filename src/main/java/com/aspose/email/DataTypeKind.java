package com.aspose.email;

/**
 * Header parameter holding a value data type value.
 */
class DataTypeKind extends HeaderKeys
{
	public final static DataTypeKind FIRST = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind SECOND = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind THIRD = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind FOURTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind FIFTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind SIXTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind SEVENTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind EIGHTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind NINTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind TENTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind ELEVENTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind TWELFTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind THIRTEENTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	public final static DataTypeKind FOURTEENTH = new DataTypeKind(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public DataTypeKind(String str)
	{
		super(dataTypeName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}

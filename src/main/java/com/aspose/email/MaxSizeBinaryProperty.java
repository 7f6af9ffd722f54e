package com.aspose.email;

class MaxSizeBinaryProperty extends MapiPropertyStreamParser
{
	
	@Override
	public void parseHeader(MapiPropertyContainer container, byte[] dataBuffer, int[] index)
	{
		advance(index, 7, dataBuffer.length);
	}	

	
	@Override
	public long getPropertyTag()
	{
		return 9223372036854774804L;
	}
}

/*
 * Header parsing calls advance with seven and the buffer length; getPropertyTag returns one fixed
 * tag.
 */
package com.aspose.email;

class ByteArrayPropertyWriter extends MapiPropertyStreamParser
{
	@Override
	public void parseHeader(MapiPropertyContainer property, byte[] bytes, int[] offset)
	{
        advance(offset, 7, bytes.length);
	}

    @Override
    public long getPropertyTag()
	{
        return 9223372036854774803L;
    }
}

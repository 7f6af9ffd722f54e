/*
 * Opens and reads named resources looked up against this class's type, with two predefined
 * resource names; readResource returns a whole stream as bytes.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.resources.ResourceManager;
import com.aspose.email.system.io.Stream;

class ResourceLoader2 {
	public static final String resourceNameA = ResourceStringDecoder.decode(new byte[] {});
	public static final String resourceNameB = ResourceStringDecoder.decode(new byte[] {});

	public static Stream openResource(String resourceName)
	{
		return ResourceManager.getInstance().openStream(IntegerFormatter.getType(ResourceLoader2.class), resourceName);
	}

	public static byte[] readResource(String resourceName)
	{
		Stream stream = openResource(resourceName);
		DataReader reader = new DataReader(stream);
		try
		{
			// Reads getLength() bytes, cast to int, in a single call; finally disposes the reader
			// whether or not the read succeeds.
			return reader.readBytes((int)stream.getLength());
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
	}
}

/*
 * Loads resources resolved against this class's type through ResourceManager; readResource opens
 * the named stream and returns its whole content as a byte array.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.resources.ResourceManager;
import com.aspose.email.system.io.Stream;

class FallbackResourceLoader {
	public static final String resourceName = ResourceStringDecoder.decode(new byte[] {});

	public static Stream openResource(String resourceName)
	{
		return ResourceManager.getInstance().openStream(IntegerFormatter.getType(FallbackResourceLoader.class), resourceName);
	}

	public static byte[] readResource(String resourceName)
	{
		Stream stream = openResource(resourceName);
		DataReader reader = new DataReader(stream);
		try
		{
			// The length is cast to int and read in one call; finally disposes the reader even
			// when reading fails.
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

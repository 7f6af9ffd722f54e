/*
 * Converter factory whose createInstance returns a fresh DefaultFactory on every call.
 */
package com.aspose.email;

class DefaultFactory extends MessageConverterBase
{
	@Override
	MessageConverterBase createInstance()
	{
		return new DefaultFactory();
	}

}

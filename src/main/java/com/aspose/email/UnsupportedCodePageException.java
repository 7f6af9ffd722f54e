package com.aspose.email;

/** 
 Thrown when the encoding of a code page is not available.
 
*/

class UnsupportedCodePageException extends CodedException
{
	/** 
	 Initializes a new instance of the {@link UnsupportedCodePageException} class.
	*/
	public UnsupportedCodePageException(int codePage, String displayName)
	{
		super(codePage, displayName);
	}
}

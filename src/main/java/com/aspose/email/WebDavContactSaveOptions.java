package com.aspose.email;

/** 
 <p>WebDav contact save options.</p>
*/
public final class WebDavContactSaveOptions extends ContactSaveOptions
{
	/** 
     <p>Initializes a new instance of the WebDav contact save options class</p>
    */
	public WebDavContactSaveOptions()
	{
		super(1);
	}

	/** 
     <p>Gets the default options.</p>
    */
	public static WebDavContactSaveOptions getDefault()
	{
		// A new instance on every call, so changing it does not affect later defaults.
		return new WebDavContactSaveOptions();
	}
}

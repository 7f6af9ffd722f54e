package com.aspose.email;

import com.aspose.email.internal.runtime.TypeResolver;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 <p>VCard save options.</p>
*/
// represents vCard save options.
public final class VCardSaveOptions extends ContactSaveOptions
{
	/** 
     <p>Indicates the used version of vCard format</p>
    */
	private int version;
	public final int getVersion()
	{
		return version;
	}
	public final void setVersion(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(TypeResolver.resolve(VCardVersion.class), value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		}
		this.version = value;
	}

	/** 
     <p>Indicates whether non-standard vCard extensions should be used.</p>
    <p><b>true</b> by default</p>
    */
	private boolean useExtensions = true;
	public final boolean getUseExtensions()
	{
		return useExtensions;
	}
	public final void setUseExtensions(boolean value)
	{
		useExtensions = value;
	}

	/** 
     <p>Initializes a new instance of the vCard save options class</p>
    */
	public VCardSaveOptions()
	{
		super(0);
	}

	/** 
     <p>Initializes a new instance of the vCard save options class with specified version and useExtensions</p>
    */
	public VCardSaveOptions(int version, boolean useExtensions)
	{
		this();
		this.setVersion(version);
		this.setUseExtensions(useExtensions);
	}

	/** 
     <p>Initializes a new instance of the vCard save options class with specified version</p>
    */
	public VCardSaveOptions(int version)
	{
		this(version, true);
	}

	/** 
     <p>Gets the default options.</p>
    */
	public static VCardSaveOptions getDefault()
	{
		return new VCardSaveOptions(0, true);
	}
}

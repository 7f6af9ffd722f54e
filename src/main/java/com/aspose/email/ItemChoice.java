package com.aspose.email;

/// <summary>
/// Expresses the choice of integer format
/// </summary>
public final class ItemChoice extends com.aspose.email.system.Enum
{
	private ItemChoice()
	{
	}

	/// <summary>
	/// Expresses the integer value in PrimarySmptAddress format
	/// </summary>
	public static final int PrimarySmtpAddress = 0;
	/// <summary>
	/// Expresses the integer value in PrincipalName format
	/// </summary>
	public static final int PrincipalName = 1;
	/// <summary>
	/// Expresses the integer value in SID format
	/// </summary>
	public static final int SID = 2;
	/// <summary>
	/// Expresses the integer value in SmtpAddress format
	/// </summary>
	public static final int SmtpAddress = 3;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ItemChoice.class, Integer.class) {{ addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L); }});
	};


}

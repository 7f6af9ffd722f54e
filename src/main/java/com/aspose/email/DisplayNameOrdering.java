package com.aspose.email;

import com.aspose.email.system.Enum;

@Deprecated
public final class DisplayNameOrdering extends Enum
{
	private DisplayNameOrdering()
	{
	}
	
	public static final int PrefixFirstMiddleLastSuffix = 0;// "&lt;Name Prefix&gt; &lt;First Name&gt; &lt;Middle Name&gt; &lt;Surname&gt; &lt;Name Suffix&gt;"
	
	public static final int PrefixFirstMiddleLast = 1;// "&lt;Name Prefix&gt; &lt;First Name&gt; &lt;Middle Name&gt; &lt;Surname&gt;"
	
	public static final int FirstMiddleLastSuffix = 2;// "&lt;First Name&gt; &lt;Middle Name&gt; &lt;Surname&gt; &lt;Name Suffix&gt;"
	
	public static final int FirstMiddleLast = 3;// "&lt;First Name&gt; &lt;Middle Name&gt; &lt;Surname&gt;"
	
	public static final int PrefixFirstLastSuffix = 4;// "&lt;Name Prefix&gt; &lt;First Name&gt; &lt;Surname&gt; &lt;Name Suffix&gt;"
	
	public static final int PrefixFirstLast = 5;// "&lt;Name Prefix&gt; &lt;First Name&gt; &lt;Surname&gt;"
	
	public static final int FirstLastSuffix = 6;// "&lt;First Name&gt; &lt;Surname&gt; &lt;Name Suffix&gt;"
	
	public static final int FirstLast = 7;// "&lt;First Name&gt; &lt;Surname&gt;"
	
	public static final int PrefixLastFirstMiddleSuffix = 8;// "&lt;Name Prefix&gt; &lt;Surname&gt;, &lt;Firstname&gt; &lt;Middle Name&gt; &lt;Name Suffix&gt;"
	
	public static final int PrefixLastFirstMiddle = 9;// "&lt;Name Prefix&gt; &lt;Surname&gt;, &lt;Firstname&gt; &lt;Middle Name&gt;"
	
	public static final int LastFirstMiddleSuffix = 10;// "&lt;Surname&gt;, &lt;Firstname&gt; &lt;Middle Name&gt; &lt;Name Suffix&gt;"
	
	public static final int LastFirstMiddle = 11;// "&lt;Surname&gt;, &lt;Firstname&gt; &lt;Middle Name&gt;"
	
	public static final int PrefixLastFirstSuffix = 12;// "&lt;Name Prefix&gt; &lt;Surname&gt;, &lt;Firstname&gt; &lt;Name Suffix&gt;"
	
	public static final int PrefixLastFirst = 13;// "&lt;Name Prefix&gt; &lt;Surname&gt;, &lt;Firstname&gt;"
	
	public static final int LastFirstSuffix = 14;// "&lt;Surname&gt;, &lt;Firstname&gt; &lt;Name Suffix&gt;"
	
	public static final int LastFirst = 15;// "&lt;Surname&gt;, &lt;Firstname&gt;"
	
	public static final int FirstName = 16;// "&lt;Firstname&gt;"
	
	public static final int LastName = 17;// "&lt;Surname&gt;"

	static {
		Enum.register(new Enum.SimpleEnum(DisplayNameOrdering.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixFirstMiddleLastSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixFirstMiddleLast);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), FirstMiddleLastSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), FirstMiddleLast);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixFirstLastSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixFirstLast);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), FirstLastSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), FirstLast);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixLastFirstMiddleSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixLastFirstMiddle);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), LastFirstMiddleSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), LastFirstMiddle);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixLastFirstSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), PrefixLastFirst);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), LastFirstSuffix);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), LastFirst);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), FirstName);
				addConstant(ResourceStringDecoder.decode(new byte[]{
				}), LastName);
			}
		});
	}
}

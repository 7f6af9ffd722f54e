package com.aspose.email;

class ContextualKeys
{
	public static final String KEY_1 = bek.a(new byte[]{});

	public static final String KEY_2 = bek.a(new byte[]{});

	public static final String KEY_3 = bek.a(new byte[]{});

	public static final String KEY_4 = bek.a(new byte[]{});

	public static final String KEY_5 = bek.a(new byte[]{});

	public static final String KEY_6 = bek.a(new byte[]{});

	public static final String KEY_7 = bek.a(new byte[]{});

	public static final String KEY_8 = bek.a(new byte[]{});
}

/*
 * Header value type under the shared token key name that stores its value unquoted.
 * HeaderFieldRegistry's token factory returns one of the four preset constants, built at class
 * load, for matching values.
 */
package com.aspose.email;

class TokenKind2 extends HeaderKeys
{
	public final static TokenKind2 FIRST = new TokenKind2(ResourceStringDecoder.decode( new byte[] {  }));
	public final static TokenKind2 SECOND = new TokenKind2(ResourceStringDecoder.decode( new byte[] {  }));
	public final static TokenKind2 THIRD = new TokenKind2(ResourceStringDecoder.decode( new byte[] {  }));
	public final static TokenKind2 FOURTH = new TokenKind2(ResourceStringDecoder.decode( new byte[] {  }));
	private final String value;

	public TokenKind2(String str)
	{
		super(tokenName);

		this.value = HeaderFormatter.unquote(str);
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}

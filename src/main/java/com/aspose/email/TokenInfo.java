/*
 * Immutable group of a numeric code, a name and a symbol character, with a formatted text form for
 * display.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

class TokenInfo {
	
	private final String name;
	private final int code;
	private final char symbol;
	
	TokenInfo(int code, String name, char symbol)
	{
		this.code = code;
		this.name = name;
		this.symbol = symbol;
	}
	
	final String getName()
	{
		return this.name;
	}
	
	final int getCode()
	{
		return this.code;
	}
	
	final char getSymbol()
	{
		return this.symbol;
	}
	
    @Override
    public String toString() {
        // The format receives four arguments in this order: the described code, the code, the
        // symbol passed to IntegerFormatter, and the name.
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), 
        										new Object[]{ 
        													IntegerFormatter.format(MathUtil.describe(this.getCode())), 
        													IntegerFormatter.format(this.getCode()), 
        													IntegerFormatter.format(this.getSymbol()), 
        													this.getName()});
    }
	
	
}

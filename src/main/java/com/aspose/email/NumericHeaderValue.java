/*
 * Option holding an integer under the shared rangeName key. Text is parsed into the int on input
 * and turned back into text by getValue.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.ValueConverter;

class NumericHeaderValue extends BaseOption
{
  static final String rangeName = ResourceStringDecoder.decode(new byte[] {});
  private int numericValue;

  public int getNumericValue()
  {
    return numericValue;
  }

  /**
   * Leaves the value at 0.
   */
  public NumericHeaderValue()
  {
    super(rangeName);

	}

	public NumericHeaderValue(ElementContext context, String name)
	{
		super(rangeName, context);

		setValue(name);
	}

	public NumericHeaderValue(int numericValue)
	{
		super(rangeName);

		this.numericValue = numericValue;
	}

	@Override
	protected void setValue(String name)
	{
		// Parsing is delegated to NumberUtil.parseInt, and only the resulting number is kept, not
		// the original text.
		this.numericValue = NumberUtil.parseInt(name);
	}

	@Override
	protected String getValue()
	{
		return ValueConverter.toText(Integer.valueOf(getNumericValue()));
	}
}

/*
 * Holds one ResultValue in a package-visible field, read through getValue.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ResultValue;

class ResultHolder {
	public final ResultValue getValue()
	{
		return value;
	}
	ResultValue value;
}

/*
 * Mutable holder for one Encoding; getEncoding returns null until setEncoding stores a value.
 */
package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

// codepage holder
	final class CodePageHolder
	{
		public final Encoding getEncoding()
		{
			return encoding;
		}
		public final void setEncoding(Encoding value)
		{
			encoding = value;
		}
		private Encoding encoding;

		public CodePageHolder()
		{
		}
	}

/*
 * Serializes a FreebusyQuery into JSON text. writeBlock opens a nested block and hands the body to
 * QueryWriteAction, which writes the fields and then the group items through GroupsWriter and
 * GroupWriter, all writing into the same accumulator.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class FreebusyQueryWriter extends JsonWriter
{
	public final void writeBlock(final StringAccumulator out, final int level, final boolean
		 writeComma, final String blockName, final FreebusyQuery value)
	{
		// With no block name, a bare "{" opens the block; otherwise the opening is formatted from
		// blockName.
		this.writeNested(out, level, writeComma, StringHelper.isNullOrEmpty(blockName) ? "{" : StringHelper
			.format(ResourceStringDecoder.decode(new byte[] {}), new
			 Object[] { blockName }), "}", new QueryWriteAction(this, value, out));
	}

	public final String serialize(final FreebusyQuery value)
	{
		final StringAccumulator out = new StringAccumulator();
		// The top-level block has no name, no leading comma and level 0.
		writeBlock(out, 0, false, null, value);
		return out.toString();
	}
}

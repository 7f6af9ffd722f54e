/*
 * Reads a record holding a one-byte prefix length, the bytes it implies (kept as hex), and a name
 * when the prefix is nonzero.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;

/** 
 *Binary value that carries a prefix length, the bytes after the prefix and an optional name.
 */
class PrefixedBinaryValue extends BinaryValue
{
	private int prefixLength;
	
	private String value;
	
	private String extra;
	
	public PrefixedBinaryValue()
	{
		super();
	}
	
	public PrefixedBinaryValue(byte[] buffer, int[] offset, int[] count)
	{
		super(buffer, offset, count);
		int oldOffset = offset[0];
		int oldCount = count[0];
		// Steps back over the data the base constructor consumed, so the fields are reread from
		// its first byte.
		offset[0] -= super.getDataLength();
		prefixLength = buffer[offset[0]++] & 0xff;
		// Byte count is ceil((128 - prefix) / 8): prefix 64 gives 8 bytes, 60 gives 9, and 0 gives
		// 16.
		int length = NumberUtil.toInt32(Double.valueOf(MathUtil.ceiling((128 - prefixLength) / 8.0)));
		byte[] data = new byte[length];
		ArrayCopy.copy(Array.boxing(buffer), offset[0], Array.boxing(data), 0, length);
		offset[0] += length;
		count[0] -= length;
		value = DnsNameCodec.toHexString(data);
		if (prefixLength > 0)
		{
			extra = DnsNameCodec.readNameFromBuffer(buffer, offset, count);
		}
		else
		{
			extra = StringHelper.EMPTY;
		}
		// Restores the cursor, so the caller sees only the base constructor's advance.
		offset[0] = oldOffset;
		count[0] = oldCount;
	}
}

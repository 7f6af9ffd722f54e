/*
 * Compact tagged value kept in the low 32 bits of one long, with a type tag in bits 27 to 31 and a
 * 27-bit payload below it. Constructors and set pack a raw number, a boolean, a RawValue, or a
 * number scaled by a unit-specific factor and tagged by unit. The is predicates compare the tag,
 * and the get accessors turn the payload back into numbers by dividing by the matching factor.
 * Equality, hashing and copying look only at the bits, and toString picks its format from the tag.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.SingleHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.factory.InstanceFactory;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Struct;

class Measure extends Struct
{
	/**
	 * All bits are zero, so its tag is 0 and isEmpty is true.
	 */
	static final Measure DEFAULT = new Measure();
	// Type in the top 5 bits of the low 32 bits, payload in the lower 27 bits
	private long bits;

	/**
	 * Tag 2 with payload 1 or 0, read back by getBoolean.
	 */
	static final Measure TRUE_VALUE = new Measure(true);

	static final Measure FALSE_VALUE = new Measure(false);

	/**
	 * Read by keywordToSize, where class n is at index n-1.
	 */
	static final int[] WIDTHS = {
		151, // 1
		200, // 2
		240, // 3
		271, // 4
		360, // 5
		480, // 6
		720 // 7
	};

	/**
	 * Exclusive upper bounds that toHeightClass tests in order.
	 */
	static final int[] HEIGHTS = {
		160, // 1
		220, // 2
		260, // 3
		320, // 4
		420, // 5
		620 // 6
	};

	static
	{
		IntegerFormatter.register(Measure.class, new InstanceFactory()
		{
			public Measure createNew()
			{
				return new Measure();
			}

			@Override
			public Object create()
			{
				return createNew();
			}
		});
	}
	public Measure()
	{
	}

	Measure(boolean b)
	{
		this.bits = packBoolean(b);
	}
	Measure(byte type, int value)
	{
		this.bits = pack(type, value);
	}

	Measure(short unit, int value)
	{
		this.bits = packInt(unit, value);
	}

	Measure(RawValue raw)
	{
		this.bits = packRaw(raw.copy());
	}

	static Measure ofInt(int value)
	{
		Measure m = new Measure();
		// Tag 5 with only the low 27 bits of the value; 134217728 (2^27) becomes payload 0.
		m.bits = (typeBits((byte) 5) & 0xFFFFFFFFL)
			| (value & 0x7FFFFFF & 0xFFFFFFFFL);
		return m;
	}

	final void set(short kind, float scaled)
	{
		this.bits = packScaled(kind, scaled);
	}

	private static long packBoolean(boolean b)
	{
		return (typeBits((byte) 2) & 0xFFFFFFFFL) | (b ? 1L : 0L);
	}

	private static long pack(byte type, int value)
	{
		// The value is masked to 27 bits, so its high bits never spill into the tag.
		return (long) type << 27 | value & 0x7FFFFFF;
	}

	private static long packScaled(short unit, float value)
	{
		// Units 0 to 6 all give tag 10 after scaling by 1, 8, 160, 1920, 11520, 4535.433 or
		// 453.5433 and truncating toward zero; units 7 to 12 give tags 15, 12, 13, 14, 16 and 9,
		// and other units give 0. Example: unit 2 with 1.5f gives 240 and bits 10<<27 | 240 =
		// 1342177520.
		switch (unit)
		{
			case 0:
				return ((long)value & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 1:
				return ((long)(value * 8.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 2:
				return ((long)(value * 160.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 3:
				return ((long)(value * 1920.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 4:
				return ((long)(value * 11520.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 5:
				return ((long)(value * 4535.433f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 6:
				return ((long)(value * 453.5433f) & 0x7FFFFFFL)
					| (typeBits((byte) 10) & 0xFFFFFFFFL);
			case 7:
				return ((long)value & 0x7FFFFFFL)
					| (typeBits((byte) 15) & 0xFFFFFFFFL);
			case 8:
				return ((long)(value * 96.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 12) & 0xFFFFFFFFL);
			case 9:
				return ((long)(value * 160.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 13) & 0xFFFFFFFFL);
			case 10:
				return ((long)(value * 160.0f) & 0x7FFFFFFL)
					| (typeBits((byte) 14) & 0xFFFFFFFFL);
			case 11:
				return ((int)value & 0x7FFFFFF)
					| (typeBits((byte) 16) & 0xFFFFFFFFL);
			case 12:
				return ((long)(value) & 0x7FFFFFFL)
					| (typeBits((byte) 9) & 0xFFFFFFFFL);
			default:
				return 0;
		}
	}

	private static long packInt(short unit, int value)
	{
		// Same unit table as packScaled in int arithmetic, with 4535 and 453 as factors, so unit 5
		// with 10 stores 45350 where packScaled stores 45354. The 27-bit mask means unit 4 keeps
		// values up to 11650 (134208000), while 11651 (134219520) wraps to 1792.
		switch (unit)
		{
			case 0:
				return ((value & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 1:
				return (((value * 8) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 2:
				return (((value * 160) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 3:
				return (((value * 1920) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 4:
				return (((value * 11520) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 5:
				return (((value * 4535) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 6:
				return (((value * 453) & 0x7FFFFFF)
					| (typeBits((byte) 10) & 0xFFFFFFFFL));
			case 7:
				return ((value & 0x7FFFFFF)
					| (typeBits((byte) 15) & 0xFFFFFFFFL));
			case 8:
				return (((value * 96) & 0x7FFFFFF)
					| (typeBits((byte) 12) & 0xFFFFFFFFL));
			case 9:
				return (((value * 160) & 0x7FFFFFF)
					| (typeBits((byte) 13) & 0xFFFFFFFFL));
			case 10:
				return (((value * 160) & 0x7FFFFFF)
					| (typeBits((byte) 14) & 0xFFFFFFFFL));
			case 11:
				return ((value & 0x7FFFFFF)
					| (typeBits((byte) 16) & 0xFFFFFFFFL));
			case 12:
				return ((value & 0x7FFFFFF)
					| (typeBits((byte) 9) & 0xFFFFFFFFL));
			default:
				return 0;
		}
	}

	private static long packRaw(RawValue raw)
	{
		// Only the low 27 bits of the raw value survive, so getColor rebuilds a RawValue from
		// those bits alone.
		return typeBits((byte) 6) & 0xFFFFFFFFL
			| raw.getRawBits() & 0xFFFFFFFFL & 0x7FFFFFFL;
	}

	final long getTypeBits()
	{
		// The tag stays in place, so callers compare against typeBits rather than a small number.
		return bits & 0xFFFFFFFFL & 0xF8000000L;
	}

	static long typeBits(byte type)
	{
		return (long) type << 27;
	}

	final byte getUnit()
	{
		// Moves the tag down to a number from 0 to 31, which toString switches on.
		return (byte)((bits & 0xFFFFFFFFL & 0xF8000000L) >> 27);
	}

	final int getValue()
	{
		// With the upper half masked off, the shifts leave the payload unchanged, an int from 0 to
		// 134217727.
		return (int)(((bits & 0xFFFFFFFFL & 0x7FFFFFFL) << 5 & 0xFFFFFFFFL) >> 5);
	}

	final long getPayload()
	{
		return bits & 0xFFFFFFFFL & 0x7FFFFFFL;
	}

	// Type predicate helpers
	final boolean isEmpty()
	{
		return getTypeBits() == typeBits((byte) 0);
	}

	final boolean isBool()
	{
		return getTypeBits() == typeBits((byte) 2);
	}

	final boolean isCount()
	{
		return getTypeBits() == typeBits((byte) 3);
	}

	final boolean isString()
	{
		return isCount();
	}

	final boolean isStringList()
	{
		return isIntValue();
	}

	final boolean isNumeric()
	{
		return getTypeBits() == typeBits((byte) 7);
	}

	final boolean isIntLike()
	{
		return isCount() || isIntValue();
	}

	final boolean isIntValue()
	{
		return getTypeBits() == typeBits((byte) 4);
	}

	final boolean isColor()
	{
		return getTypeBits() == typeBits((byte) 6);
	}

	final boolean isPercent()
	{
		return getTypeBits() == typeBits((byte) 9);
	}

	final boolean isAbsolute()
	{
		return getTypeBits() == typeBits((byte) 10);
	}

	final boolean isPixels()
	{
		return getTypeBits() == typeBits((byte) 12);
	}

	final boolean isKeyword()
	{
		return getTypeBits() == typeBits((byte) 15);
	}

	final boolean isBlankAlt()
	{
		return getTypeBits() == typeBits((byte) 16);
	}

	final boolean isCompact()
	{
		// True for tags 10, 11 and 12.
		return getTypeBits() == typeBits((byte) 10)
			|| getTypeBits() == typeBits((byte) 11)
			|| getTypeBits() == typeBits((byte) 12);
	}

	// Accessors
	final int getIntValue()
	{
		return getValue();
	}

	final int getIntValueAlt()
	{
		return getValue();
	}

	final boolean hasPayload()
	{
		return getPayload() != 0;
	}

	/**
	 * Any non-zero payload counts as true.
	 */
	final boolean getBoolean()
	{
		return hasPayload();
	}

	final int getEnumValue()
	{
		return (int) getPayload();
	}

	final RawValue getColor()
	{
		return new RawValue(getPayload());
	}

	final float getPercent()
	{
		// Payload is in ten-thousandths: 2500 gives 0.25.
		return getValue() / 10000.0f;
	}

	final int getPercentValue()
	{
		return getValue();
	}

	final float getFloatValue()
	{
		return getValue() / 10000.0f;
	}

	final int getCount()
	{
		return getValue();
	}

	final int getCountAlt()
	{
		return getValue();
	}

	final int getLengthValue()
	{
		return getValue();
	}

	final int getKeywordValue()
	{
		return getValue();
	}

	final int getNumberValue()
	{
		return getValue();
	}

	final int getWholeValue()
	{
		// Integer division drops the remainder: 23 gives 2.
		return getValue() / 8;
	}

	final float getInches()
	{
		// For the earlier payload 240 this gives 1.5; getMeters gives 240/11520, about 0.0208, and
		// getMillimeters 240/453.5433, about 0.529.
		return getValue() / 160.0f;
	}

	final int getInchesInt()
	{
		return getValue() / 160;
	}

	final float getMeters()
	{
		return getValue() / 11520.0f;
	}

	final float getMillimeters()
	{
		return getValue() / 453.5433f;
	}

	final int getRawInt()
	{
		return getValue();
	}

	final float getNumber()
	{
		// Example: payload 120 gives 120/8 = 15, times 0.000694444 = 0.0104167, times 96 = 1.0;
		// getPointsInt truncates the same result.
		return (float) (getValue() / 8.0f * 0.0006944444444444445 * 96.0);
	}

	final int getPointsInt()
	{
		return (int) (getValue() / 8.0f * 0.0006944444444444445 * 96.0);
	}

	final float getInchesFloat()
	{
		return getValue() / 160.0f;
	}

	final float getInchesAlt()
	{
		return getValue() / 160.0f;
	}

	final int getRawValue()
	{
		return getValue();
	}

	// Clamps the class to 1..7 and returns its width.
	static int keywordToSize(int eighthPoints)
	{
		// Out-of-range inputs clamp to the ends: 0 gives 151, 9 gives 720, and 3 gives 240.
		int idx = MathUtil.max(1, MathUtil.min(7, eighthPoints));
		return WIDTHS[idx - 1];
	}

	static int toHeightClass(int eighthPoints)
	{
		// Returns the position of the first bound above the input: 100 gives 1, 250 gives 3, and
		// 620 or more gives 7.
		for (int i = 0; i < HEIGHTS.length; i++)
		{
			if (eighthPoints < HEIGHTS[i])
				return i + 1;
		}
		return HEIGHTS.length + 1;
	}

	@Override
	public String toString()
	{
		// Tags 21 to 31 reach the default case; tags 10 and 11 print the same three conversions of
		// the payload.
		switch (getUnit())
		{
			case 0:
				return ResourceStringDecoder.decode(new byte[]{});
			case 1:
				return ResourceStringDecoder.decode(new byte[]{});
			case 2:
				return BooleanHelper.format(hasPayload());
			case 3:
				return StringHelper.concat(new String[]{
					ResourceStringDecoder.decode(new byte[]{}),
					Int32Helper.format(getIntValue())
				});
			case 4:
				return StringHelper.concat(new String[]{
					ResourceStringDecoder.decode(new byte[]{}),
					Int32Helper.format(getIntValueAlt())
				});
			case 5:
				return StringHelper.concat(new String[]{
					ResourceStringDecoder.decode(new byte[]{}),
					Int32Helper.format(getEnumValue())
				});
			case 6:
				return StringHelper.concat(new String[]{
					ResourceStringDecoder.decode(new byte[]{})
					,getColor().toString()
				});
			case 7:
				return StringHelper.concat(new String[]{
					Int32Helper.format(getCount())
					,ResourceStringDecoder.decode(new byte[]{})
				});
			case 8:
				return StringHelper.concat(new String[]{
					SingleHelper.format(getFloatValue()),
					ResourceStringDecoder.decode(new byte[]{})
				});
			case 9:
				return StringHelper.concat(new String[]{
					SingleHelper.format(getPercent()),
					"%"
				});

			case 10:
				return StringHelper.concat(new String[]{
					SingleHelper.format(getInches()),
					ResourceStringDecoder.decode(new byte[]{}),
					SingleHelper.format(getMeters()),
					ResourceStringDecoder.decode(new byte[]{}),
					SingleHelper.format(
						getMillimeters()
					),
					ResourceStringDecoder.decode(new byte[]{})
				});
			case 11:
				return StringHelper.concat(new String[]{
					SingleHelper
					.format(getInches()),
					ResourceStringDecoder.decode(new byte[]{}),
					SingleHelper.format(
						getMeters()
					),
					ResourceStringDecoder.decode(new byte[]{}),
					SingleHelper
					.format(
						getMillimeters()
					),
					ResourceStringDecoder.decode(new byte[]{})
				});

			case 12:
				return StringHelper.concat(new String[]{
					SingleHelper
					.format(
						getNumber()
					)
					, ""
				});
			case 13:
				return StringHelper.concat(new String[]{
					SingleHelper
					.format(
						getInchesFloat()
					),
					""
				});

			case 14:
				return StringHelper.concat(new String[]{
					SingleHelper
					.format(
						getInchesAlt()
					),
					""
				});
			case 15:
				return StringHelper.concat(new String[]{});
			case 16:
				return StringHelper.concat(new String[]{});
			case 17:
				return StringHelper.concat(new String[]{
					Int32Helper.format(getCount()),
					"*"
				});
			case 18:
				return StringHelper.concat(new String[]{
					Int32Helper.format(getCountAlt()),
					""
				});

			case 19:
				return StringHelper.concat(new String[]{
					Int32Helper.format(getLengthValue()),
					ResourceStringDecoder.decode(new byte[]{})
				});
			case 20:
				return StringHelper.concat(new String[]{
					Int32Helper.format(getKeywordValue()),
					ResourceStringDecoder.decode(new byte[]{})
				});
			default:
				return ResourceStringDecoder.decode(new byte[]{});
		}
	}

	public void copyTo(Measure dest)
	{
		// The whole long is copied, so tag and payload move together and the copy compares equal.
		dest.bits = this.bits;
	}

	public Measure copy()
	{
		Measure dup = new Measure();
		copyTo(dup);
		return dup;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(Measure obj)
	{
		// Equal exactly when tag and payload match, so the same number under different tags is
		// unequal.
		return (((obj.bits == this.bits)));
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		// Folds the upper half into the lower; when only the low 32 bits are used, the hash is 31
		// plus those bits read as an int.
		result = prime * result + (int)(bits ^ (bits >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		assert (obj != null);
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Measure))
		{
			return false;
		}
		return valueEquals((Measure)obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object otherObject)
	{
		copyTo((Measure)otherObject);
	}
}

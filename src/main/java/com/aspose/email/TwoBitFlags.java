package com.aspose.email;

import com.aspose.email.internal.core.ReferenceEquality;
import com.aspose.email.system.Struct;

// Structure for storing 16 2-bit flags.
class TwoBitFlags extends Struct
{
	long value;

        public TwoBitFlags()
	{
	}

	TwoBitFlags(long value)
	{
		this.value = value;
	}

        static TwoBitFlags zero = new TwoBitFlags();
	static TwoBitFlags alternating = new TwoBitFlags();
	static           
	{
		zero = new TwoBitFlags(0);
		alternating = new TwoBitFlags(0x55555555L);
	}

	final int toInt()
	{
		return( int )(value & 0xFFFFFFFFL);
	}

	// 16*2 = 32 bits fit just (and only) in 4 bytes
	final void setValue(int x)
	{
		value = x;
	}

	// Checks a correctness of addressing a 2-bit flag
        static boolean isValidIndex(int p)
	{
		return (p & 0xffff) >= 1 && (p & 0xffff) <= 16;
	}

	final void setPair(int p, boolean value)
	{
            p = p & 0xFFFF;

            // Paired flags are addressed from 1 to 16,
            p -= 1;
            // but this won't do the trick. This is the right addressing:
            p *= 2;

            if (value)
            {
                    this.value |= ((((long)3L)) << (p & 0x1F)) & 0xFFFFFFFFL;
            }
            else
            {

                    this.value &= (long)~(1 << p);
                    this.value |= ((((long)2L)) << (p & 0x1F)) & 0xFFFFFFFFL;
            }
	}

	final void clear()
	{
		value = 0L;
	}

	final boolean isHighBitSet(int p)
	{
            p = p & 0xFFFF;

            // Paired flags are addressed from 1 to 16,
            p -= 1;
            // but this won't do the trick. This is the right addressing:
            p *= 2;

            long result = (value & 0xFFFFFFFFL) & (2 << p);
            return 0L != result;
	}

	final boolean isLowBitSet(int p)
	{
            p = p & 0xFFFF;

            // Paired flags are addressed from 1 to 16,
            p -= 1;
            // but this won't do the trick. This is the right addressing:
            p *= 2;

            long result = (value & 0xFFFFFFFFL) & (1 << p);
            return 0L != result;
	}

	final Measure getPair(int p)
	{
            p = p & 0xFFFF;

            p -= 1;
            p *= 2;

            if ((value & 0xFFFFFFFFL & (2 << p)) != 0)
                return new Measure(0L != ((value & 0xFFFFFFFFL) & (1 << p)));
            else
                return Measure.DEFAULT;
	}

	final void setPairFrom(int p, Measure obj)
	{
            if (obj.isBool())
                setPair(p, obj.hasPayload());
	}

	final void mergeFrom(TwoBitFlags second)
	{
            this.value = ((this.value & 0xFFFFFFFFL) & (~(((second.value & 0xFFFFFFFFL) & (~((long)0x55555555L))) >> 1))) | ((second.value & 0xFFFFFFFFL));
	}

	private boolean sameBits(TwoBitFlags p)
	{
		return p.value == this.value;
	}

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (value ^ (value >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert (obj != null);

            if (ReferenceEquality.referenceEquals(null, obj))
                return false;

            if (ReferenceEquality.referenceEquals(this, obj))
                return true;

            if (!(obj instanceof TwoBitFlags))
                return false;

            return sameBits((TwoBitFlags)obj);
        }

    public void copyTo(TwoBitFlags dst)
    {
        dst.value = this.value;
    }

    public TwoBitFlags copy()
    {
        TwoBitFlags r = new TwoBitFlags();
        copyTo(r);
        return r;
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((TwoBitFlags) target);
    }
}

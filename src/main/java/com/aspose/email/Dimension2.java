/*
 * Value type pairing an int kind with a Measure held in its own instance, which constructors,
 * setKindAndMeasure and copyTo fill by copying the source Measure's bits. Equality and hashing use
 * both parts, and the static block registers with IntegerFormatter a factory that makes empty
 * instances.
 */
package com.aspose.email;

import com.aspose.email.internal.core.EnumFormatter;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.factory.InstanceFactory;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Struct;

///<summary>
///Value pairing an integer kind with a Measure.
///</summary>
class Dimension2 extends Struct
{
	static Dimension2 DEFAULT;
	private int kind;
	private Measure measure = new Measure();

	static
	{
		DEFAULT = new Dimension2();
		
		DEFAULT = new Dimension2();
		IntegerFormatter.register(Dimension2.class, new InstanceFactory()
		{
			public Dimension2 createNew()
			{
				return new Dimension2();
			}

			@Override
			public Object create()
			{
				return createNew();
			}
		});
	}
	///
	///<summary>
	///Initializes a new instance of the class.
	///</summary>
	///
	public Dimension2()
	{
	}

	Dimension2(int kind, Measure measure)
	{
		this.kind = kind;
		measure.copyTo(this.measure);
	}

	/**
	 * Only kind is checked, so kind 0 counts as default whatever the measure holds.
	 */
	final boolean isDefault()
	{
		return kind == 0;
	}

	final int getKey()
	{
		return kind;
	}

	/**
	 * Returns the internal instance, so changes made through it change this Dimension2 and its
	 * hash; getValue returns the same object.
	 */
	final Measure getMeasure()
	{
		return measure;
	}

	final Measure getValue()
	{
		return measure;
	}

	final void writeMeasureTo(Measure source)
	{
		source.copyTo(measure);
	}

	final void setKindAndMeasure(int kind, Measure measure)
	{
		this.kind = kind;
		measure.copyTo(this.measure);
	}

	@Override
	public String toString()
	{
		return StringHelper.concat(new String[]{
			EnumFormatter.format(kind),
			ResourceStringDecoder.decode(new byte[]{}),
			measure.toString()
		});
	}

	///
	///<summary>
	///Copies the source to destination.
	///</summary>
	///<param name="dest">The Dimension2 destination.</param>
	///
	public void copyTo(Dimension2 dest)
	{
		dest.kind = kind;
		// Copies into dest's own Measure rather than sharing one, so the two stay independent.
		measure.copyTo(dest.measure);
	}

	///
	///<summary>
	///Returns a new object that is a copy of the source.
	///</summary>
	///<returns>The Dimension2 copy of the source.</returns>
	///
	public Dimension2 copy()
	{
		Dimension2 dup = new Dimension2();
		copyTo(dup);
		return dup;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valueEquals(Dimension2 obj)
	{
		return (((obj.kind == this.kind)) && (ObjectHelper.areEqual(obj.measure,
			this.measure)));
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		// Example: kind 2 gives 31*1+2 = 33, then 33*31 = 1023 plus the measure's hash.
		result = prime * result + (kind);
		result = prime * result + ((measure == null) ? 0 : measure.hashCode());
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
		if (!(obj instanceof Dimension2))
		{
			return false;
		}
		return valueEquals((Dimension2)obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object otherObject)
	{
		copyTo((Dimension2)otherObject);
	}
}

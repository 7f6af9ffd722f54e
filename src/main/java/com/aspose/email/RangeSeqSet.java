package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

public class RangeSeqSet extends SequenceSetBaseValue
{
    private SimpleSeqSet startRange;
    private SimpleSeqSet endRange;

    /// 
    /// <summary> * Initializes a new instance of the <see cref="RangeSeqSet"/> class.</summary>
    /// 
    public RangeSeqSet()
    {
    }

    /// 
    /// <summary> * Initializes a new instance of the <see cref="RangeSeqSet"/> class with the specified range.</summary>
    /// <param name="startRange">The range positions.</param>
    /// 
    public RangeSeqSet(SimpleSeqSet startRange)
    {
        this.setStartRange(startRange);
    }

    /// 
    /// <summary> * Initializes a new instance of the <see cref="RangeSeqSet"/> class with the specified range.</summary>
    /// <param name="startRange">The start range.</param>
    /// <param name="endRange">The end range.</param>
    /// 
    public RangeSeqSet(SimpleSeqSet startRange, SimpleSeqSet endRange)
    {
        this.setStartRange(startRange);
        this.setEndRange(endRange);
    }

    /// 
    /// <summary> * Initializes a new instance of the <see cref="RangeSeqSet"/> class.</summary>
    /// <param name="startRange">The start range.</param>
    public RangeSeqSet(String startRange)
    { 
        this.setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
    }  

    /// 
    /// <summary> * Initializes a new instance of the <see cref="RangeSeqSet"/> class.</summary>
    /// <param name="startRange">The start range.</param>
    /// <param name="endRange">The end range.</param>
    /// 
	public RangeSeqSet(String startRange, String endRange)
    {
        this.setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
        this.setEndRange(SimpleSeqSet.to_SimpleSeqSet(endRange));
    }

    public static String to_String(RangeSeqSet range)
    {
	    if (range == null)
			return null;
		else
			return range.toString();
    }

    
    /// 
    /// <summary> * Gets the start range of the value.</summary>
    /// 
    public final SimpleSeqSet getStartRange()
    {
        return this.startRange;
    }
    /// 
    /// <summary> * Sets the start range of the value.</summary>
    /// 
    public final void setStartRange(SimpleSeqSet value)
    {
        this.startRange = value;
    }

    /// 
    /// <summary> * Gets the end range of the value.</summary>
    /// 
    public final SimpleSeqSet getEndRange()
    {
        return this.endRange;
    }
    /// 
    /// <summary> * Sets the end range of the value.</summary>
    /// 
    public final void setEndRange(SimpleSeqSet value)
    {
        this.endRange = value;
    }

    /// 
    /// <summary> * Returns a <see cref="T:System.String"/> that represents this instance.</summary>
    /// <returns>
    /// A <see cref="T:System.String"/> that represents this instance.
    /// </returns>
    /// 
    @Override public String toString()
    {
        if ((this.getStartRange() != null && this.getStartRange().getValue() != null) || (this.getEndRange() != null && this.getEndRange().getValue() != null))
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{(this.getStartRange() != null && this.getStartRange().getValue() != null) ? this.getStartRange().getValue() : "*", (this.getEndRange() != null && this.getEndRange().getValue() != null) ? this.getEndRange().getValue() : "*"});
        }
        else
        {
            return "";
        }
    }
}

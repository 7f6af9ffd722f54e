package com.aspose.email;

/// 
/// <summary> * A single value of an IMAP sequence set: a message number or unique identifier.</summary>
/// 
public class SimpleSeqSet extends SequenceSetBaseValue
{
    private String value;

    /// 
    /// <summary> * Initializes a new instance of the <see cref="SimpleSeqSet"/> class.</summary>
    /// 
    public SimpleSeqSet()
    {
    }

    /// 
    /// <summary> * Initializes a new instance of the <see cref="SimpleSeqSet"/> class with the specified value.</summary>
    /// <param name="value">The value.</param>
    /// 
    public SimpleSeqSet(String value)
    {
        this.setValue(value);
    }

    /// 
    /// <summary> * Converts a text to a value.</summary>
    /// 
    public static SimpleSeqSet to_SimpleSeqSet(String value)
    {
        // Same as the constructor: the text is not checked, so any string is accepted.
        return new SimpleSeqSet(value);
    }

    /// 
    /// <summary> * Gets the value.</summary>
    /// 
    public final String getValue()
    {
        return this.value;
    }

    /// 
    /// <summary> * Sets the value.</summary>
    /// 
    public final void setValue(String value)
    {
        // No check is made that the text is a number, a range or "*".
        this.value = value;
    }

    /// 
    /// <summary> * Returns the value as it stands in a sequence set.</summary>
    /// 
    @Override public String toString()
    {
        // A null value prints as an empty string, so the set text never reads "null".
        return this.value == null ? "" : this.value;
    }
}

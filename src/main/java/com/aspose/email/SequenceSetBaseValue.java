package com.aspose.email;

/// 
/// <summary> * Base of the values of an IMAP sequence set: a single number or a range.</summary>
/// 
public abstract class SequenceSetBaseValue
{
    /// 
    /// <summary> * Gets the text of the value as it stands in a sequence set.</summary>
    /// 
    public static String to_String(SequenceSetBaseValue value)
    {
        // A null value gives null, whereas a SimpleSeqSet with no value gives an empty string.
        if (value == null)
            return null;
        else
            return value.toString();
    }
}

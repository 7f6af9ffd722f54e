package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/** 
 <p>A class to represents IMAP message flags: <c>ImapMessageFlags.Read</c>, <c>ImapMessageFlags.Flagged</c>, 
 <c>ImapMessageFlags.Answered</c>, <c>ImapMessageFlags.Recent</c>, <c>ImapMessageFlags.Deleted</c>, <c>ImapMessageFlags.Draft</c>.</p>
*/
public class ImapMessageFlags
{
	// Custom keywords are cached in the static dictionary of keywords.
    // The system reserves 10 low bits for standard flags. The remaining bits
    // are reserved for custom keyword flags.
    static final ImapMessageFlags answered;

    static final ImapMessageFlags deleted;

    static final ImapMessageFlags draft;

    static final ImapMessageFlags flagged;

    static final ImapMessageFlags recent;

    static final ImapMessageFlags read;

    static final ImapMessageFlags empty;

    static final Dictionary<String, ImapMessageFlags> keywords;

    static final Object syncRoot;

    /** 
      The underlying integer value.
      
    */
    private final long value;

    static
    {
        answered = new ImapMessageFlags(2);
        deleted = new ImapMessageFlags(8);
        draft = new ImapMessageFlags(16);
        flagged = new ImapMessageFlags(4);
        recent = new ImapMessageFlags(32);
        read = new ImapMessageFlags(1);
        empty = new ImapMessageFlags(0);
        keywords = new Dictionary<>();
        syncRoot = new Object();
    }

    /** 
     Creates an IMAP flag representing the specified keyword.
     
     @param flag The name of the keyword. A flag with such name is created if necessary.
     @return An instance of ImapMessageFlags class, representing the specified keyword.
    */
    public static ImapMessageFlags keyword(String flag)
    {
        synchronized (syncRoot)
        {
            if (keywords.containsKey(flag) == false)
            {
                keywords.addItem(flag, new ImapMessageFlags(1L << keywords.size() + 10));
            }

            return keywords.get_Item(flag);
        }
    }

    /** 
     Gets a flag value that specifies that the message has answered to (replied to).
     
    */
    public static ImapMessageFlags getAnswered()
    {
        return answered;
    }

    /** 
     Gets a flag value that specifies that the message is marked for removal.
     
    */
    public static ImapMessageFlags getDeleted()
    {
        return deleted;
    }

    /** 
     Gets a flag value that specifies that the message has not been completed yet and considered as work in progress.
     
    */
    public static ImapMessageFlags getDraft()
    {
        return draft;
    }

    /** 
     Gets a flag value that specifies that the message is considered important, dangerous or urgent message.
     
    */
    public static ImapMessageFlags getFlagged()
    {
        return flagged;
    }

    /** 
     Gets a flag value that specifies that the message has just arrived.
     
    */
    public static ImapMessageFlags getRecent()
    {
        return recent;
    }

    /** 
     Gets a flag value that specifies that the message has been read.
     
    */
    public static ImapMessageFlags isRead()
    {
        return read;
    }

    /** 
     Gets a flag value that specifies that the message does not have any flag value set.
     
    */
    public static ImapMessageFlags getEmpty()
    {
        return empty;
    }

    /** 
     Bitwise OR operator for flag value
     
     @param flag1 First operand
     @param flag2 Second operand
     @return The computed flag value
    */
    public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags flag1, ImapMessageFlags flag2)
    {
        return new ImapMessageFlags(flag1.value | flag2.value);
    }

    /** 
     Bitwise OR operator for flag value
     
     @param lhs First operand
     @param rhs Second operand
     @return The computed flag value
    */
    public static ImapMessageFlags bitwiseOr(ImapMessageFlags lhs, ImapMessageFlags rhs)
    {
        return new ImapMessageFlags(lhs.value | rhs.value);
    }

    /** 
     Bitwise OR operator for flag value
     
     @param lhs First operand
     @param rhs Second operand
     @return The computed flag value
    */
    public static ImapMessageFlags bitwiseOr(ImapMessageFlags lhs, long rhs)
    {
        return new ImapMessageFlags(lhs.value | rhs);
    }

    /** 
     Bitwise OR operator for flag value
     
     @param lhs First operand
     @param rhs Second operand
     @return The computed flag value
    */
    public static ImapMessageFlags bitwiseOr(long lhs, ImapMessageFlags rhs)
    {
        return new ImapMessageFlags(lhs | rhs.value);
    }

    /** 
     Bitwise AND operator for flag value
     
     @param lhs First operand
     @param rhs Second operand
     @return The computed flag value
    */
    public static ImapMessageFlags bitwiseAnd(ImapMessageFlags lhs, ImapMessageFlags rhs)
    {
        return new ImapMessageFlags(lhs.value & rhs.value);
    }

    public static ImapMessageFlags op_BitwiseOr(ImapMessageFlags lhs, long rhs)
    {
        return new ImapMessageFlags(lhs.value | rhs);
    }

    public static ImapMessageFlags op_BitwiseOr(long lhs, ImapMessageFlags rhs)
    {
        return new ImapMessageFlags(lhs | rhs.value);
    }

    public static ImapMessageFlags op_BitwiseAnd(ImapMessageFlags lhs, ImapMessageFlags rhs)
    {
        return new ImapMessageFlags(lhs.value & rhs.value);
    }

    /** 
     Checks that mail has specified flag or not
     
     @param flag The flag for checking
     @return It returns true if mail has specified flag else false
    */
    public final boolean hasFlag(ImapMessageFlags flag)
    {
        if (null == flag)
        {
            return false;
        }

        return (value & flag.value) != 0;
    }

    public static boolean op_Inequality(ImapMessageFlags x, ImapMessageFlags y)
    {
        if (x == null && y == null)
        {
            return false;
        }

        if (x == null || y == null)
        {
            return true;
        }

        return(x.value != y.value);
    }

    public static boolean op_Equality(ImapMessageFlags x, ImapMessageFlags y)
    {
        if (x == null && y == null)
        {
            return true;
        }

        if (x == null || y == null)
        {
            return false;
        }

        return(x.value == y.value);
    }

    /** 
    * Auxiliary function to create a string to pass to the server for
    * describing the message flags.
    */
    final String buildFlagString()
    {
        StringAccumulator builder = new StringAccumulator();
        if ((value & ImapMessageFlags.getAnswered().value) != 0)
        {
            builder.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getDeleted().value) != 0)
        {
            builder.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getDraft().value) != 0)
        {
            builder.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getFlagged().value) != 0)
        {
            builder.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.isRead().value) != 0)
        {
            builder.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        for (KeyValuePair<String, ImapMessageFlags> pair : keywords)
        {
            if ((value & pair.getValue().value) != 0)
            {
                builder.append(StringHelper.concat(new String[] { pair.getKey(), " " }));
            }
        }

        // Drop the trailing separator
        if (builder.length() > 1)
        {
            builder.setLength(builder.length() - 1);
        }

        return builder.toString();
    }


    /** 
     Returns the list of the standard IMAP flags.
    */
    static IGenericList<ImapMessageFlags> getStandardFlags()
    {
        return Array.toGenericList(new ImapMessageFlags[] { ImapMessageFlags.getAnswered(), ImapMessageFlags.getDeleted(), ImapMessageFlags.getDraft(), ImapMessageFlags.getFlagged(), ImapMessageFlags.getRecent(), ImapMessageFlags.isRead() });
    }

    /** 
     Returns the list of the registered keyword flags.
    */
    static IGenericList<ImapMessageFlags> getKeywordFlags()
    {
        ImapMessageFlags[] flagArray = new ImapMessageFlags[keywords.size()];
        keywords.getValues().copyToTArray(flagArray, 0);
        return Array.toGenericList(flagArray);
    }

    /** 
     Returns a string representation of the value of this instance.
     
    */
    @Override
    public String toString()
    {
        String flagsString = StringHelper.empty;
        if ((value & ImapMessageFlags.getAnswered().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getDeleted().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getDraft().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getFlagged().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.getRecent().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((value & ImapMessageFlags.isRead().value) != 0)
        {
            flagsString = StringHelper.concat(flagsString, ResourceStringDecoder.decode(new byte[]{}));
        }

        for (KeyValuePair<String, ImapMessageFlags> pair : keywords)
        {
            if ((value & pair.getValue().value) != 0)
            {
                flagsString = StringHelper.concat(flagsString, StringHelper.concat(new String[] { "| ", pair.getKey() }));
            }
        }

        return StringHelper.trim(flagsString, new char[] {});
    }

    public boolean equals(ImapMessageFlags other)
    {
        return (other != null && NumberFormatter.areEqual(value, other.value));
    }

    /** 
     Determines whether the value of this instance is equal to the value of another instance.
     
     @param obj The object to compare to the value of this instance.
     @return true if obj is not null, refers to the same type as this object, and has the same value as this instance; otherwise, false.
    */
    @Override
    public boolean equals(Object obj)
    {
        return equals(IntegerFormatter.cast(obj, ImapMessageFlags.class));
    }

    /** 
     Returns hash code for this value.
     
    */
    @Override
    public int hashCode()
    {
        return NumberFormatter.getHashCode(this.value);
    }

    /** <p>Returns <c>true</c> if no flags are set to enabled (true).</p>
	 
	 <p>This property is different from <c>ImapMessageFlags.Empty</c> which is a predefined empty flag instance.</p> 
    */
    public final boolean isEmpty()
    {
        return value == 0;
    }

    /** <p>Returns an array of standard IMAP message flags from the given (potentially combined [or] standard/custom) flag supplied in instance parameter.</p>
	 
	 <remarks>Each element of the array returned from this method has only 1 flag enabled (set to true (yes)), 
	 based on the combination of all flags of this instance. The flag combination of all elements of the returned array
	 must result in the same combination of flags as this instance.</remarks>
    */
    public final ImapMessageFlags[] split()
    {
        List<ImapMessageFlags> list = new List<>();
        for (ImapMessageFlags flag : getStandardFlags())
        {
            if (op_Inequality(op_BitwiseAnd(this, flag), to_ImapMessageFlags(0)))
            {
                list.addItem(flag);
            }
        }

        for (ImapMessageFlags flag : getKeywordFlags())
        {
            if (op_Inequality(op_BitwiseAnd(this, flag), to_ImapMessageFlags(0)))
            {
                list.addItem(flag);
            }
        }

        return (ImapMessageFlags[]) list.toArray(new ImapMessageFlags[0]);
    }

    /** 
     Creates a new instance of ImapMessageFlags class.
     
     @param value Integer value corresponding to the certain flag value, or a set of flags if value is a logical sum of flags.
    */
    ImapMessageFlags(long value)
    {
        this.value = value;
    }

    public static ImapMessageFlags to_ImapMessageFlags(long anotherStruct)
    {
        return new ImapMessageFlags(anotherStruct);
    }

}

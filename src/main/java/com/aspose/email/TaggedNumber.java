package com.aspose.email;

import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.exceptions.FormatException;

/// <summary>
/// Number followed by a two-character suffix.
/// </summary>
class TaggedNumber
{

    /**
     Gets the number.
     */
    public int getNumber()
    {
        return number;
    }

    public static final TaggedNumber FIRST = new TaggedNumber("", 0);
    public static final TaggedNumber SECOND = new TaggedNumber("", 0);
    public static final TaggedNumber THIRD = new TaggedNumber("", 0);
    public static final TaggedNumber FOURTH = new TaggedNumber("", 0);
    public static final TaggedNumber FIFTH = new TaggedNumber("", 0);
    public static final TaggedNumber SIXTH = new TaggedNumber("", 0);
    public static final TaggedNumber SEVENTH = new TaggedNumber("", 0);

    /// <summary>
    /// Initializes a new instance of the <see cref="TaggedNumber"/> class.
    /// </summary>
    /// <param name="value">The value.</param>
    public TaggedNumber(String value)
    {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{}));
        this.number = value.length() > 2 ? IntegerHelper.parse(StringHelper.substring(value, 0, (value.length() - 2) - 0)) : 0;
        this.suffix = StringHelper.substring(value, value.length() - 2);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TaggedNumber"/> class.
    /// </summary>
    /// <param name="suffix">The suffix.</param>
    /// <param name="number">The number.</param>
    public TaggedNumber(String suffix, int number)
    {
        this.suffix = suffix;
        this.number = number;
    }

    public TaggedNumber(TaggedNumber template, int number)
    {
        suffix = template.getSuffix();
        this.number = number;
    }

    /// <summary>
    /// Gets the tagged number suffix.
    /// </summary>
    /// <value>The tagged number suffix.</value>
    public final String getSuffix()
    {
        return suffix;
    }

    /// <summary>
    /// Returns a <see cref="System.String"/> that represents this instance.
    /// </summary>
    /// <returns>
    /// A <see cref="System.String"/> that represents this instance.
    /// </returns>
    @Override
    public String toString()
    {
        StringAccumulator buffer = new StringAccumulator();
        if (this.getNumber() != 0)
        {
            buffer.appendNumber(this.getNumber());
        }

        buffer.append(this.getSuffix());
        return buffer.toString();
    }

    /// <summary>
    /// Determines whether the specified <see cref="System.Object"/> is equal to this instance.
    /// </summary>
    /// <param name="obj">The obj.</param>
    /// <returns>true if the specified <see cref="System.Object"/> is equal to this instance; otherwise, false.</returns>
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (!(obj instanceof TaggedNumber))
        {
            return false;
        }

        TaggedNumber rhs = (TaggedNumber) obj;
        return StringHelper.areEqual(rhs.getSuffix(), this.getSuffix()) && rhs.getNumber() == this.getNumber();
    }

    /// <summary>
    /// Returns a hash code for this instance.
    /// </summary>
    /// <returns>
    /// A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
    /// </returns>
    @Override
    public int hashCode()
    {
        String suffix = (this.suffix == null ? "" : StringHelper.concat(new String[]{this.suffix, IntegerHelper.format(this.number)}));
        return suffix.hashCode();
    }

    final int getOrdinal()
    {
        if (suffix == null)
        {
            throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        switch (SUFFIXES.indexOf(StringHelper.normalizeCase(suffix)))
        {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 7;

            case 7:
                return 8;

            case 8:
                return 9;

            case 9:
                return 10;

        }

        throw new FormatException(StringHelper.concat(new String[]{}));
    }

    final int getShortOrdinal()
    {
        if (suffix == null)
        {
            throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        switch (SUFFIXES.indexOf(StringHelper.normalizeCase(suffix)))
        {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 0;

        }

        throw new FormatException(StringHelper.concat(new String[]{}));
    }

    private final String suffix;
    private final int number;
    private static final CharsetMap SUFFIXES = new CharsetMap("",
            "",
            "",
            "",
            "",
            "",
            "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{})
    );
}

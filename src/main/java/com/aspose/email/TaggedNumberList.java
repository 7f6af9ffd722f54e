package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

/// <summary>
/// Comma-separated list of tagged numbers.
/// </summary>
class TaggedNumberList extends List<TaggedNumber>
{
    public TaggedNumberList()
    {
    }

    /// <summary>
    /// Initializes a new instance of the
    /// <see cref="TaggedNumberList">
    /// 	<c>TaggedNumberList</c>
    /// </see>
    /// class.
    /// </summary>
    /// <param name="value">The comma-separated list; spaces are removed from each item.</param>
    public TaggedNumberList(String value)
    {
        CommaTokenizer tokenizer = new CommaTokenizer(value, ",");
        while (tokenizer.hasNext())
        {
            String s = (StringHelper.replace(tokenizer.next(), " ", ""));
            this.addItem(new TaggedNumber(s));
        }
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

        for (TaggedNumber t : this)
        {
            buffer.append(t).append(',');
        }

        if (buffer.getLength() > 0)
        {
            return buffer.substring(0, buffer.getLength() - 1);
        }

        return buffer.toString();
    }
}

package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;

/** 
 Represents a modification sequence field for a query.
*/
public class ModificationSequenceField extends QueryField
{
	private MailQuery mailQuery;
	private long modificationSequence;

	ModificationSequenceField(MailQueryBuilder owner)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), owner);
	}

	/** 
	 Gets the modification sequence value of the field.
	*/
	public final long getModificationSequence()
	{
		return this.modificationSequence;
	}

	/** 
	 Builds a query matching a modification sequence greater than or equal to the given value.
	 
	 @param modificationSequence The modification sequence value.
	*/
	public final void greaterOrEqualTo(long modificationSequence)
	{
		this.modificationSequence = modificationSequence;
		createQuery();
	}

	public final MailQuery createQuery()
	{
		if (mailQuery != null && owner.getQueries().containsItem(mailQuery))
		{
			owner.getQueries().removeItem(mailQuery);
		}
		mailQuery = null;
		String query = this.toString();
		if (StringHelper.isNullOrEmpty(query))
		{
			return null;
		}
		mailQuery = new MailQuery(query, false);
		owner.getQueries().addItem(mailQuery);
		return new MailQuery(query, false);
	}

	@Override
	public String toString()
	{
		return this.modificationSequence <= 0L ? "" : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{FieldName, IntegerFormatter.boxLong(this.modificationSequence)});
	}
}
